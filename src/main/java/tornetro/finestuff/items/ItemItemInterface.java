package tornetro.finestuff.items;

import tornetro.finestuff.FTTools;
import tornetro.finestuff.FTGUIHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemItemInterface extends Item{

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        // Opens the item interface GUI at the player's position on both client and server, with no block needed.
        FTTools.openGui(playerIn, playerIn.func_180425_c(), FTGUIHandler.ITEM_INTERFACE);
        return new ActionResult<>(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
    }
}
