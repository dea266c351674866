/*
 * Holds an experience pool as a point total, a whole level count and a fraction of the current
 * level. addExperience caps the added points at the int limit, turns them into a fraction of the
 * current level's bar and carries whole levels over. The four short constants are mode codes that
 * this class defines but does not use itself.
 */
package tornetro.finestuff.tiles;

import tornetro.satako.GeneralTileEntity;

import javax.annotation.Nonnull;

import net.minecraft.nbt.NBTTagCompound;

public class TileEXPStorage extends GeneralTileEntity
{
	public static final short STORE_ALL = 0;
	public static final short RETRIEVE_ALL = 1;
	public static final short STORE_SPECIFIC = 2;
	public static final short RETRIEVE_SPECIFIC = 3;
	
	public int totalExperience;
	public int totalLevels;
	public float partialLevel;
	private final String EXPERIENCE_AMOUNT = "Amount";
	private final String LEVEL_AMOUNT = "Levels";
	private final String PARTIAL_LEVEL = "Partial level";
	
	@Nonnull @Override public NBTTagCompound func_189515_b(@Nonnull NBTTagCompound compound)
	{
		compound.func_74776_a(PARTIAL_LEVEL, partialLevel);
		compound.func_74768_a(EXPERIENCE_AMOUNT, totalExperience);
		compound.func_74768_a(LEVEL_AMOUNT, totalLevels);
		return super.func_189515_b(compound);
	}
	
	@Override public void func_145839_a(NBTTagCompound compound)
	{
		totalExperience = compound.func_74762_e(EXPERIENCE_AMOUNT);
		totalLevels = compound.func_74762_e(LEVEL_AMOUNT);
		partialLevel = compound.func_74760_g(PARTIAL_LEVEL);
		super.func_145839_a(compound);
	}
	
	public float addExperience(int value)
	{
		// The cap keeps totalExperience at or below Integer.MAX_VALUE; with 100 stored, at most
		// MAX_VALUE - 100 is accepted.
		int room = Integer.MAX_VALUE - totalExperience;
		
		if (value > room) value = room;
		
		partialLevel += (float) value / xpBarCap(totalLevels);
		totalExperience += value;
		
		// Turns the excess back into points at the old level's cap, adds a level, then rescales by
		// the new cap. At level 0, adding 10 gives 10/7 ≈ 1.43; the excess is 0.43*7 = 3 points,
		// and at level 1 that becomes 3/9 ≈ 0.33.
		while (partialLevel >= 1)
		{
			partialLevel = (partialLevel - 1) * xpBarCap(totalLevels);
			addExperienceLevels(1);
			partialLevel /= xpBarCap(totalLevels);
		}
		return 0;
	}
	
	/**
	 * If the level count drops below zero, the whole pool is reset to empty.
	 */
	private void addExperienceLevels(int levels)
	{
		totalLevels += levels;
		if (totalLevels < 0)
		{
			totalLevels = 0;
			partialLevel = 0;
			totalExperience = 0;
		}
	}
	
	/**
	 * Points per level: 7+2L below 15, 37+5(L-15) from 15 to 29, and 112+9(L-30) from 30 on; level
	 * 14 needs 35 and level 15 needs 37.
	 */
	private int xpBarCap(int totalLevels)
	{
		if (totalLevels >= 30) return 112 + (totalLevels - 30) * 9;
		else return totalLevels >= 15 ? 37 + (totalLevels - 15) * 5 : 7 + totalLevels * 2;
	}
	
	
}
