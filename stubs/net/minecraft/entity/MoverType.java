// Stand-in for Minecraft 1.12.2: what caused an entity to move.
package net.minecraft.entity;

public enum MoverType
{
	SELF,
	PLAYER,
	PISTON,
	SHULKER_BOX,
	SHULKER;
}
