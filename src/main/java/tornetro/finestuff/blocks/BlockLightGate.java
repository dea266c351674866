/*
 * A block whose light opacity follows a single powered flag: 0 while powered and 255 otherwise.
 * The flag is stored as metadata 1 or 0. On server worlds, every neighbour change reads
 * func_175640_z at the block's own position and writes the flag back with update flag 2.
 */
package tornetro.finestuff.blocks;

import tornetro.satako.DefaultBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class BlockLightGate extends DefaultBlock {
    /**
     * Static and assigned only inside func_180661_e, so it stays null until that method runs; each
     * call replaces it with a new property instance.
     */
    static PropertyBool powered;
    public BlockLightGate(){
        super(Material.field_151592_s);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(powered,false));
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        powered = PropertyBool.func_177716_a("ispowered");
        return new BlockStateContainer(this,powered);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        boolean on = state.func_177229_b(powered);
        return on?1:0;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(powered,meta==1);
    }

    @Override
    public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) {
        boolean on = state.func_177229_b(powered);
        // Powered lets light pass fully (0), while unpowered blocks it completely (255).
        return on?0:255;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }
    public boolean func_149662_c(IBlockState state) {
        return false;
    }
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        // Returns false when the block at pos offset by side.func_176730_m() is another
        // BlockLightGate, and true for any other neighbour.
        return !(blockAccess.func_180495_p(pos.func_177971_a(side.func_176730_m())).func_177230_c() instanceof BlockLightGate);
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // Only server worlds update the flag, and the state is written whether or not the value
        // changed.
        if (worldIn instanceof WorldServer){
            if (worldIn.func_175640_z(pos))
                worldIn.func_180501_a(pos, state.func_177226_a(powered,true), 2);
            else
                worldIn.func_180501_a(pos, state.func_177226_a(powered,false), 2);
        }
    }

    @Override
    public boolean func_185481_k(IBlockState state) {
        return true;
    }
}
