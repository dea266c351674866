// Stand-in for Forge 1.12.2: a kind of fluid, known by name.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class Fluid
{
	protected final String fluidName;
	protected String unlocalizedName;
	protected final ResourceLocation still;
	protected final ResourceLocation flowing;
	protected Block block = null;

	public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing)
	{
		this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
		this.unlocalizedName = fluidName;
		this.still = still;
		this.flowing = flowing;
	}

	public Fluid setUnlocalizedName(String unlocalizedName)
	{
		this.unlocalizedName = unlocalizedName;
		return this;
	}

	public Fluid setBlock(Block block)
	{
		// This overwrites any earlier block, whereas Forge keeps the first and only warns.
		this.block = block;
		return this;
	}

	public final String getName()
	{
		return this.fluidName;
	}

	@Nullable
	public final Block getBlock()
	{
		return block;
	}

	public final boolean canBePlacedInWorld()
	{
		return block != null;
	}

	public String getUnlocalizedName()
	{
		return "fluid." + this.unlocalizedName;
	}

	public String getUnlocalizedName(FluidStack stack)
	{
		return this.getUnlocalizedName();
	}

	public ResourceLocation getStill()
	{
		return still;
	}

	public ResourceLocation getFlowing()
	{
		return flowing;
	}
}
