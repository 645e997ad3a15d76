package com.yourname.bountycraft.client;

import com.yourname.bountycraft.bounty.Bounty;
import com.yourname.bountycraft.capability.PlayerBountyDataProvider;
import com.yourname.bountycraft.client.gui.BountySelectionScreen;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Client-only packet handlers. Holds references to client classes
 * (net.minecraft.client.*, com.yourname.bountycraft.client.gui.*) that must not
 * be type-resolved on a dedicated server.
 */
public final class ClientPacketHandlers {
	private ClientPacketHandlers() {
	}

	/** Replaces the local player's active bounty list with the server's truth. */
	public static void handleSyncBounties(List<Bounty> bounties) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null)
			return;

		mc.f_91074_.getCapability(PlayerBountyDataProvider.PLAYER_BOUNTY_DATA).ifPresent(data -> {
			// Bounties are re-added through addBounty, so the MAX_BOUNTIES cap and the
			// duplicate-id check also apply to the server's list.
			data.getActiveBounties().clear();
			for (Bounty bounty : bounties) {
				data.addBounty(bounty);
			}

			// An open selection screen recomputes its count from the data just replaced.
			Screen screen = mc.f_91080_;
			if (screen instanceof BountySelectionScreen bountyScreen) {
				bountyScreen.refreshBountyCount();
			}
		});
	}

	/** Updates the open selection screen's daily quest pool. */
	public static void handleSyncDailyQuests(List<Bounty> dailyQuests, int refreshCount) {
		Minecraft mc = Minecraft.m_91087_();
		// If no selection screen is open, this update is dropped.
		if (mc.f_91080_ instanceof BountySelectionScreen bountyScreen) {
			bountyScreen.updateAvailableBounties(dailyQuests, refreshCount);
		}
	}

	/** Mirrors boss metadata onto the entity's persistent data for client logic. */
	public static void handleSyncBossData(int entityId, float scale, UUID bountyId) {
		ClientLevel level = Minecraft.m_91087_().f_91073_;
		// With no level loaded, or when the id does not resolve to a LivingEntity, nothing is
		// written.
		if (level == null)
			return;
		Entity e = level.m_6815_(entityId);
		if (e instanceof LivingEntity le) {
			// These key names must match whatever client code reads from the entity's persistent
			// data.
			le.getPersistentData().m_128379_("BountyCraftBoss", true);
			le.getPersistentData().m_128350_("BossScale", scale);
			le.getPersistentData().m_128362_("BountyId", bountyId);
		}
	}

	/** Applies the server-owned notification preference to the local copy. */
	public static void handleSyncNotificationSettings(boolean enabled) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null)
			return;
		mc.f_91074_.getCapability(PlayerBountyDataProvider.PLAYER_BOUNTY_DATA).ifPresent(data -> {
			data.setNotificationsEnabled(enabled);
		});
	}
}
