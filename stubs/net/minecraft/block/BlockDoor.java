// Stand-in for Minecraft 1.12.2: a door block; only its half property is modelled.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockDoor extends Block {

	public static final PropertyEnum<BlockDoor.EnumDoorHalf> field_176523_O = PropertyEnum.<BlockDoor.EnumDoorHalf>func_177709_a("half", BlockDoor.EnumDoorHalf.class);

	protected BlockDoor(Material materialIn) {
		super(materialIn);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176523_O, BlockDoor.EnumDoorHalf.LOWER));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176523_O });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Only bit 8 is read; Minecraft's door also decodes facing and open from the lower half's
		// bits, and hinge and power from the upper half's bits.
		return this.func_176223_P().func_177226_a(field_176523_O, (meta & 8) > 0 ? BlockDoor.EnumDoorHalf.UPPER : BlockDoor.EnumDoorHalf.LOWER);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(field_176523_O) == BlockDoor.EnumDoorHalf.UPPER ? 8 : 0;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	public static enum EnumDoorHalf implements IStringSerializable {
		UPPER,
		LOWER;

		@Override
		public String toString() {
			return this.func_176610_l();
		}

		@Override
		public String func_176610_l() {
			return this == UPPER ? "upper" : "lower";
		}
	}
}
