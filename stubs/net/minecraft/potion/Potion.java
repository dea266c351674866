// Stand-in for Minecraft 1.12.2: a status effect type (registered in ForgeRegistries.POTIONS).
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion>
{

	/**
	 * Both arguments are ignored, while Minecraft stores them.
	 */
	protected Potion(boolean isBadEffectIn, int liquidColorIn)
	{
	}
}
