package com.yourname.bountycraft.example;

import com.yourname.bountycraft.bounty.Bounty;
import com.yourname.bountycraft.capability.PlayerBountyData;
import com.yourname.bountycraft.capability.PlayerBountyDataProvider;
import com.yourname.bountycraft.config.BountyCraftConfig;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The example (not part of the mod): does Forge's part of starting the mod, then the game's part of
 * a player's save and respawn, and prints what came back.
 */
public final class BountyCraftExample {
	private BountyCraftExample() {
	}

	/** As Forge does: constructs the @Mod class, posts the mod-bus events, loads the registered configs. */
	public static void startMod() throws ReflectiveOperationException {
		Class<?> modClass = Class.forName("com.yourname.bountycraft.BountyCraft");
		System.out.println("Loading mod " + modClass.getAnnotation(Mod.class).value());
		modClass.getDeclaredConstructor().newInstance();
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterCapabilitiesEvent());
		ModLoadingContext.get().getConfigs().forEach(ModConfig::load);
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		startMod();
		System.out.println("Config: maxPlayerBounties=" + BountyCraftConfig.MAX_PLAYER_BOUNTIES.get()
				+ ", dailyQuestPoolSize=" + BountyCraftConfig.DAILY_QUEST_POOL_SIZE.get()
				+ ", refreshCostItem=" + BountyCraftConfig.REFRESH_COST_ITEM.get()
				+ ", boss.sizeScale=" + BountyCraftConfig.BOSS_SIZE_SCALE.get());

		ServerPlayer player = new ServerPlayer();
		PlayerBountyData data = data(player);
		for (int i = 0; i < 3; i++) {
			data.addBounty(new Bounty(UUID.randomUUID(), i == 0));
		}
		data.setTrackedBounty(data.getActiveBounties().get(1).getId());
		print("Player", data);

		ServerPlayer loaded = new ServerPlayer();
		loaded.load(player.saveWithoutId(new CompoundTag()));
		print("Loaded from its save", data(loaded));

		// On respawn the game removes the old player, whose capabilities go, and clones it.
		ServerPlayer respawned = new ServerPlayer();
		loaded.invalidateCaps();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, loaded));
		print("After respawn", data(respawned));
	}

	private static PlayerBountyData data(Player player) {
		return player.getCapability(PlayerBountyDataProvider.PLAYER_BOUNTY_DATA).resolve().orElseThrow();
	}

	private static void print(String who, PlayerBountyData data) {
		System.out.println(who + ": " + data.getActiveBounties().stream()
				.map(b -> b.getId().toString().substring(0, 8) + (b.isCompleted() ? " completed" : "") + (b.isTracked() ? " tracked" : ""))
				.toList());
	}
}
