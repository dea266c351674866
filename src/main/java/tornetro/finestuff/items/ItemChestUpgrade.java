/*
 * Right-clicking an FT.strongChest whose CHESTTYPE is below 2 raises it one tier, keeps its
 * contents and consumes one upgrade item. The old tile is written to NBT and the copy gets the new
 * "Chest type" and loses "Size". It is read into a tile made by createTileEntity for the next
 * state, and that tile is set after the block state so it is the one left at pos.
 */
package tornetro.finestuff.items;

import tornetro.finestuff.FT;
import tornetro.finestuff.blocks.BlockStrongChest;
import tornetro.finestuff.tiles.TileStrongChest;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemChestUpgrade extends Item {
	
	@Override
	public EnumActionResult func_180614_a(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		IBlockState currentstate = worldIn.func_180495_p(pos);
		Block currentblock = currentstate.func_177230_c();
		//If it's a chest
		if(currentblock == FT.strongChest)
		{
			int type = currentstate.func_177229_b(BlockStrongChest.CHESTTYPE);
			// Types 0 and 1 are upgraded (1 becomes 2); type 2 and above fall through to the
			// superclass.
			if(type < 2) {
				//Upgrade chest
				BlockStrongChest strongChest = (BlockStrongChest) currentblock;
				TileStrongChest tileStrongChest = (TileStrongChest)worldIn.func_175625_s(pos);
				NBTTagCompound currentNbt = tileStrongChest.func_189515_b(new NBTTagCompound());
				TileStrongChest newStrongchest = (TileStrongChest)strongChest.createTileEntity(worldIn, currentstate.func_177226_a(BlockStrongChest.CHESTTYPE, type+1));
				NBTTagCompound newNbt = currentNbt.func_74737_b();
				newNbt.func_74777_a("Chest type", (short) (type+1));
				// Dropping "Size" lets the copy carry the items without the old stored size.
				newNbt.func_74775_l("Item stacks").func_82580_o("Size");
				newStrongchest.func_145839_a(newNbt);
				//New chest and te
				worldIn.func_175656_a(pos, currentstate.func_177226_a(BlockStrongChest.CHESTTYPE, type+1));
				worldIn.func_175690_a(pos, newStrongchest);
				// Takes one item from the stack in the hand that was used.
				playerIn.func_184586_b(hand).func_190918_g(1);
				return EnumActionResult.SUCCESS;
			}
		}
		
		return super.func_180614_a(playerIn, worldIn, pos, hand, facing, hitX, hitY, hitZ);
	}
	
}
