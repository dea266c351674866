// Stand-in for the satako library: the shared bounding boxes of pipes and cables.
package tornetro.satako;

import net.minecraft.util.math.AxisAlignedBB;

public interface Pipe {

	double MIN = 5.0D / 16.0D;
	double MAX = 11.0D / 16.0D;

	AxisAlignedBB STANDALONE = new AxisAlignedBB(MIN, MIN, MIN, MAX, MAX, MAX);
	AxisAlignedBB UPBOX = new AxisAlignedBB(MIN, MAX, MIN, MAX, 1.0D, MAX);
	AxisAlignedBB DOWNBOX = new AxisAlignedBB(MIN, 0.0D, MIN, MAX, MIN, MAX);
	AxisAlignedBB NORTHBOX = new AxisAlignedBB(MIN, MIN, 0.0D, MAX, MAX, MIN);
	AxisAlignedBB SOUTHBOX = new AxisAlignedBB(MIN, MIN, MAX, MAX, MAX, 1.0D);
	AxisAlignedBB WESTBOX = new AxisAlignedBB(0.0D, MIN, MIN, MIN, MAX, MAX);
	AxisAlignedBB EASTBOX = new AxisAlignedBB(MAX, MIN, MIN, 1.0D, MAX, MAX);
}
