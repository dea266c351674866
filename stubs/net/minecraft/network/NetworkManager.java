// Stand-in for Minecraft 1.12.2: a network connection (the stand-in has no real connection).
package net.minecraft.network;

public class NetworkManager {
	private final EnumPacketDirection direction;

	public NetworkManager(EnumPacketDirection packetDirection) {
		this.direction = packetDirection;
	}
}
