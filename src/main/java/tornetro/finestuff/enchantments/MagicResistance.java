/*
 * Declares an uncommon armour enchantment for all four armour slots whose func_77318_a grants
 * points for one damage source only.
 */
package tornetro.finestuff.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.DamageSource;

public class MagicResistance extends Enchantment
{
    public MagicResistance() {
        super(Rarity.UNCOMMON, EnumEnchantmentType.ARMOR, new EntityEquipmentSlot[]{EntityEquipmentSlot.LEGS, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.FEET, EntityEquipmentSlot.HEAD});
    }

    @Override
    public int func_77318_a(int level, DamageSource source) {
        // The source is compared by reference, so only that exact instance counts: level 3 yields
        // 6, and any other source yields 0.
        if(source == DamageSource.field_76376_m) {
            return level * 2;
        }
        return 0;
    }

    @Override
    public int func_77325_b() {
        return 3;
    }
}
