/*
 * Edits an item pipe's filters, with each handler in the pipe's filter map shown as one row of
 * ghost slots. A multimap records which slots belong to which handler, so a click can be traced
 * back to its handler. Clicks either set a single-count ghost copy of the cursor or, when a filter
 * item is involved, use normal pickup and placement. On the server, closing the container sets the
 * block's HAS_FILTER property from whether any filter is non-empty.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.FT;
import tornetro.finestuff.blocks.BlockItemPipe;
import tornetro.finestuff.itemhandlers.PipeFilter;
import tornetro.finestuff.tiles.TileItemPipe;
import tornetro.satako.Container2;
import tornetro.satako.ItemHandler;
import tornetro.satako.ItemHandlerSlot;

import com.google.common.collect.HashMultimap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandlerModifiable;

public class ContainerPipeFilters extends Container2{
	
	public final EntityPlayer player;
	public final TileItemPipe itemPipe;
	
	/**
	 * Sized for about six handlers of nine slots each; this is only a capacity hint.
	 */
	HashMultimap<ItemHandler, ItemHandlerSlot> filterslots = HashMultimap.create(6, 9);
	
	public ContainerPipeFilters(TileItemPipe tileItemPipe, EntityPlayer entityPlayer) {
		player = entityPlayer;
		itemPipe = tileItemPipe;
		
		// Row index, one per handler in map iteration order. A handler with n slots fills columns
		// 0 to n-1 of its row.
		int y = 0;
		for(ItemHandler displayHandler : tileItemPipe.filters.values()) {
			
			for(int i = 0; i < displayHandler.getSlots(); ++i) {
				ItemHandlerSlot displaySlot = new ItemHandlerSlot(displayHandler,
						i, 18*i + 2, 18*y + 2);
				
				if(tileItemPipe.func_145831_w().field_72995_K) {
					// On the client, only odd rows get the brown background, so alternate rows
					// look different.
					if(y % 2 != 0)
						displaySlot.setBackgroundLocation(FT.BROWN_SLOT);
				}
				
				func_75146_a(displaySlot);
				filterslots.put(displayHandler, displaySlot);
			}
			
			++y;
		}
		
		addPlayerInventory(entityPlayer, 2, 126);
	}
	
	@Override
	public ItemStack func_184996_a(int slotId, int button, ClickType clickTypeIn, EntityPlayer player) {
		
		// Negative ids skip the ghost handling and go straight to super.
		if(slotId >= 0) {
			
			for(ItemHandler itemHandler : filterslots.keySet()) {
				Slot slot = field_75151_b.get(slotId);
				if(filterslots.get(itemHandler).contains(slot)) {
					ItemStack heldstack = player.field_71071_by.func_70445_o();
					// If either the cursor or the slot holds a filter item, real pickup and
					// placement apply, so filter items can be inserted and removed. Another real
					// stack on the cursor stays there, and a ghost copy in the slot is cleared first,
					// so only filter items move.
					if(heldstack.func_77973_b() == FT.filter || slot.func_75211_c().func_77973_b() == FT.filter) {
						if(!heldstack.func_190926_b() && heldstack.func_77973_b() != FT.filter)
							return heldstack;
						if(slot.func_75211_c().func_77973_b() != FT.filter)
							itemHandler.setStackInSlot(slot.getSlotIndex(), ItemStack.field_190927_a);
						return super.func_184996_a(slotId, button, clickTypeIn, player);
					}
					// Neither the cursor nor the slot holds a filter item, so the slot just
					// mirrors the cursor as a ghost copy.
					return doPhantomItemBehavior(slot.getSlotIndex(), button, ClickType.PICKUP, player, itemHandler);
				}
			}
		}
		
		return super.func_184996_a(slotId, button, clickTypeIn, player);
	}
	
	@Override
	protected ItemStack doPhantomItemBehavior(int slotId, int buttonType, ClickType clickTypeIn,
			EntityPlayer player, IItemHandlerModifiable itemHandler) {
		ItemStack current = player.field_71071_by.func_70445_o();
		if(current.func_190926_b()){
			itemHandler.setStackInSlot(slotId, ItemStack.field_190927_a);
		} else {
			ItemStack copy = current.func_77946_l();
			copy.func_190920_e(1);
			itemHandler.setStackInSlot(slotId, copy);
		}
		return current;
	}

	@Override
	public void func_75134_a(EntityPlayer playerIn) {
		World world = itemPipe.func_145831_w();
		// The block state is changed on the server only.
		if(!world.field_72995_K) {
			
			
			IBlockState blockState = world.func_180495_p(itemPipe.func_174877_v());
			
			boolean hasFilter = false;
			for(PipeFilter pipeFilter : itemPipe.filters.values()) {
				if(!pipeFilter.isEmpty()) {
					// One non-empty filter is enough, so the loop stops at the first one.
					world.func_175656_a(itemPipe.func_174877_v(), blockState.func_177226_a(BlockItemPipe.HAS_FILTER, true));
					hasFilter = true;
					break;
				}
			}
			// If every filter is empty, the flag is written as false. Either branch writes the
			// state on every close, even when it is unchanged.
			if(!hasFilter)
				world.func_175656_a(itemPipe.func_174877_v(), blockState.func_177226_a(BlockItemPipe.HAS_FILTER, false));
		}
		
		super.func_75134_a(playerIn);
	}
}
