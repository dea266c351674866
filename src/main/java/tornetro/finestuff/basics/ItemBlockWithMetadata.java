/*
 * Item for a block that calls func_77627_a(true) in its constructor and gives back each damage
 * value unchanged from func_77647_b.
 */
package tornetro.finestuff.basics;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

public class ItemBlockWithMetadata extends ItemBlock {

	public ItemBlockWithMetadata(Block block) {
		super(block);
		func_77627_a(true);
	}
	
	@Override
	public int func_77647_b(int damage) {
		return damage;
	}
}
