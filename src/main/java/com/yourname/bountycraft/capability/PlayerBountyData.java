package com.yourname.bountycraft.capability;

import com.yourname.bountycraft.bounty.Bounty;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

/**
 * Stores active bounties AND the current daily quest pool for a player.
 * Up to MAX_BOUNTIES uncompleted bounties at once, no duplicates.
 */
public class PlayerBountyData {
	/**
	 * Bounties stay in this list after completion; only uncompleted ones count toward
	 * MAX_BOUNTIES.
	 */
	private List<Bounty> activeBounties;
	private List<Bounty> currentDailyQuests; // The daily quest pool
	/**
	 * The field name and the NBT key differ on purpose, so renaming either one breaks existing
	 * saves.
	 */
	private long refreshNonce; // Refresh counter, saved under the "lastRefreshDay" key
	/**
	 * Game time (in ticks) of the last daily-board refresh.
	 */
	private long lastRefreshGameTime; // 8 bytes - game time of last refresh (ticks)
	private int dailyRefreshCount; // 4 bytes - refreshes used today
	private long lastRefreshCountResetDay; // 8 bytes - day when refresh count was last reset

	/**
	 * The cap counts uncompleted bounties only, so completed entries can make the list longer than
	 * this.
	 */
	private static final int MAX_BOUNTIES = 4; // Maximum simultaneous bounties
	private boolean notificationsEnabled = true; // Player toggle for bounty notifications (default: enabled)
	private int totalClaimedCount = 0; // Number of bounties claimed
	private boolean bossClaimedAny = false; // Whether a boss bounty has ever been claimed

	public int getTotalClaimedCount() {
		return totalClaimedCount;
	}

	public void incrementClaimedCount() {
		this.totalClaimedCount++;
	}

	public boolean hasBossClaimedAny() {
		return bossClaimedAny;
	}

	public void setBossClaimedAny() {
		this.bossClaimedAny = true;
	}

	public PlayerBountyData() {
		this.activeBounties = new ArrayList<>();
		this.currentDailyQuests = new ArrayList<>();
		this.refreshNonce = 0;
		this.lastRefreshGameTime = 0;
		this.dailyRefreshCount = 0;
		this.lastRefreshCountResetDay = 0;
		this.totalClaimedCount = 0;
		this.bossClaimedAny = false;
	}

	public List<Bounty> getActiveBounties() {
		return activeBounties;
	}

	/**
	 * Gets the current daily quest pool.
	 */
	public List<Bounty> getCurrentDailyQuests() {
		return currentDailyQuests;
	}

	/**
	 * Replaces the daily quest pool; null clears it.
	 */
	public void setCurrentDailyQuests(List<Bounty> quests) {
		this.currentDailyQuests.clear();
		if (quests != null) {
			this.currentDailyQuests.addAll(quests);
		}
	}

	/**
	 * Returns true if the player can accept another bounty without exceeding their
	 * active-bounty cap.
	 */
	public boolean canAcceptBounty() {
		// Completed bounties are filtered out. For example, 4 entries with 1 completed give a
		// count of 3, which is below 4, so another bounty is accepted.
		long activeCount = activeBounties.stream().filter(b -> !b.isCompleted()).count();
		return activeCount < MAX_BOUNTIES;
	}

	/**
	 * Adds a bounty to active bounties (if counter not exceeded and no duplicates).
	 * 
	 * @return true if added, false if bounty counter or duplicate
	 */
	public boolean addBounty(Bounty bounty) {
		// Check capacity
		if (!canAcceptBounty()) {
			// Capacity is checked before duplicates, so a full list returns false even for an id
			// it already holds.
			return false;
		}

		// Prevent duplicates (check by ID)
		for (Bounty b : activeBounties) {
			// Completed bounties are compared too, so a finished bounty's id cannot be added again
			// while it stays in the list.
			if (b.getId().equals(bounty.getId())) {
				return false;
			}
		}

		// Add the bounty
		activeBounties.add(bounty);
		return true;
	}

	/**
	 * Removes a specific bounty. Note: Progress should be managed by calling code
	 * before removal.
	 */
	public void removeBounty(UUID bountyId) {
		// If no bounty has this id, nothing is removed and no error is raised.
		activeBounties.removeIf(bounty -> bounty.getId().equals(bountyId));
	}

	/**
	 * Finds a bounty by its ID, or returns null if not found.
	 */
	public Bounty getBounty(UUID bountyId) {
		// Ids are unique through addBounty, so the first match is the only one.
		return activeBounties.stream()
				.filter(bounty -> bounty.getId().equals(bountyId))
				.findFirst()
				.orElse(null);
	}

	/**
	 * Gets the currently tracked bounty, or null if none is tracked.
	 */
	public Bounty getTrackedBounty() {
		// If several are flagged, the first in list order wins; setTrackedBounty keeps at most one
		// flagged.
		return activeBounties.stream().filter(Bounty::isTracked).findFirst().orElse(null);
	}

	/**
	 * Clears the tracked bounty.
	 */
	public void clearTrackedBounty() {
		for (Bounty bounty : activeBounties) {
			bounty.setTracked(false);
		}
	}

	/**
	 * Sets the specified bounty as tracked, and ensures no others are tracked.
	 */
	public void setTrackedBounty(UUID bountyId) {
		// Only one bounty can be tracked
		for (Bounty bounty : activeBounties) {
			// Every flag is cleared before the lookup, so an unknown id leaves no bounty tracked.
			bounty.setTracked(false);
		}
		Bounty bounty = getBounty(bountyId);
		if (bounty != null) {
			bounty.setTracked(true);
		}
	}

	/**
	 * Gets the refresh nonce, stored under the "lastRefreshDay" NBT key.
	 */
	public long getLastRefreshDay() {
		return refreshNonce;
	}

	/**
	 * Sets the refresh nonce.
	 */
	public void setLastRefreshDay(long day) {
		this.refreshNonce = day;
	}

	/**
	 * Increments and returns the refresh nonce.
	 */
	public long incrementAndGetRefreshNonce() {
		// This is a pre-increment: from 0 the first call returns 1.
		this.refreshNonce++;
		return this.refreshNonce;
	}

	/**
	 * Gets the game time (ticks) when the board was last refreshed.
	 */
	public long getLastRefreshGameTime() {
		return lastRefreshGameTime;
	}

	/**
	 * Sets the game time (ticks) of the last daily board refresh.
	 */
	public void setLastRefreshGameTime(long lastRefreshGameTime) {
		this.lastRefreshGameTime = lastRefreshGameTime;
	}

	/**
	 * Gets the number of refreshes used today.
	 */
	public int getDailyRefreshCount() {
		return dailyRefreshCount;
	}

	/**
	 * Increments the daily refresh counter.
	 */
	public void incrementRefreshCount() {
		this.dailyRefreshCount++;
	}

	/**
	 * Resets the daily refresh counter to 0 and records the reset day.
	 */
	public void resetRefreshCount(long currentDay) {
		// The count is zeroed and the day recorded together, so checkAndResetRefreshCount will not
		// fire again for the same day.
		this.dailyRefreshCount = 0;
		this.lastRefreshCountResetDay = currentDay;
	}

	/**
	 * Resets refresh count if a new day has started.
	 * 
	 * @param currentDay The current day
	 */
	public void checkAndResetRefreshCount(long currentDay) {
		// If we've moved to a new day, reset the refresh count
		if (currentDay > lastRefreshCountResetDay) {
			// Only a strictly later day resets the count. The same day or an earlier one keeps the
			// refreshes already used.
			resetRefreshCount(currentDay);
		}
	}

	/**
	 * Checks if bounty notifications are enabled for this player.
	 */
	public boolean isNotificationsEnabled() {
		return notificationsEnabled;
	}

	/**
	 * Sets whether bounty notifications are enabled for this player.
	 */
	public void setNotificationsEnabled(boolean enabled) {
		this.notificationsEnabled = enabled;
	}

	/**
	 * Every key written here must match the key read in deserializeNBT. The daily quest pool is
	 * neither written here nor read back.
	 */
	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();

		// Serialize active bounties
		ListTag bountiesList = new ListTag();
		for (Bounty bounty : activeBounties) {
			bountiesList.add(bounty.serializeNBT());
		}
		// Each bounty is written in list order, completed ones included, and read back in the same
		// order.
		tag.m_128365_("bounties", bountiesList);

		// The nonce is stored under "lastRefreshDay" for compatibility with the key name.
		tag.m_128356_("lastRefreshDay", refreshNonce);
		tag.m_128356_("lastRefreshGameTime", lastRefreshGameTime);
		tag.m_128405_("dailyRefreshCount", dailyRefreshCount);
		tag.m_128356_("lastRefreshCountResetDay", lastRefreshCountResetDay);
		tag.m_128379_("notificationsEnabled", notificationsEnabled);
		tag.m_128405_("totalClaimedCount", totalClaimedCount);
		tag.m_128379_("bossClaimedAny", bossClaimedAny);

		return tag;
	}

	public void deserializeNBT(CompoundTag tag) {
		// The list is cleared first so that loading replaces the bounties instead of appending to
		// them.
		activeBounties.clear();

		// Deserialize active bounties
		ListTag bountiesList = tag.m_128437_("bounties", 10); // 10 = CompoundTag type
		for (int i = 0; i < bountiesList.size(); i++) {
			CompoundTag bountyTag = bountiesList.m_128728_(i);
			activeBounties.add(Bounty.deserializeNBT(bountyTag));
		}

		refreshNonce = tag.m_128454_("lastRefreshDay");
		lastRefreshGameTime = tag.m_128441_("lastRefreshGameTime") ? tag.m_128454_("lastRefreshGameTime") : 0L;
		dailyRefreshCount = tag.m_128451_("dailyRefreshCount");
		lastRefreshCountResetDay = tag.m_128454_("lastRefreshCountResetDay");
		// Default to true for existing saves that don't have this field
		notificationsEnabled = tag.m_128441_("notificationsEnabled") ? tag.m_128471_("notificationsEnabled") : true;
		// A missing key means the count is 0.
		totalClaimedCount = tag.m_128441_("totalClaimedCount") ? tag.m_128451_("totalClaimedCount") : 0;
		// The && short-circuits, so a save without this key loads as false.
		bossClaimedAny = tag.m_128441_("bossClaimedAny") && tag.m_128471_("bossClaimedAny");
	}

	public void copyFrom(PlayerBountyData source) {
		// The lists are new, but their Bounty elements are the same objects as in source, so
		// changing a bounty affects both.
		this.activeBounties = new ArrayList<>(source.activeBounties);
		this.currentDailyQuests = new ArrayList<>(source.currentDailyQuests);
		this.refreshNonce = source.refreshNonce;
		this.lastRefreshGameTime = source.lastRefreshGameTime;
		this.dailyRefreshCount = source.dailyRefreshCount;
		this.lastRefreshCountResetDay = source.lastRefreshCountResetDay;
		this.notificationsEnabled = source.notificationsEnabled;
		this.totalClaimedCount = source.totalClaimedCount;
		this.bossClaimedAny = source.bossClaimedAny;
	}
}
