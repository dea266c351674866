// Stand-in for Minecraft 1.12.2: the chest block with its chest tile; breaking it drops the contents.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockChest extends BlockContainer {

	public static final PropertyDirection field_176459_a = BlockHorizontal.field_185512_D;
	public final BlockChest.Type field_149956_a;

	public BlockChest(BlockChest.Type chestTypeIn) {
		super(Material.field_151575_d);
		this.field_149956_a = chestTypeIn;
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176459_a, EnumFacing.NORTH));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176459_a });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		EnumFacing f = EnumFacing.func_82600_a(meta);
		if (f.func_176740_k() == EnumFacing.Axis.Y) f = EnumFacing.NORTH;
		return this.func_176223_P().func_177226_a(field_176459_a, f);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(field_176459_a).func_176745_a();
	}

	@Override
	public TileEntity func_149915_a(World worldIn, int meta) {
		return new TileEntityChest();
	}

	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
		TileEntity tile = worldIn.func_175625_s(pos);
		if (tile instanceof IInventory) {
			IInventory inv = (IInventory) tile;
			// Each slot's stack is spawned in turn; unlike Minecraft's chest, no comparator update
			// follows the drop.
			for (int i = 0; i < inv.func_70302_i_(); i++) {
				func_180635_a(worldIn, pos, inv.func_70301_a(i));
			}
		}
		super.func_180663_b(worldIn, pos, state);
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) {
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	public static enum Type {
		BASIC,
		TRAP;
	}
}
