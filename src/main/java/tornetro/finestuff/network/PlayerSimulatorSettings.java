/*
 * Carries the settings chosen for a player simulator block to the server. The handler copies
 * right-click, shift, update rate and item pickup onto the TilePlayerSimulator at the given
 * position. The wire layout is two booleans, a short, the position packed into a long by
 * func_177986_g, then one boolean. fromBytes must read them in exactly that order.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.tiles.TilePlayerSimulator;
import tornetro.satako.Tools;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PlayerSimulatorSettings implements IMessage {

	boolean click, shift;
	short timing;
	BlockPos pos;
	private boolean pickup;
	
	public PlayerSimulatorSettings() {	}
	public PlayerSimulatorSettings(boolean rightClick, boolean withShift, short ticks, BlockPos tilePos, boolean pickupItems) {
		click = rightClick;
		shift = withShift;
		pos = tilePos;
		timing = ticks;
		pickup = pickupItems;
		
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		click = buf.readBoolean();
		shift = buf.readBoolean();
		timing = buf.readShort();
		pos = BlockPos.func_177969_a(buf.readLong());
		pickup = buf.readBoolean();
	}
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBoolean(click);
		buf.writeBoolean(shift);
		buf.writeShort(timing);
		buf.writeLong(pos.func_177986_g());
		buf.writeBoolean(pickup);
		
	}
	
	public static class Handler implements IMessageHandler<PlayerSimulatorSettings, IMessage>{

		@Override
		public IMessage onMessage(final PlayerSimulatorSettings message, MessageContext ctx) {
			WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
			worldServer.func_152344_a(() -> {
				
				// The request is dropped when func_174831_c for the tile position returns more
				// than 64.0. Nothing changes when no tile entity exists at the position.
				if(ctx.getServerHandler().field_147369_b.func_174831_c(message.pos) > 64.0D) return;
				TilePlayerSimulator tilePlayerSimulator = (TilePlayerSimulator) worldServer.func_175625_s(message.pos);
				if(tilePlayerSimulator != null) {
					tilePlayerSimulator.rightClick = message.click;
					tilePlayerSimulator.withShift = message.shift;
					tilePlayerSimulator.updateRate = message.timing;
					tilePlayerSimulator.pickupItems = message.pickup;
					
					// An existing fake player is given the new withShift value through
					// func_170095_a so it follows the change; when fakePlayer is null this step is
					// skipped.
					if(tilePlayerSimulator.fakePlayer != null)
						tilePlayerSimulator.fakePlayer.func_70095_a(tilePlayerSimulator.withShift);
					
					tilePlayerSimulator.func_70296_d();
					Tools.sendBlockUpdate(worldServer, message.pos);
					
				}
			});
			
			return null;
		}
	}
					
}
