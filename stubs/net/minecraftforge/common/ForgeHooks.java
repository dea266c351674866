// Stand-in for Forge 1.12.2: hooks that vanilla code calls to fire events and ask tool rules.
package net.minecraftforge.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ForgeHooks
{
	public static boolean canToolHarvestBlock(IBlockAccess world, BlockPos pos, ItemStack stack)
	{
		IBlockState state = world.func_180495_p(pos);
		// This stub reads the tool from the stored block state, while Forge first converts it with
		// getActualState at the position.
		String tool = state.func_177230_c().getHarvestTool(state);
		if (stack.func_190926_b() || tool == null)
			return false;
		int toolLevel = stack.func_77973_b().getHarvestLevel(stack, tool, null, null);
		if (toolLevel < 0)
			return false;
		return toolLevel >= state.func_177230_c().getHarvestLevel(state);
	}

	public static void onLivingSetAttackTarget(EntityLivingBase entity, EntityLivingBase target)
	{
		MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(entity, target));
	}

	// True when the update was cancelled.
	public static boolean onLivingUpdate(EntityLivingBase entity)
	{
		return MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
	}

	public static void onLivingJump(EntityLivingBase entity)
	{
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
	}

	public static PlayerInteractEvent.LeftClickBlock onLeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, Vec3d hitVec)
	{
		PlayerInteractEvent.LeftClickBlock evt = new PlayerInteractEvent.LeftClickBlock(player, pos, face, hitVec);
		MinecraftForge.EVENT_BUS.post(evt);
		return evt;
	}
}
