package com.yourname.bountycraft.client.gui;

import com.yourname.bountycraft.bounty.Bounty;
import com.yourname.bountycraft.capability.PlayerBountyDataProvider;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The daily quest board: the pool the server last sent, its refresh count, and how many
 * uncompleted bounties the local player holds.
 */
public class BountySelectionScreen extends Screen {
	private final List<Bounty> availableBounties = new ArrayList<>();
	private int refreshCount;
	private int bountyCount;

	public BountySelectionScreen() {
		super(Component.m_237113_("Bounty Board"));
		refreshBountyCount();
	}

	/** Recounts the local player's uncompleted bounties. */
	public void refreshBountyCount() {
		bountyCount = 0;
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		if (player != null) {
			player.getCapability(PlayerBountyDataProvider.PLAYER_BOUNTY_DATA).ifPresent(data ->
					bountyCount = (int) data.getActiveBounties().stream().filter(b -> !b.isCompleted()).count());
		}
	}

	/** Replaces the daily pool and refresh count shown. */
	public void updateAvailableBounties(List<Bounty> bounties, int refreshCount) {
		availableBounties.clear();
		availableBounties.addAll(bounties);
		this.refreshCount = refreshCount;
	}

	public List<Bounty> getAvailableBounties() {
		return availableBounties;
	}

	public int getRefreshCount() {
		return refreshCount;
	}

	public int getBountyCount() {
		return bountyCount;
	}
}
