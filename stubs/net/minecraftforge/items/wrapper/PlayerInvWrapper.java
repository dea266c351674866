// Stand-in for Forge 1.12.2: a player's whole inventory (main, armour, off hand) as an item handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.entity.player.InventoryPlayer;

public class PlayerInvWrapper extends CombinedInvWrapper
{
	public PlayerInvWrapper(InventoryPlayer inv)
	{
		// No armour-type check, unlike Forge.
		super(new PlayerMainInvWrapper(inv),
				new RangedWrapper(new InvWrapper(inv), inv.field_70462_a.size(), inv.field_70462_a.size() + inv.field_70460_b.size()),
				new RangedWrapper(new InvWrapper(inv), inv.field_70462_a.size() + inv.field_70460_b.size(), inv.field_70462_a.size() + inv.field_70460_b.size() + inv.field_184439_c.size()));
	}
}
