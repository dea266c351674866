/*
 * Runs a fake player owned by the TilePlayerSimulator tile from a block tick that reschedules
 * itself: placement aims the player along DIRECTION, the first tick is scheduled 20 ticks after
 * the block is added, and each tick acts and then schedules the next after updateRate ticks. An
 * action puts the tile's right-hand slot into the player's main hand, right- or left-clicks the
 * block in front, writes the held stack back and can pull nearby dropped items into the tile's
 * item handler. Breaking the block drops both inventories and takes the fake player out of the
 * world's player list.
 */
package tornetro.finestuff.blocks;

import tornetro.finestuff.EntityFakePlayer;
import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.basics.BlockDirectional;
import tornetro.finestuff.tiles.TilePlayerSimulator;
import tornetro.satako.Tools;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * The player simulator: every updateRate ticks its fake player clicks the block in front of it with
 * the right-hand item, and may pick up the items lying there. Settings are on screen 28.
 */
public class BlockPlayerSimulator extends BlockDirectional {

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		super.func_180633_a(worldIn, pos, state, placer, stack);
		TileEntity tileEntity = worldIn.func_175625_s(pos);
		// The fake player looks the way the block faces.
		if(tileEntity instanceof TilePlayerSimulator && ((TilePlayerSimulator)tileEntity).fakePlayer != null) {
			EntityFakePlayer fakePlayer = ((TilePlayerSimulator)tileEntity).fakePlayer;
			EnumFacing facing = worldIn.func_180495_p(pos).func_177229_b(DIRECTION);
			// Yaw follows the facing's horizontal angle and is 0 for up or down.
			fakePlayer.field_70177_z = facing.func_176740_k().func_176722_c() ? facing.func_185119_l() : 0;
			// Pitch -90 looks straight up and 90 straight down; horizontal facings look level.
			fakePlayer.field_70125_A = facing == EnumFacing.UP ? -90 : facing == EnumFacing.DOWN ? 90 : 0;
		}
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
		// Only the server starts the tick chain; each tick then schedules the next one.
		if(!worldIn.field_72995_K)
			worldIn.func_175684_a(pos, this, 20);
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
		TileEntity tileEntity = worldIn.func_175625_s(pos);
		// On the client, or when the tile is missing or of another type, the method returns before
		// rescheduling, which ends the chain.
		if(worldIn.field_72995_K || !(tileEntity instanceof TilePlayerSimulator))
			return;
		TilePlayerSimulator simulator = (TilePlayerSimulator)tileEntity;
		if(simulator.fakePlayer != null)
			act(worldIn, pos, state.func_177229_b(DIRECTION), simulator);
		// An updateRate of 0 or less still gives a delay of one tick, so the chain keeps running.
		worldIn.func_175684_a(pos, this, Math.max(1, simulator.updateRate));
	}

	private void act(World world, BlockPos pos, EnumFacing facing, TilePlayerSimulator simulator) {
		EntityFakePlayer player = simulator.fakePlayer;
		BlockPos target = pos.func_177972_a(facing);
		EnumFacing side = facing.func_176734_d();
		// The hand is refilled from the slot before every action, so edits made to the slot
		// between ticks take effect.
		player.func_184611_a(EnumHand.MAIN_HAND, simulator.rightHand.getStackInSlot(0));
		ItemStack held = player.func_184614_ca();
		IBlockState targetState = world.func_180495_p(target);
		if(simulator.rightClick) {
			// As a player's right click: the block is used first, unless a sneaking player holds an
			// item; otherwise the item is used on the block, or in the air.
			boolean used = (!player.func_70093_af() || held.func_190926_b())
					&& targetState.func_177230_c().func_180639_a(world, target, targetState, player, EnumHand.MAIN_HAND, side, 0.5F, 0.5F, 0.5F);
			// When the block did not take the click and using the item on the block did not
			// succeed, the item is used in the air and the stack that use returns replaces the
			// hand.
			if(!used && !held.func_190926_b()
					&& held.func_77973_b().func_180614_a(player, world, target, EnumHand.MAIN_HAND, side, 0.5F, 0.5F, 0.5F) != EnumActionResult.SUCCESS)
				player.func_184611_a(EnumHand.MAIN_HAND, held.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND).func_188398_b());
		} else {
			// A left click on the target's face that points back at the simulator.
			player.field_71134_c.func_180784_a(target, side);
		}
		// Whatever the player now holds, including an empty or changed stack, is written back to
		// the slot.
		simulator.rightHand.setStackInSlot(0, player.func_184614_ca());
		if(simulator.pickupItems) {
			// The target's block box is grown by one in every direction, giving a 3x3x3 area
			// centred on the target.
			for(EntityItem item : world.func_72872_a(EntityItem.class, new AxisAlignedBB(target).func_186662_g(1))) {
				// The insert really happens, not as a simulation; an item that fits entirely is
				// removed, and otherwise the part that did not fit becomes its new stack and stays
				// on the ground.
				ItemStack rest = ItemHandlerHelper.insertItem(simulator.itemHandler, item.func_92059_d(), false);
				if(rest.func_190926_b())
					item.func_70106_y();
				else
					item.func_92058_a(rest);
			}
		}
		// Marks the tile changed so the slot and inventory changes are saved.
		simulator.func_70296_d();
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		// The screen opens only if the parent did not handle the click; true is returned either
		// way.
		if(!super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ))
			playerIn.openGui(FT.instance, FTGUIHandler.PLAYER_SIMULATOR, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return true;
	}

	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
		TileEntity tileEntity = worldIn.func_175625_s(pos);
		if(tileEntity instanceof TilePlayerSimulator) {
			TilePlayerSimulator simulator = (TilePlayerSimulator)tileEntity;
			for(int i = 0; i < simulator.itemHandler.getSlots(); i++)
				Tools.spawnItemInWorld(simulator.itemHandler.getStackInSlot(i), worldIn, pos);
			Tools.spawnItemInWorld(simulator.rightHand.getStackInSlot(0), worldIn, pos);
			// Everything is read from the tile before the parent's breakBlock, which runs last.
			worldIn.field_73010_i.remove(simulator.fakePlayer);
		}
		super.func_180663_b(worldIn, pos, state);
	}

	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	@Override
	@Nullable
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TilePlayerSimulator();
	}
}
