/*
 * Starts the mod and a client for each test and sends each message through the channel to a server
 * player. It then checks what the client side did with the message: the local player's bounties
 * and settings, the board screen, and a boss entity's persistent data.
 */
package com.yourname.bountycraft.network;

import static com.yourname.bountycraft.capability.PlayerBountyDataProvider.PLAYER_BOUNTY_DATA;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.bountycraft.bounty.Bounty;
import com.yourname.bountycraft.capability.PlayerBountyData;
import com.yourname.bountycraft.client.gui.BountySelectionScreen;
import com.yourname.bountycraft.example.BountyCraftExample;

import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each message sent through the mod's channel, as the server sends it, checked on the client. */
class BountyCraftNetworkTest {
	private final Minecraft mc = Minecraft.m_91087_();

	@BeforeEach
	void startModAndClient() throws Exception {
		// Every test starts with a new local player and client level, and with null passed to
		// m_91152_, so no earlier screen or data carries over.
		BountyCraftExample.startMod();
		mc.f_91074_ = new LocalPlayer();
		mc.f_91073_ = new ClientLevel();
		mc.m_91152_(null);
	}

	private static void send(Object message) {
		// The server player is only the target; the asserts read the client's local player.
		ServerPlayer player = new ServerPlayer();
		BountyCraftNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), message);
	}

	private PlayerBountyData clientData() {
		return mc.f_91074_.getCapability(PLAYER_BOUNTY_DATA).resolve().orElseThrow();
	}

	private static List<Bounty> bounties(int count) {
		return Stream.generate(() -> new Bounty(UUID.randomUUID(), false)).limit(count).toList();
	}

	private static List<UUID> ids(List<Bounty> bounties) {
		return bounties.stream().map(Bounty::getId).toList();
	}

	@Test
	void bountiesReplaceTheClientListAndRecountTheOpenScreen() {
		// The client holds one bounty before the sync, so the asserts below show the list is
		// replaced, not appended to.
		clientData().addBounty(new Bounty(UUID.randomUUID(), false));
		BountySelectionScreen screen = new BountySelectionScreen();
		mc.m_91152_(screen);
		List<Bounty> sent = List.of(new Bounty(UUID.randomUUID(), true), new Bounty(UUID.randomUUID(), false),
				new Bounty(UUID.randomUUID(), false));

		send(new SyncBountiesMessage(sent));
		assertEquals(ids(sent), ids(clientData().getActiveBounties()));
		assertTrue(clientData().getActiveBounties().get(0).isCompleted());
		// Two of the three sent bounties are open, and the open screen is expected to count
		// exactly those.
		assertEquals(2, screen.getBountyCount());
	}

	@Test
	void syncedListLongerThanTheCapKeepsWhatAddBountyAccepts() {
		List<Bounty> sent = bounties(6);
		send(new SyncBountiesMessage(sent));
		// Six open bounties are sent, but only the first four are kept, the ones addBounty accepts
		// before the cap.
		assertEquals(ids(sent.subList(0, 4)), ids(clientData().getActiveBounties()));
	}

	@Test
	void dailyPoolReachesTheOpenScreen() {
		BountySelectionScreen screen = new BountySelectionScreen();
		mc.m_91152_(screen);
		List<Bounty> pool = bounties(3);

		send(new SyncDailyQuestsMessage(pool, 2));
		assertEquals(ids(pool), ids(screen.getAvailableBounties()));
		assertEquals(2, screen.getRefreshCount());
	}

	@Test
	void dailyPoolWithNoScreenOpenIsDropped() {
		send(new SyncDailyQuestsMessage(bounties(3), 2));
		// The screen is made only after the message, so it must not hold the pool, and the
		// player's own daily quests stay empty as well.
		BountySelectionScreen screen = new BountySelectionScreen();
		assertTrue(screen.getAvailableBounties().isEmpty());
		assertTrue(clientData().getCurrentDailyQuests().isEmpty());
	}

	@Test
	void bossDataMarksTheEntityInTheClientLevel() {
		LivingEntity boss = new LivingEntity();
		// Added to the client level before the message is sent, since the message carries only the
		// entity id.
		mc.f_91073_.addEntity(boss);
		UUID bountyId = UUID.randomUUID();

		send(new SyncBossDataMessage(boss.m_19879_(), 2.5f, bountyId));
		CompoundTag data = boss.getPersistentData();
		assertTrue(data.m_128471_("BountyCraftBoss"));
		assertEquals(2.5f, data.m_128457_("BossScale"));
		assertEquals(bountyId, data.m_128342_("BountyId"));
	}

	@Test
	void notificationSettingReachesTheClientPlayer() {
		send(new SyncNotificationSettingsMessage(false));
		assertFalse(clientData().isNotificationsEnabled());
	}
}
