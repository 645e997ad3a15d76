/*
 * Sends the daily pool and a refresh count to the client, the bounty list first and then the int.
 * The client handler receives both on the game thread.
 */
package com.yourname.bountycraft.network;

import com.yourname.bountycraft.bounty.Bounty;
import com.yourname.bountycraft.client.ClientPacketHandlers;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server to client: the daily quest pool and the refreshes used today. */
public record SyncDailyQuestsMessage(List<Bounty> dailyQuests, int refreshCount) {
	public void encode(FriendlyByteBuf buf) {
		BountyCraftNetwork.writeBounties(buf, dailyQuests);
		buf.writeInt(refreshCount);
	}

	public static SyncDailyQuestsMessage decode(FriendlyByteBuf buf) {
		// Java evaluates arguments left to right, so the list is read before the int, matching the
		// order in encode.
		return new SyncDailyQuestsMessage(BountyCraftNetwork.readBounties(buf), buf.readInt());
	}

	public void handle(Supplier<NetworkEvent.Context> context) {
		BountyCraftNetwork.handleOnClient(context,
				() -> () -> ClientPacketHandlers.handleSyncDailyQuests(dailyQuests, refreshCount));
	}
}
