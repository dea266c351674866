/*
 * Lets a client ask the server to drain liquid at a block position with the drainer item; the
 * message holds only the position as one long. On the server, a scheduled task picks the drainer
 * stack from the main hand, or else the off hand. It rejects positions whose distance measure
 * exceeds 64, removes the liquid block at the position, and calls deleteLiquid to spread through
 * touching liquid blocks. The handler builds its SendSound reply at once, outside the scheduled
 * task.
 */
package tornetro.finestuff.network;

import tornetro.finestuff.FT;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.apache.commons.lang3.ArrayUtils;

public class DeleteLiquid implements IMessage
{
    long first;

    public DeleteLiquid() {
    }

    public DeleteLiquid(BlockPos blockPos) {
        first = blockPos.func_177986_g();
    }

    public void fromBytes(ByteBuf buf) {
        first = buf.readLong();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeLong(first);
    }

    public static class Handler implements IMessageHandler<DeleteLiquid, IMessage>
    {
        @Override
        public IMessage onMessage(DeleteLiquid message, MessageContext ctx) {
            WorldServer worldServer = ctx.getServerHandler().field_147369_b.func_71121_q();
            final BlockPos pos = BlockPos.func_177969_a(message.first);
            worldServer.func_152344_a(new Runnable() {
                @Override
                public void run() {
                    EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
                    ItemStack drainer;
                    // The main hand is chosen only when it holds a non-empty drainer; otherwise
                    // the off-hand stack is taken whatever it holds, and the item check further
                    // down decides whether anything happens.
                    if (!player.func_184614_ca().func_190926_b() && player.func_184614_ca().func_77973_b() == FT.drainer) {
                        drainer = player.func_184614_ca();
                    } else {
                        drainer = player.func_184592_cb();
                    }
                    // Only a held drainer removes a liquid block, within the player's use range.
                    if (player.func_174831_c(pos) > 64.0D) return;
                    Block block = worldServer.func_180495_p(pos).func_177230_c();
                    if (drainer.func_77973_b() == FT.drainer && (block instanceof BlockLiquid || block instanceof BlockFluidBase)) {
                        worldServer.func_175698_g(pos);
                        // The spread starts at cycle 0 with all facings. The block removed on the
                        // line above does not damage the drainer; only the neighbours removed
                        // inside deleteLiquid do.
                        deleteLiquid(0, worldServer, pos, EnumFacing.field_82609_l, drainer, player);
                    }
                }
            });
            // The reply is built here, apart from the range and item checks inside the scheduled
            // task.
            return new SendSound(SoundEvent.field_187505_a.func_148757_b(SoundEvents.field_187646_bt), pos, 1.0F, 0.7F);
        }

        // Recursively removes adjacent liquid blocks, damaging the drainer once per removed block
        int deleteLiquid(int cycle, World world, BlockPos blockPos, EnumFacing[] directions, ItemStack drainer, EntityPlayer player) {
            BlockPos pos;
            Block sideBlock;
            // The recursion stops once cycle reaches 50 or the drainer stack is empty.
            if (cycle < 50 && !drainer.func_190926_b()) {
                for (EnumFacing d : directions) {
                    pos = blockPos.func_177972_a(d);
                    sideBlock = world.func_180495_p(pos).func_177230_c();
                    if (sideBlock instanceof BlockLiquid || sideBlock instanceof BlockFluidBase) {
                        world.func_175698_g(pos);
                        drainer.func_77972_a(1, player);
                        // Each recursive call gets the incremented count, but its return value is
                        // not read back, so the limit of 50 is counted along each chain of calls
                        // rather than across the whole spread.
                        cycle++;
                        // The facing opposite d is removed from the child's list so the child does
                        // not look straight back at the block just cleared; after a step north,
                        // for example, the child checks the other five facings.
                        deleteLiquid(cycle, world, pos, ArrayUtils.removeElement(directions, d.func_176734_d()), drainer, player);
                    }
                }
            }
            return cycle;
        }
    }
}
