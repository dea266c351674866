/*
 * Declares a rare digger enchantment for the main hand, with func_77325_b fixed at 3.
 */
package tornetro.finestuff.enchantments;

import tornetro.finestuff.registration.FineEnchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;

public class MultiBreak extends Enchantment
{
    public MultiBreak() {
        super(Rarity.RARE, EnumEnchantmentType.DIGGER, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
    }

    @Override
    public boolean func_77326_a(Enchantment ench) {
        // Returns false for this enchantment itself and for FineEnchantments.multiMine, and true
        // for every other one. The static field is read at each call.
        return ench != this && ench != FineEnchantments.multiMine;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
}
