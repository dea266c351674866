/*
 * Container bound to a tile entity: func_75134_a first runs Container2's handling, then calls
 * func_70296_d on that tile entity.
 */
package tornetro.finestuff.basics;

import tornetro.satako.Container2;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

public class ItemHandlerContainer extends Container2 {

	TileEntity tileEntity;

	public ItemHandlerContainer(TileEntity owner) {
		// owner must not be null, because func_75134_a dereferences it.
		this.tileEntity = owner;
	}
	
	@Override
	public void func_75134_a(EntityPlayer playerIn) {
        super.func_75134_a(playerIn);
        this.tileEntity.func_70296_d();
    }
}
