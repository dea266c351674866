/*
 * Fire-starting item that targets the space in front of the clicked face and, if that space is
 * air, tries to place FT.flame there and in its six neighbours. The client only checks whether any
 * placement is allowed and plays a sound, while the server places the flames and damages the
 * stack. PASS is returned when the space is not air or nothing can be placed.
 */
package tornetro.finestuff.items;

import tornetro.finestuff.FT;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemIgniter extends Item {

    @Override
    public EnumActionResult func_180614_a(EntityPlayer playerIn, World worldIn, BlockPos pos,
                                          EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Works on the block next to the clicked face, e.g. clicking the top of a block at y 64
        // targets y 65.
        pos = pos.func_177972_a(facing);
        if (worldIn.func_175623_d(pos)) {
            if (worldIn.field_72995_K) {
                boolean playSound = false;
                if (worldIn.func_190527_a(FT.flame, pos, false, facing, playerIn)) {
                    playSound = true;
                }
                // The client stops at the first allowed neighbour, since it only needs to know
                // whether to play the sound.
                if (!playSound) {
                    for (EnumFacing side : EnumFacing.field_82609_l) {
                        BlockPos sidepos = pos.func_177972_a(side);
                        if (worldIn.func_190527_a(FT.flame, sidepos, false, side, playerIn)) {
                            playSound = true;
                            break;
                        }
                    }
                }
                if (playSound) {
                    float pitch = field_77697_d.nextFloat();
                    // Pitch is a random float capped at 0.6, e.g. 0.85 plays at 0.6 and 0.3 plays
                    // at 0.3; volume is fixed at 0.6.
                    worldIn.func_184133_a(playerIn, pos, SoundEvents.field_187616_bj, SoundCategory.PLAYERS, 0.6f, pitch > 0.6f ? 0.6f : pitch);
                    return EnumActionResult.SUCCESS;
                }
            } else {
                boolean ignited = false;
                if (worldIn.func_190527_a(FT.flame, pos, false, facing, playerIn)) {
                    worldIn.func_175656_a(pos, FT.flame.func_176223_P());
                    ignited = true;
                }
                // Unlike the client, the server tries every neighbour and places a flame in each
                // allowed one, even when the centre failed.
                for (EnumFacing side : EnumFacing.field_82609_l) {
                    BlockPos sidepos = pos.func_177972_a(side);
                    if (worldIn.func_190527_a(FT.flame, sidepos, false, side, playerIn)) {
                        worldIn.func_175656_a(sidepos, FT.flame.func_176223_P());
                        ignited = true;
                    }
                }
                if (ignited) {
                    // The stack takes 1 damage per use, however many flames were placed.
                    playerIn.func_184586_b(hand).func_77972_a(1, playerIn);
                    return EnumActionResult.SUCCESS;
                }
            }
        }
        return EnumActionResult.PASS;
    }
}
