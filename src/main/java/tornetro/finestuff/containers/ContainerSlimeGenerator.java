/*
 * Shows the slime generator's bone slot and slime slot above the player inventory and routes
 * shift-clicks between them. The extractor handler is kept only for its slot count. The transfer
 * method uses that count as the boundary between machine and player indices.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.FT;
import tornetro.finestuff.slots.BoneSlot;
import tornetro.finestuff.slots.SlimeSlot;
import tornetro.finestuff.tiles.TileSlimeGenerator;
import tornetro.satako.Container2;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class ContainerSlimeGenerator extends Container2
{
	TileSlimeGenerator slimeGenerator;
	IItemHandler itemHandler;

	public ContainerSlimeGenerator(TileSlimeGenerator slimeGenerator, EntityPlayer player)
	{
		this.slimeGenerator = slimeGenerator;
		itemHandler = slimeGenerator.extractorItemHandler;
		Slot boneSlot = func_75146_a(new BoneSlot(slimeGenerator, 0, 	20,  30));
		Slot slimeSlot = func_75146_a(new SlimeSlot(slimeGenerator, 	2, 			130, 30));
		// Both slot backgrounds are set only in the client-side world.
		if(player.field_70170_p.field_72995_K)
		{
			boneSlot.setBackgroundLocation(FT.BROWN_SLOT);
			slimeSlot.setBackgroundLocation(FT.BROWN_SLOT);
		}
		this.addPlayerInventory(player, 3, 90);
	}

	@Override
	@Nullable
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		Slot clickedSlot = this.field_75151_b.get(index);
		if(clickedSlot.func_75216_d())
		{
			ItemStack clickedStack = clickedSlot.func_75211_c();
			if(index < itemHandler.getSlots())
			{
				// Stacks below that boundary merge into the indices from the boundary up to 37,
				// filling from the end.
				if(!this.func_75135_a(clickedStack, itemHandler.getSlots(), 38, true))
					return ItemStack.field_190927_a;
			}
			else if(clickedStack.func_77973_b() == Items.field_151103_aS)
			{
				// Player stacks of one specific item are offered only to the bone slot at index 0.
				if(!this.func_75135_a(clickedStack, 0, 1, false))
					return ItemStack.field_190927_a;
			}
			else if(clickedStack.func_77973_b() == Items.field_151123_aH)
			{
				if(!this.func_75135_a(clickedStack, 2, 3, false))
					return ItemStack.field_190927_a;
			}
		}
		return super.func_82846_b(playerIn, index);
	}
	
	
}
