/*
 * Declares an uncommon main-hand digger enchantment.
 */
package tornetro.finestuff.enchantments;

import tornetro.finestuff.registration.FineEnchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;

public class VeinMine extends Enchantment
{
    public VeinMine() {
        super(Rarity.UNCOMMON, EnumEnchantmentType.DIGGER, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
    }

    @Override
    public boolean func_77326_a(Enchantment ench) {
        // Returns false only for this enchantment and FineEnchantments.multiBreak, reading that
        // static field at each call.
        return ench != this && ench != FineEnchantments.multiBreak;
    }
}
