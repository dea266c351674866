// Stand-in for Minecraft 1.12.2: particle kinds (particles are not drawn).
package net.minecraft.util;

public enum EnumParticleTypes {
	EXPLOSION_NORMAL,
	EXPLOSION_LARGE,
	SMOKE_NORMAL,
	SMOKE_LARGE,
	FLAME,
	PORTAL,
	REDSTONE,
	CLOUD,
	HEART,
	VILLAGER_HAPPY,
	SPELL,
	CRIT,
	WATER_SPLASH,
	LAVA;
}
