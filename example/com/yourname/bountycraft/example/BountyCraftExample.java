/*
 * Runs the mod end to end without a game. startMod repeats Forge's loading steps. main then fills
 * one server player's bounty data, saves and reloads it, and carries it through a respawn clone.
 * Last, it sends the four sync messages to a client whose local player, level and board screen
 * were set up first. Each stage reads the data through the same capability lookup, and the tests
 * reuse startMod, so its order of steps holds for them too.
 */
package com.yourname.bountycraft.example;

import com.yourname.bountycraft.bounty.Bounty;
import com.yourname.bountycraft.capability.PlayerBountyData;
import com.yourname.bountycraft.capability.PlayerBountyDataProvider;
import com.yourname.bountycraft.client.gui.BountySelectionScreen;
import com.yourname.bountycraft.config.BountyCraftConfig;
import com.yourname.bountycraft.network.BountyCraftNetwork;
import com.yourname.bountycraft.network.SyncBossDataMessage;
import com.yourname.bountycraft.network.SyncBountiesMessage;
import com.yourname.bountycraft.network.SyncDailyQuestsMessage;
import com.yourname.bountycraft.network.SyncNotificationSettingsMessage;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PacketDistributor;

/**
 * The example (not part of the mod): does Forge's part of starting the mod, then the game's part of
 * a player's save and respawn, then the server's and the player's part of a session, and prints
 * what came back.
 */
public final class BountyCraftExample {
	private BountyCraftExample() {
	}

	/** As Forge does: constructs the @Mod class, posts the mod-bus events, loads the registered configs. */
	public static void startMod() throws ReflectiveOperationException {
		// The class is loaded by name and built reflectively, as Forge does, so its constructor
		// runs the mod's registrations at this point.
		Class<?> modClass = Class.forName("com.yourname.bountycraft.BountyCraft");
		System.out.println("Loading mod " + modClass.getAnnotation(Mod.class).value());
		modClass.getDeclaredConstructor().newInstance();
		// Must follow construction: the constructor is what registers ModEvents on the mod bus,
		// and only after that does this event reach onRegisterCapabilities and register
		// PlayerBountyData.
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterCapabilitiesEvent());
		// Loads every config registered with the loading context by this point; the config values
		// printed in main are read after this step.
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
			// Only the first of the three is completed, so the prints show one completed bounty
			// and two open ones.
			data.addBounty(new Bounty(UUID.randomUUID(), i == 0));
		}
		// Index 1 needs at least two accepted bounties, or get(1) throws; the second bounty
		// becomes the tracked one.
		data.setTrackedBounty(data.getActiveBounties().get(1).getId());
		print("Player", data);

		ServerPlayer loaded = new ServerPlayer();
		// The new player reads back the tag the first one wrote, so the bounty data must survive
		// the provider's serializeNBT and deserializeNBT.
		loaded.load(player.saveWithoutId(new CompoundTag()));
		print("Loaded from its save", data(loaded));

		// On respawn the game removes the old player, whose capabilities go, and clones it.
		ServerPlayer respawned = new ServerPlayer();
		// Invalidating first mirrors the removed player; onPlayerClone revives these capabilities
		// to copy them and then invalidates them again.
		loaded.invalidateCaps();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, loaded));
		print("After respawn", data(respawned));

		// The client: its player and level, with a boss in it; the player opens the quest board.
		Minecraft mc = Minecraft.m_91087_();
		mc.f_91074_ = new LocalPlayer();
		mc.f_91073_ = new ClientLevel();
		LivingEntity boss = new LivingEntity();
		mc.f_91073_.addEntity(boss);
		BountySelectionScreen screen = new BountySelectionScreen();
		// The screen is in place before any message is sent; the network tests expect a daily pool
		// that arrives with no screen to be dropped.
		mc.m_91152_(screen);

		// The server sends the player its bounties, the daily pool, a boss and its settings.
		PacketDistributor.PacketTarget target = PacketDistributor.PLAYER.with(() -> respawned);
		BountyCraftNetwork.CHANNEL.send(target, new SyncBountiesMessage(data(respawned).getActiveBounties()));
		List<Bounty> pool = List.of(new Bounty(UUID.randomUUID(), false), new Bounty(UUID.randomUUID(), false),
				new Bounty(UUID.randomUUID(), false));
		BountyCraftNetwork.CHANNEL.send(target, new SyncDailyQuestsMessage(pool, 2));
		// The boss is tied to the tracked bounty, the second one, which the clone copied.
		UUID bossBounty = data(respawned).getActiveBounties().get(1).getId();
		BountyCraftNetwork.CHANNEL.send(target, new SyncBossDataMessage(boss.m_19879_(), 2.5f, bossBounty));
		BountyCraftNetwork.CHANNEL.send(target, new SyncNotificationSettingsMessage(false));

		print("Client player", data(mc.f_91074_));
		System.out.println("Client notifications enabled: " + data(mc.f_91074_).isNotificationsEnabled());
		System.out.println("Board: pool " + screen.getAvailableBounties().stream().map(b -> shortId(b.getId())).toList()
				+ ", refreshes used " + screen.getRefreshCount() + ", open bounties " + screen.getBountyCount());
		CompoundTag bossData = boss.getPersistentData();
		System.out.println("Entity " + boss.m_19879_() + ": BountyCraftBoss=" + bossData.m_128471_("BountyCraftBoss")
				+ ", BossScale=" + bossData.m_128457_("BossScale") + ", BountyId=" + shortId(bossData.m_128342_("BountyId")));
	}

	/**
	 * Keeps the first eight characters of the UUID string, its first hex group, which is enough to
	 * tell bounties apart in the printout.
	 */
	private static String shortId(UUID id) {
		return id.toString().substring(0, 8);
	}

	private static PlayerBountyData data(Player player) {
		// Throws NoSuchElementException when the entity carries no bounty data or its capabilities
		// are invalidated.
		return player.getCapability(PlayerBountyDataProvider.PLAYER_BOUNTY_DATA).resolve().orElseThrow();
	}

	private static void print(String who, PlayerBountyData data) {
		// Each bounty prints as its short id, followed by " completed" and " tracked" when those
		// flags are set, for example "a1b2c3d4 tracked".
		System.out.println(who + ": " + data.getActiveBounties().stream()
				.map(b -> shortId(b.getId()) + (b.isCompleted() ? " completed" : "") + (b.isTracked() ? " tracked" : ""))
				.toList());
	}
}
