package com.yourname.bountycraft.network;

import com.yourname.bountycraft.BountyCraft;
import com.yourname.bountycraft.bounty.Bounty;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's channel and its server-to-client messages, whose client side is ClientPacketHandlers.
 */
public final class BountyCraftNetwork {
	private static final String PROTOCOL_VERSION = "1";

	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
			new ResourceLocation(BountyCraft.MOD_ID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals,
			PROTOCOL_VERSION::equals);

	private BountyCraftNetwork() {
	}

	public static void register() {
		int id = 0;
		CHANNEL.registerMessage(id++, SyncBountiesMessage.class, SyncBountiesMessage::encode,
				SyncBountiesMessage::decode, SyncBountiesMessage::handle);
		CHANNEL.registerMessage(id++, SyncDailyQuestsMessage.class, SyncDailyQuestsMessage::encode,
				SyncDailyQuestsMessage::decode, SyncDailyQuestsMessage::handle);
		CHANNEL.registerMessage(id++, SyncBossDataMessage.class, SyncBossDataMessage::encode,
				SyncBossDataMessage::decode, SyncBossDataMessage::handle);
		CHANNEL.registerMessage(id++, SyncNotificationSettingsMessage.class, SyncNotificationSettingsMessage::encode,
				SyncNotificationSettingsMessage::decode, SyncNotificationSettingsMessage::handle);
	}

	/** Bounties cross as their NBT. */
	static void writeBounties(FriendlyByteBuf buf, List<Bounty> bounties) {
		buf.m_236828_(bounties, (out, bounty) -> out.m_130079_(bounty.serializeNBT()));
	}

	static List<Bounty> readBounties(FriendlyByteBuf buf) {
		return buf.m_236845_(in -> Bounty.deserializeNBT(in.m_130260_()));
	}

	/**
	 * Runs the client work on the game thread and marks the message handled. The work is reached
	 * only through DistExecutor, so ClientPacketHandlers is never resolved on a dedicated server.
	 */
	static void handleOnClient(Supplier<NetworkEvent.Context> context, Supplier<Runnable> clientWork) {
		context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, clientWork));
		context.get().setPacketHandled(true);
	}
}
