// Stand-in for the satako library: a block with default hardness, resistance and sound, handing block events to its tile.
package tornetro.satako;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class DefaultBlock extends Block {

	public DefaultBlock() {
		this(Material.field_151576_e);
	}

	public DefaultBlock(Material material) {
		super(material);
		func_149711_c(2.0F);
		func_149752_b(10.0F);
		func_149672_a(SoundType.field_185852_e);
	}

	/** A block event is handed on to the block's tile, as a tile-holding block does. */
	@Override
	public boolean func_189539_a(IBlockState state, World worldIn, BlockPos pos, int id, int param) {
		TileEntity tile = worldIn.func_175625_s(pos);
		return tile != null && tile.func_145842_c(id, param);
	}
}
