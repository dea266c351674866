// Stand-in for Minecraft 1.12.2: tells a client the state of one block.
package net.minecraft.network.play.server;

import net.minecraft.block.state.IBlockState;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SPacketBlockChange implements Packet<INetHandlerPlayClient> {
	public IBlockState field_148883_d;

	public SPacketBlockChange() {
	}

	public SPacketBlockChange(World worldIn, BlockPos posIn) {
		// The position is not kept, unlike in Minecraft.
		this.field_148883_d = worldIn.func_180495_p(posIn);
	}
}
