// Stand-in for Minecraft 1.12.2: a kind of damage.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
	public static final DamageSource field_76377_j = new DamageSource("generic");
	public static final DamageSource field_76376_m = new DamageSource("magic");

	public String field_76373_n;

	public DamageSource(String damageTypeIn) {
		this.field_76373_n = damageTypeIn;
	}

	public static DamageSource func_76365_a(EntityPlayer player) {
		return new EntityDamageSource("player", player);
	}

	/**
	 * The game builds an indirect projectile source that holds the arrow as well; this stub keeps
	 * only the shooter and drops the arrow.
	 */
	public static DamageSource func_76353_a(net.minecraft.entity.projectile.EntityArrow arrow, @Nullable Entity indirectEntityIn) {
		return new EntityDamageSource("arrow", indirectEntityIn);
	}

	@Nullable
	public Entity func_76346_g() {
		return null;
	}
}
