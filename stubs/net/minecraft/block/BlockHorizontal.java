// Stand-in for Minecraft 1.12.2: a block facing one of the four horizontal directions.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public abstract class BlockHorizontal extends Block {

	public static final PropertyDirection field_185512_D = PropertyDirection.func_177713_a("facing", standinHorizontals());

	protected BlockHorizontal(Material materialIn) {
		super(materialIn);
	}

	private static List<EnumFacing> standinHorizontals() {
		List<EnumFacing> list = new ArrayList<EnumFacing>();
		for (EnumFacing f : EnumFacing.values()) {
			if (f.func_176740_k() != EnumFacing.Axis.Y) list.add(f);
		}
		return list;
	}
}
