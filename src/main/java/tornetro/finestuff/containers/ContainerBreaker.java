/*
 * Container for a TileBreaker with one RecordSlot at index 0 over its upgradeHandler, then the
 * player inventory when a player is given. The boolean constants give names to two pairs of
 * false/true modes. Shift-clicking moves slot 0 into the remaining slots. It moves either of two
 * specific vanilla item types from the inventory into slot 0.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.FT;
import tornetro.finestuff.slots.RecordSlot;
import tornetro.finestuff.tiles.TileBreaker;
import tornetro.satako.Container2;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerBreaker extends Container2{
	public static final boolean SKIP_FILTER= false;
	public static final boolean DESTROY_FILTER= true;
	
	public static final boolean POINT= false;
	
	public static final boolean RANGED= true;
	
	private TileBreaker breaker;
	
	EntityPlayer player;
	
	public ContainerBreaker(TileBreaker tileBreaker, EntityPlayer player) {
		breaker = tileBreaker;
		Slot slot = func_75146_a(new RecordSlot(breaker.upgradeHandler, 0, 73+1, 3));
		// The brown slot background is set only when the tile's world has field_72995_K set.
		if(tileBreaker.func_145831_w().field_72995_K)
		slot.setBackgroundLocation(FT.BROWN_SLOT);
		// A null player leaves a container holding only the upgrade slot.
		if(player!=null)
		addPlayerInventory(player, 2, 40);
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
		ItemStack clicked= field_75151_b.get(index).func_75211_c();
		if(index==0)
		{
			// The stack goes to slots 1 through the end. If it can't move, empty is returned and
			// the parent is skipped.
			if(!func_75135_a(clicked, 1, field_75151_b.size(), false))
				return ItemStack.field_190927_a;
		}
		else if(clicked.func_77973_b()==Items.field_151091_cg || clicked.func_77973_b()==Items.field_151092_ch)
		{	
			if(!func_75135_a(clicked, 0, 1, false))
			return ItemStack.field_190927_a;
		}
		return super.func_82846_b(playerIn, index);
	}
}
