/*
 * Right-clicking on the client sends a FindVillagers packet to the server; both sides return PASS
 * with the held stack unchanged.
 */
package tornetro.finestuff.items;

import tornetro.finestuff.FT;
import tornetro.finestuff.network.FindVillagers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemTrader extends Item {
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand) {
		// Only the client sends the packet, so each use produces one request to the server.
		if(worldIn.field_72995_K) FT.SIMPLENETWORKWRAPPER.sendToServer(new FindVillagers());
		return new ActionResult(EnumActionResult.PASS, playerIn.func_184586_b(hand));
	}
	
}
