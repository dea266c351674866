/*
 * Right-clicking opens the FTGUIHandler.FINE_BAG gui, passing 0 for the main hand or 1 for the
 * off-hand as the first coordinate. The gui opens only when field_72995_K is false, yet SUCCESS is
 * returned on both sides. Each update gives a tagless bag an empty compound.
 */
package tornetro.finestuff.items;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemFineBag extends ItemFine {
	
	public static final String COLLECT_MATCHES = "Collecting matching items";
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		//Open the bag gui
		if(!worldIn.field_72995_K)
			playerIn.openGui(FT.instance, FTGUIHandler.FINE_BAG, worldIn, handIn == EnumHand.MAIN_HAND ? 0 : 1, 0, 0);
		return new ActionResult(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
	}
	
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		//Fix NBT
		if(stack.func_77978_p() == null)
			stack.func_77982_d(new NBTTagCompound());
	}
	
}
