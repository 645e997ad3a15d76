/*
 * Carries an entity id, a scale and a bounty UUID from server to client. decode reads the fields
 * in the order encode writes them, and handle passes them to the client handler on the game thread
 * through handleOnClient.
 */
package com.yourname.bountycraft.network;

import com.yourname.bountycraft.client.ClientPacketHandlers;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server to client: marks an entity as the boss of a bounty, with its scale. */
public record SyncBossDataMessage(int entityId, float scale, UUID bountyId) {
	public void encode(FriendlyByteBuf buf) {
		buf.writeInt(entityId);
		buf.writeFloat(scale);
		buf.m_130077_(bountyId);
	}

	public static SyncBossDataMessage decode(FriendlyByteBuf buf) {
		return new SyncBossDataMessage(buf.readInt(), buf.readFloat(), buf.m_130259_());
	}

	public void handle(Supplier<NetworkEvent.Context> context) {
		BountyCraftNetwork.handleOnClient(context,
				() -> () -> ClientPacketHandlers.handleSyncBossData(entityId, scale, bountyId));
	}
}
