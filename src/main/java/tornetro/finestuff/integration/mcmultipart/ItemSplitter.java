/*
 * Turns a block into two FT.cover items when the player uses this item on it, as long as
 * FT.panelsEnabled is set and the block's state passes three checks. The world changes (spawning
 * the stack, calling func_175698_g on the position and costing the held stack one point through
 * func_77972_a) run only when worldIn.field_72995_K is false. The sound and the SUCCESS result
 * happen either way.
 */
package tornetro.finestuff.integration.mcmultipart;

import tornetro.finestuff.FT;
import tornetro.satako.Tools;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemSplitter extends Item {
    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        IBlockState blockState;
        if(FT.panelsEnabled) {
            blockState = worldIn.func_180495_p(pos);
            // All three checks must pass; a func_185887_b result of exactly -1 rejects the block,
            // and any other value is accepted.
            if (blockState.func_185917_h() && blockState.func_185913_b() && blockState.func_185887_b(
                    worldIn, pos) != -1) {
                ItemStack itemStack = new ItemStack(FT.cover, 2);
                // An empty compound is attached, so the spawned stack carries a tag with no keys.
                NBTTagCompound tagCompound = new NBTTagCompound();
                itemStack.func_77982_d(tagCompound);
                if(!worldIn.field_72995_K) {
                    Tools.spawnItemInWorld(itemStack, worldIn, pos);
                    worldIn.func_175698_g(pos);
                    player.func_184586_b(hand).func_77972_a(1, player);
                }
                worldIn.func_184133_a(player, pos, blockState.func_177230_c().func_185467_w().func_185845_c(),
                        SoundCategory.BLOCKS, 0.9f, 0.7f);
                return EnumActionResult.SUCCESS;
            }
        } else {
            // With panels disabled the player gets a message, and the method falls through to
            // PASS.
            Tools.sendMessageToPlayer(player, "Fine Panels are disabled");
        }
        return EnumActionResult.PASS;
    }
}
