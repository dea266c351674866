/*
 * Keeps one integer kind, 0 to 5, as the whole block state and maps it one-to-one onto metadata,
 * the dropped item's damage and the creative list entries.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.basics.BlockFine;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * Decorative blast-proof stone. The kind is 0..5 and is also the metadata and the dropped damage
 * value. The creative tab lists the six kinds.
 */
public class BlockBetterStone extends BlockFine {
	public static PropertyInteger KIND = PropertyInteger.func_177719_a("kind", 0, 5);

	public BlockBetterStone() {
		super(Material.field_151576_e);
		// Kind 0 is the default, so a state made without metadata is the first kind.
		this.func_180632_j(this.func_176223_P().func_177226_a(KIND, 0));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, KIND);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(KIND);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Meta is handed to the property unchanged, and the property only accepts 0..5, so callers
		// must stay in that range.
		return this.func_176223_P().func_177226_a(KIND, meta);
	}

	@Override
	public int func_180651_a(IBlockState state) {
		return state.func_177229_b(KIND);
	}

	@Override
	public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> list) {
		// The bound 6 has to match the property's upper limit 5 plus one; changing one without the
		// other leaves a kind out of the list or adds one the property refuses.
		for (int kind = 0; kind < 6; kind++) list.add(new ItemStack(this, 1, kind));
	}
}
