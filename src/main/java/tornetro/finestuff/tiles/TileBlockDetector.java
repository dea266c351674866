/*
 * Scans one block per tick along the detector's facing, at currentDistance from 1 up to distance,
 * and checks that block's name against the targets in modes. A true value asks for a
 * case-insensitive exact match, and false for a case-insensitive substring match. With
 * considermetadata set, a name match also needs the block's metadata to equal targetMetadata.
 * While nothing matches, the scan steps one block farther per tick and wraps back to 1. On a match
 * it stays on that block. A change in the result is written to the block's hasDetected property
 * and announced to neighbours.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.basics.BlockDirectional;
import tornetro.finestuff.blocks.BlockBlockDetector;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.Tools;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public class TileBlockDetector extends GeneralTileEntity implements ITickable {

	/**
	 * NBT keys; blockName and mode end with a space, so target i is stored under "Block name " + i
	 * and "Mode " + i.
	 */
	final String state = "State", range = "Range", currentDist = "Current distance", considermeta = "Consider metadata", meta = "Metadata", blockName = "Block name ", targetAmount = "Target amount", mode = "Mode ", prevState = "Previous state";
	public TreeMap<String, Boolean> modes = new TreeMap<String, Boolean>();
	public short distance = 1;
	public short currentDistance = 1;
	public int targetMetadata;
	public boolean detected;
	public boolean considermetadata;
	public boolean prevstate;
	final boolean EXACTMATCH = true;

	@Override
	public void func_73660_a() {
		BlockPos thispos = func_174877_v();
		IBlockState thisstate = field_145850_b.func_180495_p(thispos);
		Block block = thisstate.func_177230_c();
		// Runs only while the block at this position is a BlockBlockDetector, whose DIRECTION
		// gives the scan axis.
		if (block instanceof BlockBlockDetector) {
			EnumFacing facing = thisstate.func_177229_b(BlockDirectional.DIRECTION);
			BlockPos thatpos = thispos.func_177967_a(facing, currentDistance);
			IBlockState thatstate = field_145850_b.func_180495_p(thatpos);
			Block thatblock = thatstate.func_177230_c();
			String thatname = Tools.getBlockName(thatstate);
			int metadata = thatblock.func_176201_c(thatstate);
			if (!modes.isEmpty()) {
				// Targets are visited in the TreeMap's sorted key order, and the first name match
				// decides. With considermetadata, a name match whose metadata differs gives false
				// and stops the loop without checking later targets. A non-matching target sets
				// false and the loop moves on. For example, {"log"=false} matches any name
				// containing "log".
				for (String name : modes.keySet()) {
					Boolean mode = modes.get(name);
					if ((mode && name.toLowerCase().equals(thatname.toLowerCase())) || (!mode && thatname.toLowerCase().contains(name.toLowerCase()))) {
						if (considermetadata) {
							if (metadata == targetMetadata) {
								detected = true;
								break;
							}
							detected = false;
							break;
						}
						else {
							detected = true;
							break;
						}
					}
					detected = false;
				}
			}
			else detected = false;
			// With distance 3 and no match, currentDistance goes 1, 2, 3, 1, ...; once something
			// is found, it stops advancing.
			if (!detected) {
                currentDistance++;
                if (currentDistance > distance) {
                    currentDistance = 1;
                }
            }
			// prevstate keeps the block state write and func_175685_c call to ticks where the
			// result actually changes.
			if (prevstate != detected) {
                field_145850_b.func_175656_a(thispos, thisstate.func_177226_a(BlockBlockDetector.hasDetected, detected));
                field_145850_b.func_175685_c(thispos, func_145838_q(), false);
                prevstate = detected;
            }
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tagcomp) {
		super.func_189515_b(tagcomp);
		tagcomp.func_74757_a(state, detected);
		tagcomp.func_74777_a(range, distance);
		tagcomp.func_74777_a(currentDist, currentDistance);
		tagcomp.func_74757_a(considermeta, considermetadata);
		tagcomp.func_74757_a(prevState, prevstate);
		tagcomp.func_74768_a(meta, targetMetadata);
		// Targets are written with consecutive indices in sorted order, and the count goes under
		// targetAmount so reading knows how many to fetch.
		int targetnumber = 0;
		for(Map.Entry<String, Boolean> entry : modes.entrySet()) {
			tagcomp.func_74778_a(blockName + targetnumber, entry.getKey());
			tagcomp.func_74757_a(mode + targetnumber, entry.getValue());
			targetnumber++;
		}
		tagcomp.func_74777_a(targetAmount, (short)modes.size());
		return tagcomp;
	}

	@Override
	public void func_145839_a(NBTTagCompound tagCompound) {
		super.func_145839_a(tagCompound);
		detected = tagCompound.func_74767_n(state);
		distance = tagCompound.func_74765_d(range);
		currentDistance = tagCompound.func_74765_d(currentDist);
		considermetadata = tagCompound.func_74767_n(considermeta);
		targetMetadata = tagCompound.func_74762_e(meta);
		prevstate = tagCompound.func_74767_n(prevState);
		short targetamount = tagCompound.func_74765_d(targetAmount);
		// Each stored pair is put into modes keyed by name; a missing count reads as 0 and adds
		// nothing.
		for(short i = 0; i < targetamount; i++) modes.put(tagCompound.func_74779_i(blockName + i), tagCompound.func_74767_n(mode + i));
	}
}
