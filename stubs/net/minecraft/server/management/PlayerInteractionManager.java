// Stand-in for Minecraft 1.12.2 + Forge: how a server player interacts with the world (here only the reach distance).
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager
{
	public World field_73092_a;
	public EntityPlayerMP field_73090_b;
	private double standinReach = 5.0D;

	public PlayerInteractionManager(World worldIn)
	{
		this.field_73092_a = worldIn;
	}

	public double getBlockReachDistance()
	{
		return standinReach;
	}

	public void setBlockReachDistance(double distance)
	{
		this.standinReach = distance;
	}

	/** The player left-clicks a block (the left-click event may cancel); a creative player breaks it at once. (added by B) */
	public void func_180784_a(BlockPos pos, EnumFacing side)
	{
		Vec3d hit = new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
		if (ForgeHooks.onLeftClickBlock(field_73090_b, pos, side, hit).isCanceled())
		{
			return;
		}
		if (field_73090_b.func_184812_l_())
		{
			this.func_180237_b(pos);
		}
	}

	/** The player breaks a block: BreakEvent (cancel keeps the block), removal, then drops and experience unless creative. (added by B) */
	public boolean func_180237_b(BlockPos pos)
	{
		World world = field_73092_a;
		IBlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();
		if (block == Blocks.field_150350_a)
		{
			return false;
		}
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(world, pos, state, field_73090_b);
		if (MinecraftForge.EVENT_BUS.post(event))
		{
			return false;
		}
		TileEntity te = world.func_175625_s(pos);
		ItemStack held = field_73090_b.func_184614_ca();
		ItemStack copy = held.func_77946_l();
		block.func_176208_a(world, pos, state, field_73090_b);
		boolean removed = world.func_175698_g(pos);
		if (removed && !field_73090_b.func_184812_l_())
		{
			block.func_180657_a(world, field_73090_b, pos, state, te, copy);
			if (event.getExpToDrop() > 0)
			{
				block.func_180637_b(world, pos, event.getExpToDrop());
			}
		}
		return removed;
	}
}
