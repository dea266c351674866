/*
 * Tells a client to play a block's break sound, naming the block by registry id and carrying both
 * the breaker's and the broken block's positions. The client picks one position using
 * FT.breakerSoundMode.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * The breaker removes blocks silently; this plays the broken block's sound on the client, at the
 * broken block (sound mode 1) or at the breaker (other modes).
 */
public class BreakSounds implements IMessage {

	BlockPos breakerPos, brokenPos;
	String blockId;

	public BreakSounds() {}

	public BreakSounds(BlockPos breakerPos, BlockPos brokenPos, String blockId) {
		this.breakerPos = breakerPos;
		this.brokenPos = brokenPos;
		this.blockId = blockId;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		breakerPos = BlockPos.func_177969_a(buf.readLong());
		brokenPos = BlockPos.func_177969_a(buf.readLong());
		blockId = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeLong(breakerPos.func_177986_g());
		buf.writeLong(brokenPos.func_177986_g());
		ByteBufUtils.writeUTF8String(buf, blockId);
	}

	public static class Handler implements IMessageHandler<BreakSounds, IMessage> {
		@Override
		public IMessage onMessage(BreakSounds message, MessageContext ctx) {
			Minecraft.func_71410_x().func_152344_a(new Runnable() {
				@Override
				public void run() {
					// An id that no longer resolves to a block plays nothing.
					Block block = Block.func_149684_b(message.blockId);
					if(block == null)
						return;
					SoundType soundType = block.func_185467_w();
					// Mode 1 places the sound at the broken block; any other value places it at
					// the breaker.
					BlockPos pos = FT.breakerSoundMode == 1 ? message.brokenPos : message.breakerPos;
					World world = Minecraft.func_71410_x().field_71441_e;
					// The sound is centred in the block. Volume is raised halfway towards 1 and
					// pitch lowered by a fifth: a sound type with volume 1.0 and pitch 1.0 plays
					// at volume 1.0 and pitch 0.8. The final false turns off the distance delay.
					world.func_184134_a(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, soundType.func_185845_c(), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1.0F) / 2.0F, soundType.func_185847_b() * 0.8F, false);
				}
			});
			return null;
		}
	}
}
