/*
 * Lays out one display slot per remote connection in two columns, then a link-provider upgrade
 * slot with the player inventory beside it. The shift-click logic treats container index
 * FT.maximumLinks as the provider slot. That holds only if the connection array has exactly that
 * many entries.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.FT;
import tornetro.finestuff.slots.SlotRemoterProvider;
import tornetro.finestuff.tiles.TileRemoteActivator;
import tornetro.satako.Container2;
import tornetro.satako.gui.ItemHandlerDisplaySlot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerRemoter extends Container2 {

	public TileRemoteActivator remoter;
	
	SlotRemoterProvider remoterProviderSlot;
	
	public ContainerRemoter(EntityPlayer player, TileRemoteActivator tileRemoter) {
		this.remoter = tileRemoter;
		
		boolean shift = false;
		for(int n = 0; n < remoter.connections.length; ++n) {
			if(n >= remoter.connections.length / 2)
				shift = true;
			
			// Example with 8 connections: n = 5 is past the half, so it goes in the right column
			// at x 193 and y 3+18*(5-4) = 21. With an odd length, the extra slot goes on the
			// right.
			Slot slot = func_75146_a(new ItemHandlerDisplaySlot(tileRemoter.displayHandler, n, 3 + (shift ? 190 : 0), 3+18*(shift ? n - remoter.connections.length / 2 : n)));
			
			if(player.field_70170_p.field_72995_K)
				slot.setBackgroundLocation(FT.BROWN_SLOT);
		}
		
		remoterProviderSlot = new SlotRemoterProvider(tileRemoter, 0, 30, (FT.maximumLinks / 2 + 2) * 18);
		func_75146_a(remoterProviderSlot);
		
		// The player inventory starts three slot widths to the right of the provider slot, on the
		// same row.
		addPlayerInventory(player, remoterProviderSlot.field_75223_e + 18 * 3, remoterProviderSlot.field_75221_f);
	}
	
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int slot) {
		Slot clickedSlot = this.field_75151_b.get(slot);
		
		if(clickedSlot.func_75216_d()) {
			ItemStack clickedStack = clickedSlot.func_75211_c();
			if(slot == FT.maximumLinks) {
				if(!this.func_75135_a(clickedStack,
						FT.maximumLinks + 1, this.field_75151_b.size(), false)) {
					return ItemStack.field_190927_a;
				}
			} else if(clickedStack.func_77973_b() == FT.linkProvider) {
				ItemStack providers = remoter.upgradeHandler.getStackInSlot(0);
				// Caps the provider slot at FT.maximumLinks. For example, with a limit of 8, 5
				// already stored and 10 clicked, 3 are split off the clicked stack and merged,
				// leaving 7 behind.
				if(!providers.func_190926_b() && providers.func_190916_E() + clickedStack.func_190916_E() > FT.maximumLinks) {
					int left = FT.maximumLinks - providers.func_190916_E();
					ItemStack toAdd = clickedStack.func_77979_a(left);
					if(!this.func_75135_a(toAdd, FT.maximumLinks, FT.maximumLinks + 1, false))
						return ItemStack.field_190927_a;
				} else if (clickedStack.func_190916_E() > FT.maximumLinks) {
					// A large stack going into an empty provider slot is first split down to the
					// limit.
					ItemStack toAdd = clickedStack.func_77979_a(FT.maximumLinks);
					if(!this.func_75135_a(toAdd, FT.maximumLinks, FT.maximumLinks + 1, false))
						return clickedStack;
				}
				
				else if(!this.func_75135_a(clickedStack, FT.maximumLinks, FT.maximumLinks + 1, false))
					return ItemStack.field_190927_a;
			}
		}
		
		return super.func_82846_b(player, slot);
	}

}
