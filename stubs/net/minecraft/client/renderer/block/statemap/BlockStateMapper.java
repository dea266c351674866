// Stand-in for Minecraft 1.12.2: maps a block's states to model locations; here the default state maps to "registry name#normal".
package net.minecraft.client.renderer.block.statemap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;

public class BlockStateMapper
{
	/** getVariants */
	public Map<IBlockState, ModelResourceLocation> func_188181_b(Block blockIn)
	{
		Map<IBlockState, ModelResourceLocation> map = new HashMap<IBlockState, ModelResourceLocation>();
		ResourceLocation name = blockIn.getRegistryName();
		if (name != null)
			map.put(blockIn.func_176223_P(), new ModelResourceLocation(name, "normal"));
		return map;
	}
}
