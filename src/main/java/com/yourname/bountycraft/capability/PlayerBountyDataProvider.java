/*
 * A Forge capability provider that owns a single PlayerBountyData for one entity. Lookups return
 * it through one LazyOptional, and the player's save calls serializeNBT and deserializeNBT, which
 * delegate to that data.
 */
package com.yourname.bountycraft.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attached to every player: holds its PlayerBountyData and saves it with the player.
 */
public class PlayerBountyDataProvider implements ICapabilitySerializable<CompoundTag> {
	public static final Capability<PlayerBountyData> PLAYER_BOUNTY_DATA = CapabilityManager.get(new CapabilityToken<>() {
	});

	private final PlayerBountyData data = new PlayerBountyData();
	private final LazyOptional<PlayerBountyData> optional = LazyOptional.of(() -> data);

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// Returns the optional only when asked for PLAYER_BOUNTY_DATA, and an empty one for any
		// other capability; the side is ignored.
		return PLAYER_BOUNTY_DATA.orEmpty(cap, optional);
	}

	@Override
	public CompoundTag serializeNBT() {
		return data.serializeNBT();
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		data.deserializeNBT(nbt);
	}
}
