// Stand-in for Forge 1.12.2: events around the decoration of one chunk of a biome.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class DecorateBiomeEvent extends Event
{
	private final World world;
	private final Random rand;
	private final BlockPos pos;

	public DecorateBiomeEvent(World world, Random rand, BlockPos pos)
	{
		this.world = world;
		this.rand = rand;
		this.pos = pos;
	}

	public World getWorld()
	{
		return world;
	}

	public Random getRand()
	{
		return rand;
	}

	public BlockPos getPos()
	{
		return pos;
	}

	public ChunkPos getChunkPos()
	{
		return new ChunkPos(pos);
	}

	public static class Pre extends DecorateBiomeEvent
	{
		public Pre(World world, Random rand, BlockPos pos)
		{
			super(world, rand, pos);
		}
	}

	public static class Post extends DecorateBiomeEvent
	{
		public Post(World world, Random rand, BlockPos pos)
		{
			super(world, rand, pos);
		}
	}

	@Event.HasResult
	public static class Decorate extends DecorateBiomeEvent
	{
		public static enum EventType
		{
			BIG_SHROOM, CACTUS, CLAY, DEAD_BUSH, DESERT_WELL, LILYPAD, FLOWERS, FOSSIL, GRASS, ICE, LAKE_WATER, LAKE_LAVA, PUMPKIN, REED, ROCK, SAND, SAND_PASS2, SHROOM, TREE, CUSTOM
		}

		private final EventType type;

		public Decorate(World world, Random rand, BlockPos pos, EventType type)
		{
			super(world, rand, pos);
			this.type = type;
		}

		public EventType getType()
		{
			return type;
		}
	}
}
