// Stand-in for Minecraft 1.12.2: the server's connection to one player.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.INetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer implements INetHandlerPlayServer {
	public final NetworkManager field_147371_a;
	private final MinecraftServer field_147367_d;
	public EntityPlayerMP field_147369_b;
	public EntityPlayerMP player;

	public NetHandlerPlayServer(MinecraftServer server, NetworkManager networkManagerIn, EntityPlayerMP playerIn) {
		this.field_147367_d = server;
		this.field_147371_a = networkManagerIn;
		this.field_147369_b = playerIn;
		this.player = playerIn;
		playerIn.field_71135_a = this;
	}

	public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
		// Only moves the player; Minecraft also sends a position packet.
		field_147369_b.func_70080_a(x, y, z, yaw, pitch);
	}

	public void func_147359_a(Packet<?> packetIn) {
		// the client world shares the server's storage, so block and tile packets carry nothing new
	}
}
