/*
 * Implements a delay that outputs a short pulse. A powered input schedules a tick after the tile's
 * delay, that tick turns the output on, and a follow-up tick two ticks later turns it off. Output
 * power comes only from the side opposite DIRECTION.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockWithLogicDirectional;
import tornetro.finestuff.basics.TileLogicEntity;
import tornetro.finestuff.tiles.TileDelayCircuit;
import tornetro.satako.Functions;
import tornetro.satako.Tools;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockDelayCircuit extends BlockWithLogicDirectional {
    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand){
        TileDelayCircuit delayCircuit=(TileDelayCircuit)worldIn.func_175625_s(pos);
        // Each tick flips the state and notifies neighbours, and turning on schedules the off
        // tick: with delay 4, an input at tick 0 gives output from tick 4 to tick 6.
        delayCircuit.state = !delayCircuit.state;
        worldIn.func_175685_c(pos,state.func_177230_c(),false);
        if(delayCircuit.state)
            worldIn.func_175684_a(pos,this,2);
    }

    @Override
    public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack){
        // fromPlayer is true unless the placer is sneaking
        orientate(worldIn, pos, state, placer, !placer.func_70093_af());
    }

    @Override
    @Nullable
    public TileLogicEntity createTileEntity(World world, IBlockState state) {
        return new TileDelayCircuit();
    }

    @Override
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        TileDelayCircuit delayCircuit=(TileDelayCircuit)blockAccess.func_175625_s(pos);
        // Gives 15 on the side opposite DIRECTION while state is true, and 0 on every other side
        // or when the state is false.
        return side==blockState.func_177229_b(DIRECTION).func_176734_d()?delayCircuit.state? 15 : 0  : 0;
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos){
        // Ignores updates from blocks of this type, and schedules the delayed tick only when
        // Functions.isDirectionalBlockPowered reports power from fromPos.
        if(blockIn!=this) {
            if (Functions.isDirectionalBlockPowered(state.func_177229_b(DIRECTION), pos, fromPos, worldIn)) {
                TileDelayCircuit tileDelayCircuit=(TileDelayCircuit) worldIn.func_175625_s(pos);
                worldIn.func_175684_a(pos, this, tileDelayCircuit.delay);
            }
        }
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        boolean handled = super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
        // Client GUI 51 opens only if the superclass did not handle the click.
        if(!handled)
            Tools.openClientGui(worldIn,playerIn,51,pos,FT.instance);
        return true;
    }

}
