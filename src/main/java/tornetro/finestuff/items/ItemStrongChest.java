/*
 * Block item whose damage value is used directly as the metadata of the placed block, with a
 * tooltip giving a slot count for each variant.
 */
package tornetro.finestuff.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemStrongChest extends ItemBlock {
    public ItemStrongChest(Block block){
        super(block);
        // Marks the item as having subtypes, so stacks with different damage values stay separate.
        this.func_77627_a(true);
    }
    
    @Override
    public int func_77647_b(int damage){
        // The placed metadata equals the damage, for example damage 1 places meta 1.
        return damage;
    } 

    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag tooltipFlag) {
        super.func_77624_a(stack, world, tooltip, tooltipFlag);
        int meta = stack.func_77952_i();
        // Meta 0 gives 54 and meta 1 gives 81; every other value, not just 2, shows 108.
        tooltip.add((meta == 0) ? "54 slots" : (meta == 1) ? "81 slots" : "108 slots");
    }
}
