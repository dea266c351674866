/*
 * Base block that forwards both constructors to DefaultBlock and prefixes the inherited
 * func_149739_a string with "fine_technology.".
 */
package tornetro.finestuff.basics;

import tornetro.satako.DefaultBlock;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockFine extends DefaultBlock {

	public BlockFine() {
		super();
	}

	public BlockFine(Material material) {
		super(material);
	}

	@Override
	public String func_149739_a() {
		return "fine_technology." + super.func_149739_a();
	}

	@Override
	public int getHarvestLevel(IBlockState state) {
		return super.getHarvestLevel(state);
	}
}
