// Stand-in for the satako library: a block with default hardness, resistance and sound.
package tornetro.satako;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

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
}
