// Stand-in for Forge 1.12.2: events about a block at a position (break, drops, neighbour notify).
package net.minecraftforge.event.world;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event
{
	private final World world;
	private final BlockPos pos;
	private final IBlockState state;

	public BlockEvent(World world, BlockPos pos, IBlockState state)
	{
		this.pos = pos;
		this.world = world;
		this.state = state;
	}

	public World getWorld()
	{
		return world;
	}

	public BlockPos getPos()
	{
		return pos;
	}

	public IBlockState getState()
	{
		return state;
	}

	public static class HarvestDropsEvent extends BlockEvent
	{
		private final int fortuneLevel;
		private final List<ItemStack> drops;
		private final boolean isSilkTouching;
		private float dropChance;
		private final EntityPlayer harvester;

		public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, int fortuneLevel, float dropChance, List<ItemStack> drops, EntityPlayer harvester, boolean isSilkTouching)
		{
			super(world, pos, state);
			this.fortuneLevel = fortuneLevel;
			this.setDropChance(dropChance);
			this.drops = drops;
			this.isSilkTouching = isSilkTouching;
			this.harvester = harvester;
		}

		public int getFortuneLevel()
		{
			return fortuneLevel;
		}

		public List<ItemStack> getDrops()
		{
			return drops;
		}

		public boolean isSilkTouching()
		{
			return isSilkTouching;
		}

		public float getDropChance()
		{
			return dropChance;
		}

		public void setDropChance(float dropChance)
		{
			this.dropChance = dropChance;
		}

		public EntityPlayer getHarvester()
		{
			return harvester;
		}
	}

	@Cancelable
	public static class BreakEvent extends BlockEvent
	{
		private final EntityPlayer player;
		private int exp;

		public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player)
		{
			super(world, pos, state);
			this.player = player;
			// Always 0 here; Forge's constructor sets it from the block's experience drop for the
			// fortune level of the player's main-hand item, or 0 when the player can't harvest the
			// block or silk-touches it.
			this.exp = 0;
		}

		public EntityPlayer getPlayer()
		{
			return player;
		}

		public int getExpToDrop()
		{
			return this.isCanceled() ? 0 : exp;
		}

		public void setExpToDrop(int exp)
		{
			this.exp = exp;
		}
	}

	@Cancelable
	public static class NeighborNotifyEvent extends BlockEvent
	{
		private final EnumSet<EnumFacing> notifiedSides;
		private final boolean forceRedstoneUpdate;

		public NeighborNotifyEvent(World world, BlockPos pos, IBlockState state, EnumSet<EnumFacing> notifiedSides, boolean forceRedstoneUpdate)
		{
			super(world, pos, state);
			this.notifiedSides = notifiedSides;
			this.forceRedstoneUpdate = forceRedstoneUpdate;
		}

		public EnumSet<EnumFacing> getNotifiedSides()
		{
			return notifiedSides;
		}

		public boolean getForceRedstoneUpdate()
		{
			return forceRedstoneUpdate;
		}
	}
}
