// Stand-in for Forge 1.12.2: the base of modded fluid blocks (only its type is asked).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public abstract class BlockFluidBase extends Block
{
	protected final String fluidName;
	protected final Fluid definedFluid;

	public BlockFluidBase(Fluid fluid, Material material)
	{
		// Unlike Forge, this copies no density, temperature or light from the fluid.
		super(material);
		this.fluidName = fluid.getName();
		this.definedFluid = fluid;
	}

	public Fluid getFluid()
	{
		return definedFluid;
	}
}
