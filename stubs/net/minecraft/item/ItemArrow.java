// Stand-in for Minecraft 1.12.2: arrow ammunition that creates an arrow entity.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.world.World;

public class ItemArrow extends Item {
	public EntityArrow func_185052_a(World worldIn, ItemStack stack, EntityLivingBase shooter) {
		EntityTippedArrow arrow = new EntityTippedArrow(worldIn, shooter);
		arrow.func_184555_a(stack);
		return arrow;
	}
}
