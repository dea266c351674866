/*
 * Static helpers for opening a mod GUI at a block, scanning an item handler's slots, converting
 * between experience points and levels, and finding a block's powered side. addxpToPlayer reads
 * the total through getPlayerXP and splits it back with the two level conversions.
 */
package tornetro.finestuff;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;

public class FTTools
{
	/**
	 * Sends the block coordinates as the GUI arguments; returns true in every case.
	 */
	public static boolean openGui(EntityPlayer player, BlockPos pos, int guiId)
	{
		player.openGui(FT.instance, guiId, player.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}

	public static int countFreeSlots(IItemHandler itemHandler)
	{
		int free = 0;
		for (int i = 0; i < itemHandler.getSlots(); i++)
			if (itemHandler.getStackInSlot(i).func_190926_b())
				free++;
		return free;
	}

	/**
	 * Index of the first slot holding the same item, or -1.
	 */
	public static int findItemIn(IItemHandler itemHandler, ItemStack stack)
	{
		for (int i = 0; i < itemHandler.getSlots(); i++)
			if (!itemHandler.getStackInSlot(i).func_190926_b() && itemHandler.getStackInSlot(i).func_77973_b() == stack.func_77973_b())
				return i;
		return -1;
	}

	/**
	 * Experience points needed to get from level 0 to the given level.
	 */
	public static int getExperienceForLevel(int level)
	{
		// Level 16 gives 256 + 96 = 352, level 17 gives 722.5 - 688.5 + 360 = 394, level 32 gives
		// 4608 - 5200 + 2220 = 1628.
		if (level <= 16)
			return level * level + 6 * level;
		if (level <= 31)
			return (int) (2.5 * level * level - 40.5 * level + 360);
		return (int) (4.5 * level * level - 162.5 * level + 2220);
	}

	public static int getLevelForExperience(int experience)
	{
		int level = 0;
		// Counts up while the next level's total fits: 400 points give 17, as level 18 needs 441;
		// below 7 gives 0.
		while (getExperienceForLevel(level + 1) <= experience)
			level++;
		return level;
	}

	public static int getPlayerXP(EntityPlayer player)
	{
		return getExperienceForLevel(player.field_71068_ca) + Math.round(player.field_71106_cc * player.func_71050_bK());
	}

	public static void addxpToPlayer(EntityPlayer player, int amount)
	{
		int experience = getPlayerXP(player) + amount;
		player.field_71067_cb = experience;
		player.field_71068_ca = getLevelForExperience(experience);
		// Uses the level just set: a total of 400 leaves 6 points over level 17's base.
		player.field_71106_cc = (float) (experience - getExperienceForLevel(player.field_71068_ca)) / (float) player.func_71050_bK();
	}

	/**
	 * The side from which the position receives redstone power, or null.
	 */
	public static EnumFacing getIncomingPower(World world, BlockPos pos)
	{
		return getIncomingPower(world, pos, null);
	}

	/**
	 * As above, leaving out power that comes from blocks of the given kind.
	 */
	public static EnumFacing getIncomingPower(World world, BlockPos pos, Block ignored)
	{
		// Scans facings in array order and returns the first powered one, so only one of several
		// powered sides is reported.
		for (EnumFacing facing : EnumFacing.field_82609_l)
		{
			BlockPos neighbour = pos.func_177972_a(facing);
			if (ignored != null && world.func_180495_p(neighbour).func_177230_c() == ignored)
				continue;
			if (world.func_175651_c(neighbour, facing) > 0)
				return facing;
		}
		return null;
	}
}
