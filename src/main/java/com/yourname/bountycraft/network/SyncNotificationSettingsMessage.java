/*
 * Sends one boolean, the notification setting, to the client, where handleOnClient runs the client
 * handler with it on the game thread.
 */
package com.yourname.bountycraft.network;

import com.yourname.bountycraft.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server to client: whether the player wants bounty notifications. */
public record SyncNotificationSettingsMessage(boolean enabled) {
	public void encode(FriendlyByteBuf buf) {
		buf.writeBoolean(enabled);
	}

	public static SyncNotificationSettingsMessage decode(FriendlyByteBuf buf) {
		return new SyncNotificationSettingsMessage(buf.readBoolean());
	}

	public void handle(Supplier<NetworkEvent.Context> context) {
		BountyCraftNetwork.handleOnClient(context,
				() -> () -> ClientPacketHandlers.handleSyncNotificationSettings(enabled));
	}
}
