/*
 * Keeps the chunk that contains the block loaded through a Forge chunk ticket, tracked in the
 * shared FT.chunkTickets map keyed by block position. Adding the block reuses a mapped ticket from
 * the same world or requests a new one, and breaking it releases the ticket and removes the
 * mapping.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockFine;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;

public class BlockChunkLoader extends BlockFine {
    @Override
    public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
        super.func_176213_c(worldIn,pos,state);
        ForgeChunkManager.Ticket tkt = FT.chunkTickets.get(pos);
        // A mapped ticket from another world is not reused; a new ticket then replaces that map
        // entry, because the map is keyed by position alone.
        if (tkt != null && tkt.world == worldIn) { // Restore from existing
            ForgeChunkManager.forceChunk(tkt, new ChunkPos(pos));
        } else {
            tkt = ForgeChunkManager.requestTicket(FT.instance, worldIn, ForgeChunkManager.Type.NORMAL);
            if (tkt != null) { // If this null, chunk loading was rejected somehow
                ForgeChunkManager.forceChunk(tkt, new ChunkPos(pos));
                // The position is also stored as a long in the ticket's own data under Position.
                tkt.getModData().func_74772_a("Position", pos.func_177986_g());
                FT.chunkTickets.put(pos, tkt);
            }
        }
    }

    // Once the chunk loader is destroyed, release the ticket too.
    @Override
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state){
        super.func_180663_b(worldIn,pos,state);
        ForgeChunkManager.Ticket tkt = FT.chunkTickets.get(pos);
        // Only a ticket from this world is released, so breaking a block at the same coordinates
        // in another world leaves the mapped ticket in place.
        if (tkt != null && tkt.world == worldIn) {
            ForgeChunkManager.releaseTicket(tkt);
            if (FT.chunkTickets.get(pos).world == worldIn) {
                FT.chunkTickets.remove(pos);
            }
        }
    }

    @Override
    public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        super.func_190948_a(stack,worldIn,tooltip,flagIn);
        tooltip.add("F3+G to toggle chunk boundaries");
    }
}
