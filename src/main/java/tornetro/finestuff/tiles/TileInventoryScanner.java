/*
 * Keeps a list of block positions in connections and saves it with the tile's data. Each position
 * is written as a packed long under CONNECTION plus its index, and the count goes under AMOUNT. On
 * load the entries are read back in the same order.
 */
package tornetro.finestuff.tiles;

import tornetro.satako.GeneralTileEntity;
import tornetro.satako.UniqueList;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class TileInventoryScanner extends GeneralTileEntity {
    public UniqueList<BlockPos> connections = new UniqueList<>(6);
    private static final String CONNECTION = "Block connection_";
    private static final String AMOUNT = "Amount";

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        for (int i = 0; i < connections.size(); i++)
            compound.func_74772_a(CONNECTION + i, connections.get(i).func_177986_g());
        compound.func_74777_a(AMOUNT, (short) connections.size());
        return super.func_189515_b(compound);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        // The keys run from CONNECTION+0 to CONNECTION+(amount-1), matching the save loop; a
        // missing AMOUNT reads as 0 and adds nothing.
        short amount = compound.func_74765_d(AMOUNT);
        for (int i = 0; i < amount; i++)
            connections.add(BlockPos.func_177969_a(compound.func_74763_f(CONNECTION + i)));
    }

}
