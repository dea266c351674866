/*
 * Logic tile holding a delay and a boolean state, both written to and read back from NBT.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.basics.TileLogicEntity;

import net.minecraft.nbt.NBTTagCompound;

public class TileDelayCircuit extends TileLogicEntity {
    public int delay = 20;
    public boolean state;
    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        compound.func_74757_a("State", this.state);
        compound.func_74768_a("Delay",this.delay);
        return super.func_189515_b(compound);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // A tag without Delay reads back as 0, not the default 20.
        this.delay = compound.func_74762_e("Delay");
        this.state = compound.func_74767_n("State");

    }
}
