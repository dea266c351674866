// Stand-in for Minecraft 1.12.2: the item form of a block; using it places the block.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	protected final Block field_150939_a;

	public ItemBlock(Block block) {
		this.field_150939_a = block;
		Item.BLOCK_TO_ITEM.put(block, this);
	}

	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		IBlockState there = worldIn.func_180495_p(pos);
		if (!there.func_177230_c().func_176200_f(worldIn, pos)) pos = pos.func_177972_a(facing);
		ItemStack stack = player.func_184586_b(hand);
		// Unlike Minecraft, no edit-permission or may-place check comes before placing, so FAIL
		// comes only for an empty stack.
		if (stack.func_190926_b()) return EnumActionResult.FAIL;
		int meta = this.func_77647_b(stack.func_77960_j());
		IBlockState state = this.field_150939_a.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, meta, player, hand);
		if (this.placeBlockAt(stack, player, worldIn, pos, facing, hitX, hitY, hitZ, state)) {
			// No placement sound, unlike Minecraft.
			stack.func_190918_g(1);
		}
		return EnumActionResult.SUCCESS;
	}

	public String func_77667_c(ItemStack stack) {
		return this.field_150939_a.func_149739_a();
	}

	public String func_77658_a() {
		return this.field_150939_a.func_149739_a();
	}

	public String func_77653_i(ItemStack stack) {
		String name = this.field_150939_a.func_149732_F();
		return name.equals(this.field_150939_a.func_149739_a() + ".name") ? super.func_77653_i(stack) : name;
	}

	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
		this.field_150939_a.func_190948_a(stack, worldIn, tooltip, flagIn);
	}

	public Block func_179223_d() {
		return this.field_150939_a;
	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState) {
		if (!world.func_180501_a(pos, newState, 11)) return false;
		IBlockState state = world.func_180495_p(pos);
		if (state.func_177230_c() == this.field_150939_a) {
			// Unlike Minecraft, block entity data on the stack is not applied.
			this.field_150939_a.func_180633_a(world, pos, state, player, stack);
		}
		return true;
	}
}
