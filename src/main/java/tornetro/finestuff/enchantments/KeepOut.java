/*
 * Declares an uncommon enchantment limited to chest armour and the chest slot, with nothing beyond
 * its constructor.
 */
package tornetro.finestuff.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;

public class KeepOut extends Enchantment
{
    public KeepOut() {
        super(Rarity.UNCOMMON, EnumEnchantmentType.ARMOR_CHEST, new EntityEquipmentSlot[]{EntityEquipmentSlot.CHEST});
    }
}
