/*
 * When Bane's func_151368_a is called with a target, it removes from that target's own
 * field_70714_bg.field_75782_a every entry whose field_75733_a is an instance of an AI class
 * picked by the target's type: creeper swelling, skeleton sun fleeing, animal panic or zombie
 * village movement. The enchantment is very rare, weapon-type and bound to the main hand only.
 */
package tornetro.finestuff.enchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.EntityAICreeperSwell;
import net.minecraft.entity.ai.EntityAIFleeSun;
import net.minecraft.entity.ai.EntityAIMoveThroughVillage;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.inventory.EntityEquipmentSlot;

public class Bane extends Enchantment
{
    public Bane() {
        super(Rarity.VERY_RARE, EnumEnchantmentType.WEAPON, new EntityEquipmentSlot[]{EntityEquipmentSlot.MAINHAND});
    }

    // Strips a characteristic AI task from the struck mob
    @Override
    public void func_151368_a(EntityLivingBase user, Entity target, int level) {
        // Only the first matching instanceof branch runs, and a target of none of these types is
        // left as it is.
        if(target instanceof EntityCreeper) {
            EntityCreeper creeper = (EntityCreeper) target;
            // removeIf drops every matching entry in one pass and does nothing when none match.
            // The collection belongs to the struck entity, not the weapon, so the change stays
            // with that entity.
            creeper.field_70714_bg.field_75782_a.removeIf(entityAITaskEntry -> entityAITaskEntry.field_75733_a instanceof EntityAICreeperSwell);
        } else if(target instanceof EntitySkeleton) {
            EntitySkeleton skeleton = (EntitySkeleton) target;
            skeleton.field_70714_bg.field_75782_a.removeIf(entityAITaskEntry -> entityAITaskEntry.field_75733_a instanceof EntityAIFleeSun);
        } else if(target instanceof EntityAnimal) {
            EntityAnimal animal = (EntityAnimal) target;
            animal.field_70714_bg.field_75782_a.removeIf(entityAITaskEntry -> entityAITaskEntry.field_75733_a instanceof EntityAIPanic);
        } else if(target instanceof EntityShulker) {
        } else if(target instanceof EntityZombie) {
            EntityZombie zombie = (EntityZombie) target;
            zombie.field_70714_bg.field_75782_a.removeIf(entityAITaskEntry -> entityAITaskEntry.field_75733_a instanceof EntityAIMoveThroughVillage);
        }
    }

    @Override
    public int func_77325_b() {
        return 2;
    }

}
