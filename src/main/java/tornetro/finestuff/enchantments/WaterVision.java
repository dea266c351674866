/*
 * Declares an uncommon enchantment for head armour in the head slot, with only a constructor and
 * no overridden behaviour.
 */
package tornetro.finestuff.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;

public class WaterVision extends Enchantment
{
    public WaterVision() {
        super(Rarity.UNCOMMON, EnumEnchantmentType.ARMOR_HEAD, new EntityEquipmentSlot[]{EntityEquipmentSlot.HEAD});
    }
}
