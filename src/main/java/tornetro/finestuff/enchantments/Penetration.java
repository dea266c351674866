/*
 * Declares a rare weapon enchantment, usable in either hand, that fits only swords and
 * ItemLauncher items at the table. In func_151368_a it zeroes field_70172_ad on struck
 * EntityLiving targets.
 */
package tornetro.finestuff.enchantments;

import tornetro.finestuff.items.ItemLauncher;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

public class Penetration extends Enchantment
{
    public Penetration() {
        super(Rarity.RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND, EntityEquipmentSlot.OFFHAND});
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        Item item = stack.func_77973_b();
        // Items of any other kind get false, whatever their enchantment type.
        return item instanceof ItemSword || item instanceof ItemLauncher;
    }

    // Clears the target's hurt-resistance time so follow-up hits land at once
    @Override
    public void func_151368_a(EntityLivingBase user, Entity target, int level) {
        // Targets that are only Entity or EntityLivingBase, and not EntityLiving, keep their
        // field_70172_ad unchanged.
        if(target instanceof EntityLiving) {
            target.field_70172_ad = 0;
        }
    }
}
