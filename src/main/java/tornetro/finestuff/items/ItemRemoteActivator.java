/*
 * Turns a held item into a remote for one block: a sneak-use on a block writes the block's name,
 * integer coordinates, dimension number and dimension name into the stack's tag, and a plain
 * right-click on the client reads those back and activates that block. When the local activation
 * succeeds, an ItemRemoteControllerActivation packet carrying the coordinates goes to the server.
 * The tag keys written by the linking method are the same ones read by the right-click, the
 * tooltip and the static helpers, so changing a key means changing every reader.
 */
package tornetro.finestuff.items;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.ItemRemoteControllerActivation;
import tornetro.satako.Tools;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class ItemRemoteActivator extends Item {
	/**
	 * Overwritten by each tooltip call, so it holds only the last distance computed.
	 */
	double distance;
	/**
	 * Tag keys. The tooltip reads the dimension name through the literal "dimensionName", so that
	 * text must stay equal to this constant's value.
	 */
	public static final String blockTag = "block";
	public static final String dimension = "dimensionNumber";
	public static final String chunkX = "Chunk X";
	public static final String chunkZ = "Chunk Z";
	public static final String dimensionName = "dimensionName";

	/**
	 * Links only while sneaking; a plain use on a block returns FAIL.
	 */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ){
		if (playerIn.func_70093_af()){
			NBTTagCompound nbtTagCompound = new NBTTagCompound();
			
			IBlockState iBlockState = worldIn.func_180495_p(pos);
			String name = Tools.getBlockName(iBlockState);
			nbtTagCompound.func_74778_a(blockTag, name);
			
			nbtTagCompound.func_74768_a("x", pos.func_177958_n());
			nbtTagCompound.func_74768_a("y", pos.func_177956_o());
			nbtTagCompound.func_74768_a("z", pos.func_177952_p());

			nbtTagCompound.func_74768_a(dimension, worldIn.field_73011_w.getDimension());
			nbtTagCompound.func_74778_a(dimensionName, worldIn.field_73011_w.func_186058_p().func_186065_b());

			// Replaces the whole tag, so any earlier link is dropped rather than merged.
			playerIn.func_184586_b(hand).func_77982_d(nbtTagCompound);
			// This method runs on both sides, and the chat message is sent only on the client so
			// the player sees it once.
			if (worldIn.field_72995_K) playerIn.func_145747_a(new TextComponentString("Connected to "+name));
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.FAIL;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand) {
        ItemStack itemStackIn = playerIn.func_184586_b(hand);
        // The activation happens only on the client, and the server learns of it only through the
        // packet below.
        if (worldIn.field_72995_K){
        	// A sneaking right-click is skipped so that it does not clash with linking. With no
        	// stored key, each coordinate and the dimension read as 0.
        	if (itemStackIn.func_77942_o() && !playerIn.func_70093_af()){
                NBTTagCompound compound = itemStackIn.func_77978_p();
                int x = compound.func_74762_e("x");
                int y = compound.func_74762_e("y");
                int z = compound.func_74762_e("z");
                BlockPos pos = new BlockPos(x, y, z);
                IBlockState blockstate = worldIn.func_180495_p(pos);
                
                Block block = blockstate.func_177230_c();
                // A block of another dimension is not activated. An air state at the stored
                // position means the block is gone or the chunk gives back air, so nothing is
                // activated.
                if (playerIn.field_71093_bK != compound.func_74762_e(dimension)){
                	playerIn.func_145747_a(new TextComponentString("Can't use a block from another dimension"));
                } else if (block != Blocks.field_150350_a){
                	// Activates the block locally as if clicked, with zero hit offsets and the
                	// player's horizontal facing as the side.
                	boolean activated = block.func_180639_a(worldIn, pos, blockstate, playerIn, hand, playerIn.func_184172_bi(), 0.0F, 0.0F, 0.0F);
                	// The packet is sent only when the client-side activation reports true.
                	if (activated){
                		FT.SIMPLENETWORKWRAPPER.sendToServer(new ItemRemoteControllerActivation(x,y,z));
                	} else playerIn.func_145747_a(new TextComponentString("The block couldn't be activated"));
                } else playerIn.func_145747_a(new TextComponentString("The block is unaccessible"));
        	}
        }
        // Returns SUCCESS on both sides even when nothing was linked or activated.
        return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
    }
	
	/** The portable remote in the player's main hand, else whatever the off hand holds. */
	public static ItemStack heldRemote(EntityPlayer player) {
		// If the main hand holds something else, the off-hand stack is returned whatever item it
		// is, so callers still check the item, as isLinkedTo does.
		return player.func_184614_ca().func_77973_b() == FT.portableRemoteController ? player.func_184614_ca() : player.func_184592_cb();
	}
	
	/** Whether the stack is a portable remote linked to this position, in the player's dimension. */
	public static boolean isLinkedTo(ItemStack remote, EntityPlayer player, BlockPos pos) {
		// Any other item, or a remote with no tag, gives a null link and so false.
		NBTTagCompound link = remote.func_77973_b() == FT.portableRemoteController ? remote.func_77978_p() : null;
		return link != null && pos.equals(new BlockPos(link.func_74762_e("x"), link.func_74762_e("y"), link.func_74762_e("z")))
				&& link.func_74762_e(dimension) == player.field_71093_bK;
	}
	
	@Override
	public void func_77624_a(ItemStack thisStack, @Nullable World worldIn, List<String> list, ITooltipFlag flagIn) {
		if (thisStack.func_77942_o()){
			NBTTagCompound compound = thisStack.func_77978_p();
			String blockName = compound.func_74779_i(blockTag);
			int x = compound.func_74762_e("x");
			int y = compound.func_74762_e("y");
			int z = compound.func_74762_e("z");
			String dimensionName = compound.func_74779_i("dimensionName");
			// Distance from the local player to the stored corner. For example, a player at (10,
			// 64, 0) linked to (0, 64, 0) gets 10, shown as "Distance: 9" after the subtraction
			// and rounding to no decimals.
			distance = Minecraft.func_71410_x().field_71439_g.func_70011_f(x, y, z); 
			list.add(blockName);
			list.add("Distance: "+String.format("%.0f", distance - 1));
			list.add("In the "+dimensionName);
			list.add("X: "+x);
			list.add("Y: "+y);
			list.add("Z: "+z);
		}
		// Shows the linking hint only while Shift is held.
		if (GuiScreen.func_175283_s()) list.add("Shift + right click to connect a block");
		else {
			list.add("Alt +");
		}
	}
	
}
