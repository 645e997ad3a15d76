/*
 * Sends a list of bounties to the client as their NBT, using the channel's shared list helpers,
 * and hands the decoded list to the client handler on the game thread.
 */
package com.yourname.bountycraft.network;

import com.yourname.bountycraft.bounty.Bounty;
import com.yourname.bountycraft.client.ClientPacketHandlers;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server to client: the player's active bounties. */
public record SyncBountiesMessage(List<Bounty> bounties) {
	public void encode(FriendlyByteBuf buf) {
		BountyCraftNetwork.writeBounties(buf, bounties);
	}

	public static SyncBountiesMessage decode(FriendlyByteBuf buf) {
		return new SyncBountiesMessage(BountyCraftNetwork.readBounties(buf));
	}

	public void handle(Supplier<NetworkEvent.Context> context) {
		// The doubled lambda defers naming ClientPacketHandlers until DistExecutor runs it on the
		// client.
		BountyCraftNetwork.handleOnClient(context, () -> () -> ClientPacketHandlers.handleSyncBounties(bounties));
	}
}
