// Stand-in for Forge 1.12.2: the registry of fluids by name, with water and lava.
package net.minecraftforge.fluids;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public abstract class FluidRegistry
{
	private static final Map<String, Fluid> fluids = new LinkedHashMap<String, Fluid>();

	/**
	 * WATER and LAVA get no block here, so getBlock is null and canBePlacedInWorld false; Forge
	 * links them to the vanilla water and lava blocks.
	 */
	public static final Fluid WATER = new Fluid("water", new ResourceLocation("blocks/water_still"), new ResourceLocation("blocks/water_flow")).setUnlocalizedName("water");
	public static final Fluid LAVA = new Fluid("lava", new ResourceLocation("blocks/lava_still"), new ResourceLocation("blocks/lava_flow")).setUnlocalizedName("lava");

	static
	{
		registerFluid(WATER);
		registerFluid(LAVA);
	}

	public static boolean registerFluid(Fluid fluid)
	{
		if (fluids.containsKey(fluid.getName()))
			return false;
		fluids.put(fluid.getName(), fluid);
		return true;
	}

	public static boolean isFluidRegistered(Fluid fluid)
	{
		return fluid != null && fluids.containsKey(fluid.getName());
	}

	public static boolean isFluidRegistered(String fluidName)
	{
		return fluids.containsKey(fluidName);
	}

	@Nullable
	public static Fluid getFluid(String fluidName)
	{
		return fluids.get(fluidName);
	}

	@Nullable
	public static String getFluidName(Fluid fluid)
	{
		return fluid == null ? null : fluid.getName();
	}

	@Nullable
	public static FluidStack getFluidStack(String fluidName, int amount)
	{
		Fluid fluid = getFluid(fluidName);
		return fluid == null ? null : new FluidStack(fluid, amount);
	}

	public static Map<String, Fluid> getRegisteredFluids()
	{
		return Collections.unmodifiableMap(fluids);
	}
}
