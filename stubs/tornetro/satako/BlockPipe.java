// Stand-in for the satako library: the base block of pipes and cables.
package tornetro.satako;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockPipe extends DefaultBlock implements Pipe {

	public BlockPipe() {
		super(Material.field_151573_f);
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}
}
