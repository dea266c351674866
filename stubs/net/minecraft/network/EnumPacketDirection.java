// Stand-in for Minecraft 1.12.2: which way packets travel.
package net.minecraft.network;

public enum EnumPacketDirection {
	SERVERBOUND,
	CLIENTBOUND;
}
