/*
 * Drives a logic block whose TileClock2 either flips its switchedOn flag on every scheduled tick
 * (toggle true) or sets it from the direct-power check (toggle false). Neighbour changes schedule
 * those ticks one tick ahead. The output side depends on DIRECTION and the tile's pulsing flag.
 * Activation that the superclass does not handle opens client GUI 49.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockWithLogicDirectional;
import tornetro.finestuff.basics.TileLogicEntity;
import tornetro.finestuff.tiles.TileClock2;
import tornetro.satako.Functions;
import tornetro.satako.Tools;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockClock2 extends BlockWithLogicDirectional {
    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        boolean handled = super.func_180639_a(worldIn,pos,state,playerIn,hand,facing,hitX,hitY,hitZ);
        if(!handled)
            Tools.openClientGui(worldIn,playerIn,49, pos, FT.instance);
        return true;
    }

    @Override
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand){
        TileClock2 clock2=(TileClock2)worldIn.func_175625_s(pos);
        if(clock2!=null){
            if(clock2.toggle){ //oscillator
                // In toggle mode each scheduled tick inverts switchedOn, so two ticks bring it
                // back to where it started.
                clock2.switchedOn = !clock2.switchedOn;
            }
            else{ //pulse generator
                // Here switchedOn is true only when the value from Tools.isBlockDirectlyPowered
                // equals the side opposite DIRECTION.
                clock2.switchedOn =
                        Tools.isBlockDirectlyPowered(worldIn, pos)==state.func_177229_b(DIRECTION).func_176734_d();
            }
        }

    }

    @Override
    @Nullable
    public TileLogicEntity createTileEntity(World world, IBlockState state) {
        return new TileClock2();
    }

    @Override
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        TileClock2 clock2=(TileClock2)blockAccess.func_175625_s(pos);
        if(clock2!=null){
            // While pulsing, every side gives 15 except the DIRECTION side, which gives 0; when
            // not pulsing, or when the tile is missing, every side gives 0.
            if(clock2.pulsing)
                if(side==blockState.func_177229_b(DIRECTION))
                    return 0;
                else return 15;
            else return 0;
        }

        return 0;
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos thisPosition, Block blockIn, BlockPos fromPos){
        // Changes caused by another block of this type are ignored. In toggle mode a tick is
        // scheduled only when Functions.isDirectionalBlockPowered reports power from fromPos;
        // otherwise every change schedules one, one tick later.
        if(blockIn!=this) {
            EnumFacing facing = state.func_177229_b(DIRECTION);
            TileClock2 tileLogicEntity = (TileClock2) worldIn.func_175625_s(thisPosition);
            if(tileLogicEntity!=null){
                if(tileLogicEntity.toggle) {
                    if(Functions.isDirectionalBlockPowered(facing, thisPosition, fromPos, worldIn))
                        worldIn.func_175684_a(thisPosition, this, 1);
                }else
                worldIn.func_175684_a(thisPosition, this, 1);
            }
        }
    }

    @Override
    protected void orientate(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, boolean fromPlayer){
        // Passes the inverted fromPlayer flag on to the superclass orientation.
        super.orientate(worldIn,pos,state,placer,!fromPlayer);
    }

}
