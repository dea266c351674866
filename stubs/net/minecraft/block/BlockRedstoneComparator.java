// Stand-in for Minecraft 1.12.2: the comparator (only its identity and state are modelled, not its comparison).
package net.minecraft.block;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;

public class BlockRedstoneComparator extends BlockRedstoneDiode {

	public static final PropertyBool field_176464_a = PropertyBool.func_177716_a("powered");

	private static final EnumFacing[] STANDIN_HORIZONTALS = { EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.NORTH, EnumFacing.EAST };

	public BlockRedstoneComparator(boolean powered) {
		super(powered);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(field_176464_a, Boolean.valueOf(false)));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_185512_D, field_176464_a });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Bit 4 is ignored: Minecraft's comparator keeps its compare or subtract mode there, and
		// this state has no mode.
		return this.func_176223_P().func_177226_a(field_185512_D, STANDIN_HORIZONTALS[meta & 3]).func_177226_a(field_176464_a, Boolean.valueOf((meta & 8) > 0));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		int i = java.util.Arrays.asList(STANDIN_HORIZONTALS).indexOf(state.func_177229_b(field_185512_D));
		if (state.func_177229_b(field_176464_a).booleanValue()) i |= 8;
		return i;
	}
}
