// Stand-in for Minecraft 1.12.2: tells a client the data of one tile entity.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity implements Packet<INetHandlerPlayClient> {
	private NBTTagCompound field_148860_e;

	public SPacketUpdateTileEntity() {
	}

	/**
	 * Position and metadata are discarded here; Minecraft's packet keeps both.
	 */
	public SPacketUpdateTileEntity(BlockPos blockPosIn, int metadataIn, NBTTagCompound compoundIn) {
		this.field_148860_e = compoundIn;
	}

	public NBTTagCompound func_148857_g() {
		return field_148860_e;
	}
}
