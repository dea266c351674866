// Stand-in for Minecraft 1.12.2: stone with its variants (granite, diorite, andesite and their polished forms).
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.IStringSerializable;

public class BlockStone extends Block {

	public static final PropertyEnum<BlockStone.EnumType> field_176247_a = PropertyEnum.<BlockStone.EnumType>func_177709_a("variant", BlockStone.EnumType.class);

	public BlockStone() {
		super(Material.field_151576_e);
		this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176247_a, BlockStone.EnumType.STONE));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, new IProperty[] { field_176247_a });
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(field_176247_a, BlockStone.EnumType.func_176643_a(meta));
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(field_176247_a).func_176642_a();
	}

	@Override
	public Item func_180660_a(IBlockState state, Random rand, int fortune) {
		return state.func_177229_b(field_176247_a) == BlockStone.EnumType.STONE ? Item.func_150898_a(Blocks.field_150347_e) : Item.func_150898_a(Blocks.field_150348_b);
	}

	@Override
	public int func_180651_a(IBlockState state) {
		return state.func_177229_b(field_176247_a).func_176642_a();
	}

	public static enum EnumType implements IStringSerializable {
		STONE(0, "stone", true),
		GRANITE(1, "granite", true),
		GRANITE_SMOOTH(2, "smooth_granite", false),
		DIORITE(3, "diorite", true),
		DIORITE_SMOOTH(4, "smooth_diorite", false),
		ANDESITE(5, "andesite", true),
		ANDESITE_SMOOTH(6, "smooth_andesite", false);

		private final int meta;
		private final String name;
		private final boolean isNatural;

		private EnumType(int meta, String name, boolean isNatural) {
			this.meta = meta;
			this.name = name;
			this.isNatural = isNatural;
		}

		public int func_176642_a() {
			return meta;
		}

		public boolean func_190912_e() {
			return isNatural;
		}

		@Override
		public String func_176610_l() {
			return name;
		}

		@Override
		public String toString() {
			return name;
		}

		public static BlockStone.EnumType func_176643_a(int meta) {
			EnumType[] values = values();
			return meta >= 0 && meta < values.length ? values[meta] : STONE;
		}
	}
}
