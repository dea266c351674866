// Stand-in for Forge 1.12.2: the 36 main slots of a player's inventory as an item handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.entity.player.InventoryPlayer;

public class PlayerMainInvWrapper extends RangedWrapper
{
	private final InventoryPlayer inventoryPlayer;

	/**
	 * No insert sync, unlike Forge.
	 */
	public PlayerMainInvWrapper(InventoryPlayer inv)
	{
		super(new InvWrapper(inv), 0, inv.field_70462_a.size());
		inventoryPlayer = inv;
	}

	public InventoryPlayer getInventoryPlayer()
	{
		return inventoryPlayer;
	}
}
