/*
 * Keeps one toggle flag, true by default, and stores it in the NBT compound under ACTIVATION_MODE,
 * writing before the superclass data and reading after it.
 */
package tornetro.finestuff.basics;

import tornetro.satako.GeneralTileEntity;

import net.minecraft.nbt.NBTTagCompound;

public class TileLogicEntity extends GeneralTileEntity{
	
	public boolean toggle = true;
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		nbt.func_74757_a(ACTIVATION_MODE, toggle);
		return super.func_189515_b(nbt);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		toggle = nbt.func_74767_n(ACTIVATION_MODE);
	}
	
	public static final String ACTIVATION_MODE = "Activation mode";
}
