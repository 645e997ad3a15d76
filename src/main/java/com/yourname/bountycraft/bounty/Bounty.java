/*
 * Holds one bounty's id and completed flag, which are fixed at construction, and a tracked flag
 * that can change. serializeNBT and deserializeNBT turn all three into a tag and back, which is
 * how bounties are saved and also how the network messages carry them.
 */
package com.yourname.bountycraft.bounty;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

/**
 * One bounty a player has taken. Its id, completed and tracked flags are saved in its NBT.
 */
public class Bounty {
	private final UUID id;
	private final boolean completed;
	private boolean tracked;

	public Bounty(UUID id, boolean completed) {
		this.id = id;
		this.completed = completed;
	}

	public UUID getId() {
		return id;
	}

	public boolean isCompleted() {
		return completed;
	}

	public boolean isTracked() {
		return tracked;
	}

	public void setTracked(boolean tracked) {
		this.tracked = tracked;
	}

	public CompoundTag serializeNBT() {
		CompoundTag tag = new CompoundTag();
		tag.m_128362_("id", id);
		tag.m_128379_("completed", completed);
		tag.m_128379_("tracked", tracked);
		return tag;
	}

	public static Bounty deserializeNBT(CompoundTag tag) {
		// completed is final, so it goes through the constructor; tracked is set afterwards.
		Bounty bounty = new Bounty(tag.m_128342_("id"), tag.m_128471_("completed"));
		bounty.setTracked(tag.m_128471_("tracked"));
		return bounty;
	}
}
