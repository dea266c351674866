// Stand-in for Minecraft 1.12.2: a status effect type (registered in ForgeRegistries.POTIONS).
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion>
{
	private final boolean field_76418_K;
	private final int field_76414_N;
	private String field_76416_I = "";

	protected Potion(boolean isBadEffectIn, int liquidColorIn)
	{
		this.field_76418_K = isBadEffectIn;
		this.field_76414_N = liquidColorIn;
	}

	public Potion func_76390_b(String nameIn)
	{
		this.field_76416_I = nameIn;
		return this;
	}

	public String func_76393_a()
	{
		return field_76416_I;
	}

	public boolean func_76398_f()
	{
		return field_76418_K;
	}

	public int func_76401_j()
	{
		return field_76414_N;
	}
}
