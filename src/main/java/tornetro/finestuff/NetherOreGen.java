/*
 * Places one cluster of a block picked at random from a fixed list of seven. func_180709_b picks
 * the block, looks up its cluster size, then moves the position and raises it to a random height.
 * It steps down while the state equals the default state of Blocks.field_150350_a, and then calls
 * setOreCluster. setOreCluster takes a random walk of that many steps and overwrites only states
 * found in replaceables.
 */
package tornetro.finestuff;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenMinable;

public class NetherOreGen extends WorldGenMinable
{
	private ArrayList<Block> generatedOres = Lists.newArrayList(Blocks.field_150365_q, Blocks.field_150482_ag, Blocks.field_150412_bA, Blocks.field_150352_o, Blocks.field_150366_p, Blocks.field_150450_ax, Blocks.field_150369_x);
	/**
	 * Every block in generatedOres has an entry here, so the lookup in func_180709_b always finds
	 * a size to unbox.
	 */
	private HashMap<Block, Integer> clusterSizes = new HashMap<Block, Integer>(7);
	private HashSet<IBlockState> replaceables = Sets.newHashSet(Blocks.field_150424_aL.func_176223_P(), Blocks.field_150425_aM.func_176223_P(), Blocks.field_189877_df.func_176223_P(), Blocks.field_150385_bj.func_176223_P(), Blocks.field_150351_n.func_176223_P());

	public NetherOreGen()
	{
		// The parent is given null and 0 because func_180709_b is overridden and reads only this
		// class's own lists.
		super(null, 0, null);
		clusterSizes.put(Blocks.field_150365_q, 17);
		clusterSizes.put(Blocks.field_150369_x, 7);
		clusterSizes.put(Blocks.field_150482_ag, 8);
		clusterSizes.put(Blocks.field_150412_bA, 8);
		clusterSizes.put(Blocks.field_150352_o, 9);
		clusterSizes.put(Blocks.field_150366_p, 9);
		clusterSizes.put(Blocks.field_150450_ax, 8);
	}

	/**
	 * Recursion depth equals amount, at most 17 here. Each step moves one face in a direction
	 * drawn from the world's random. The walk can revisit a position, so fewer than amount blocks
	 * may change.
	 */
	private void setOreCluster(BlockPos pos, IBlockState randomore, World world, int amount)
	{
		IBlockState target = world.func_180495_p(pos);
		if(replaceables.contains(target))
		{
			world.func_175656_a(pos, randomore);
		}
		// Decrementing before the check means amount 1 touches exactly one position.
		amount--;
		pos = pos.func_177972_a(EnumFacing.func_176741_a(world.field_73012_v));
		if(amount > 0)
		{
			setOreCluster(pos, randomore, world, amount);
		}
	}

	/**
	 * Generate the specified feature in the world
	 */
	@Override
	public boolean func_180709_b(World worldIn, Random rand, BlockPos position)
	{
		Block randomOre = generatedOres.get(rand.nextInt(generatedOres.size())); //Random ore from the list
		int numberOfBlocks = clusterSizes.get(randomOre);
		position = position.func_177982_a(7, 0, 7).func_185334_h();
		// With 0 to 67 from nextInt(68), the start ends up 32 to 99 blocks above the shifted
		// position.
		position = position.func_177981_b(32).func_177981_b(rand.nextInt(68)); //Random height, then descend to the first non-air block

		IBlockState blockState = worldIn.func_180495_p(position);
		while(blockState == Blocks.field_150350_a.func_176223_P())
		{
			position = position.func_177977_b();
			blockState = worldIn.func_180495_p(position);
		}
		setOreCluster(position, randomOre.func_176223_P(), worldIn, numberOfBlocks);
		return true;
	}

}
