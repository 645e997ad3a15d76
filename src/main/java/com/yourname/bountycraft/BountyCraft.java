package com.yourname.bountycraft;

import com.yourname.bountycraft.capability.PlayerBountyData;
import com.yourname.bountycraft.capability.PlayerBountyDataProvider;
import com.yourname.bountycraft.config.BountyCraftConfig;
import com.yourname.bountycraft.network.BountyCraftNetwork;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: registers the common config, the network channel, the player bounty capability
 * and its listeners.
 */
@Mod(BountyCraft.MOD_ID)
public class BountyCraft {
	public static final String MOD_ID = "bountycraft";

	public BountyCraft() {
		BountyCraftConfig.register();
		BountyCraftNetwork.register();
		FMLJavaModLoadingContext.get().getModEventBus().register(ModEvents.class);
		MinecraftForge.EVENT_BUS.register(ForgeEvents.class);
	}

	/** Listeners on the mod bus. */
	public static class ModEvents {
		@SubscribeEvent
		public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
			event.register(PlayerBountyData.class);
		}
	}

	/** Listeners on the Forge bus: every player carries its bounty data and keeps it on respawn. */
	public static class ForgeEvents {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player) {
				event.addCapability(new ResourceLocation(MOD_ID, "player_bounty_data"), new PlayerBountyDataProvider());
			}
		}

		@SubscribeEvent
		public static void onPlayerClone(PlayerEvent.Clone event) {
			Player original = event.getOriginal();
			// The old player's capabilities went with it when it was removed; revive them to read.
			original.reviveCaps();
			original.getCapability(PlayerBountyDataProvider.PLAYER_BOUNTY_DATA).ifPresent(oldData ->
					event.getEntity().getCapability(PlayerBountyDataProvider.PLAYER_BOUNTY_DATA)
							.ifPresent(newData -> newData.copyFrom(oldData)));
			original.invalidateCaps();
		}
	}
}
