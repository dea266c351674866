// Stand-in for Forge Multipart: the block that holds a multipart tile; it has no item of its own (its parts are the items).
package codechicken.multipart;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockMultipart extends Block
{
	public BlockMultipart()
	{
		super(Material.field_151576_e);
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune)
	{
		return null;
	}

	@Override
	public boolean hasTileEntity(IBlockState state)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state)
	{
		return new TileMultipart();
	}
}
