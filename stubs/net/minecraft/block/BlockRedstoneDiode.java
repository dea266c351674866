// Stand-in for Minecraft 1.12.2: base of repeaters and comparators.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public abstract class BlockRedstoneDiode extends BlockHorizontal {

	protected final boolean field_149914_a;

	protected BlockRedstoneDiode(boolean powered) {
		super(Material.field_151594_q);
		this.field_149914_a = powered;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149744_f(IBlockState state) {
		return true;
	}
}
