/*
 * Sets the material, two numeric settings of 5.0 and 3, the sound type and a pickaxe harvest level
 * of 2, with no behaviour of its own.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.basics.BlockFine;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

public class BlockFineOre extends BlockFine {
	public BlockFineOre() {
		super(Material.field_151576_e);
		this.func_149752_b(5.0F);
		this.func_149711_c(3F);
		this.func_149672_a(SoundType.field_185851_d);
		this.setHarvestLevel("pickaxe", 2);
	}
}
