/*
 * Checks PlayerBountyData without starting the mod. It covers which bounties count against the
 * cap, refusal of repeated ids and single tracking. It also covers the daily refresh reset, a full
 * save and load through the provider, and loading an older save that lacks the newer keys.
 */
package com.yourname.bountycraft.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.yourname.bountycraft.bounty.Bounty;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

import org.junit.jupiter.api.Test;

class PlayerBountyDataTest {
	private static Bounty bounty(boolean completed) {
		return new Bounty(UUID.randomUUID(), completed);
	}

	@Test
	void capCountsUncompletedBountiesOnly() {
		PlayerBountyData data = new PlayerBountyData();
		// One completed and four open bounties are all accepted, then a fifth open one is refused:
		// the completed one does not count toward the cap, yet it stays in the list, giving 5.
		assertTrue(data.addBounty(bounty(true)));
		for (int i = 0; i < 4; i++) {
			assertTrue(data.addBounty(bounty(false)));
		}
		assertFalse(data.canAcceptBounty());
		assertFalse(data.addBounty(bounty(false)));
		assertEquals(5, data.getActiveBounties().size());
	}

	@Test
	void duplicateIdsAreRefusedEvenOnceCompleted() {
		PlayerBountyData data = new PlayerBountyData();
		Bounty done = bounty(true);
		data.addBounty(done);
		// The id is refused even though the held bounty is completed and the new one is not.
		assertFalse(data.addBounty(new Bounty(done.getId(), false)));
		assertEquals(1, data.getActiveBounties().size());
	}

	@Test
	void onlyOneBountyIsTrackedAtATime() {
		PlayerBountyData data = new PlayerBountyData();
		Bounty first = bounty(false);
		Bounty second = bounty(false);
		data.addBounty(first);
		data.addBounty(second);
		// Tracking the second clears the first's flag; an id the data does not hold leaves nothing
		// tracked.
		data.setTrackedBounty(first.getId());
		data.setTrackedBounty(second.getId());
		assertFalse(first.isTracked());
		assertSame(second, data.getTrackedBounty());
		data.setTrackedBounty(UUID.randomUUID());
		assertNull(data.getTrackedBounty());
	}

	@Test
	void refreshCountResetsOnlyOnALaterDay() {
		PlayerBountyData data = new PlayerBountyData();
		// Day 5 with one refresh: checks with 5 and 4 keep the count at 1, and only 6, a later
		// day, resets it to 0.
		data.resetRefreshCount(5);
		data.incrementRefreshCount();
		data.checkAndResetRefreshCount(5);
		data.checkAndResetRefreshCount(4);
		assertEquals(1, data.getDailyRefreshCount());
		data.checkAndResetRefreshCount(6);
		assertEquals(0, data.getDailyRefreshCount());
	}

	@Test
	void providerSavesAndLoadsTheData() {
		PlayerBountyDataProvider saved = new PlayerBountyDataProvider();
		PlayerBountyData data = saved.getCapability(PlayerBountyDataProvider.PLAYER_BOUNTY_DATA).resolve().orElseThrow();
		Bounty done = bounty(true);
		Bounty tracked = bounty(false);
		data.addBounty(done);
		data.addBounty(tracked);
		data.setTrackedBounty(tracked.getId());
		data.setCurrentDailyQuests(List.of(bounty(false)));
		// Each saved field is moved off its default, so the copy shows that each one is written
		// and read back.
		data.incrementAndGetRefreshNonce();
		data.setLastRefreshGameTime(24000);
		data.resetRefreshCount(3);
		data.incrementRefreshCount();
		data.setNotificationsEnabled(false);
		data.incrementClaimedCount();
		data.setBossClaimedAny();

		PlayerBountyDataProvider loaded = new PlayerBountyDataProvider();
		loaded.deserializeNBT(saved.serializeNBT());
		PlayerBountyData copy = loaded.getCapability(PlayerBountyDataProvider.PLAYER_BOUNTY_DATA).resolve().orElseThrow();
		assertEquals(List.of(done.getId(), tracked.getId()), copy.getActiveBounties().stream().map(Bounty::getId).toList());
		assertTrue(copy.getBounty(done.getId()).isCompleted());
		assertEquals(tracked.getId(), copy.getTrackedBounty().getId());
		// The daily pool is expected not to survive the save.
		assertTrue(copy.getCurrentDailyQuests().isEmpty());
		assertEquals(1, copy.getLastRefreshDay());
		assertEquals(24000, copy.getLastRefreshGameTime());
		assertEquals(1, copy.getDailyRefreshCount());
		// A check with the day passed to resetRefreshCount must leave the loaded count as it was.
		copy.checkAndResetRefreshCount(3);
		assertEquals(1, copy.getDailyRefreshCount());
		assertFalse(copy.isNotificationsEnabled());
		assertEquals(1, copy.getTotalClaimedCount());
		assertTrue(copy.hasBossClaimedAny());
		// The provider answers for its own capability alone.
		assertFalse(loaded.getCapability(CapabilityManager.get(new CapabilityToken<String>() {
		})).isPresent());
	}

	@Test
	void oldSaveWithoutNewerKeysLoadsTheirDefaults() {
		CompoundTag old = new CompoundTag();
		ListTag bounties = new ListTag();
		bounties.add(bounty(false).serializeNBT());
		old.m_128365_("bounties", bounties);
		// Only bounties and lastRefreshDay are present; every other key is missing.
		old.m_128356_("lastRefreshDay", 7);
		PlayerBountyData data = new PlayerBountyData();
		// Non-default values are set first, so the asserts show that the load resets each missing
		// key instead of keeping what was there: game time 0, notifications on, claimed count 0,
		// no boss claim.
		data.setNotificationsEnabled(false);
		data.incrementClaimedCount();
		data.setBossClaimedAny();
		data.setLastRefreshGameTime(100);

		data.deserializeNBT(old);
		assertEquals(1, data.getActiveBounties().size());
		assertEquals(7, data.getLastRefreshDay());
		assertEquals(0, data.getLastRefreshGameTime());
		assertTrue(data.isNotificationsEnabled());
		assertEquals(0, data.getTotalClaimedCount());
		assertFalse(data.hasBossClaimedAny());
	}
}
