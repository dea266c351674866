/*
 * Tickable tile entity whose update method does nothing on any tick.
 */
package tornetro.finestuff.tiles;

import tornetro.satako.GeneralTileEntity;

import net.minecraft.util.ITickable;

public class TileSlotDetector extends GeneralTileEntity implements ITickable {
	
	public TileSlotDetector() {}

	@Override
	public void func_73660_a()
	{
		
	}
}
