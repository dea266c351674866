/*
 * Handles right-clicks with a tool that either fills a box with one remembered block state or
 * pulls a box of blocks back into the player's inventory, chosen by the Mode index stored in the
 * stack's tag. All progress lives in the stack's NBTTagCompound under MARKED_BLOCK,
 * START_POSITION, INFORMED, MODE and "Upgrades", so each click reads and rewrites that tag.
 * Placement takes clicks in order: mark a block, set the start corner, then fill. Retrieval takes
 * a start click and a corner click. Each mode needs a specific item in one of the two upgrade
 * slots, and Shift + right click clears the progress keys.
 */
package tornetro.finestuff.items;

import tornetro.finestuff.eventhandlers.FTKeyboardHandler;
import tornetro.finestuff.itemhandlers.BreakerHandler;
import tornetro.satako.Tools;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.apache.commons.lang3.StringUtils;

public class ItemBlockManipulator extends Item
{
	
	/**
	 * These strings are used verbatim as NBT keys, so renaming one makes existing stacks lose the
	 * stored value.
	 */
	public static final String MARKED_BLOCK = "Marked block";
	public static final String START_POSITION = "Start position";
	/**
	 * Set after the shortage warning so that the next fill click goes ahead instead of warning
	 * again.
	 */
	public static final String INFORMED = "Might be short on blocks";
	/**
	 * Holds the Mode ordinal as a short, read both here and by the tooltip.
	 */
	public static final String MODE = "Mode";
	
	@Override
	public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, EnumHand hand)
	{
		ItemStack stack = player.func_184614_ca();
		
		//Shift + RIGHT CLICK = reset
		if(player.func_70093_af() && stack.func_77942_o())
		{
			NBTTagCompound nbtTagCompound = stack.func_77978_p();
			nbtTagCompound.func_82580_o(MARKED_BLOCK);
			nbtTagCompound.func_82580_o(START_POSITION);
			nbtTagCompound.func_82580_o(INFORMED);
			if(world.field_72995_K)
				player.func_145747_a(new TextComponentString("Manipulator reset"));
			return EnumActionResult.SUCCESS;
		}
		
		IBlockState blockState = world.func_180495_p(pos);
		
		//Mode and block stuff
		if(!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
		NBTTagCompound compound = stack.func_77978_p();
		// The stored value indexes Mode.values(), so it must be 0 (PLACE) or 1 (RETRIEVE); any
		// other value throws ArrayIndexOutOfBoundsException.
		ItemBlockManipulator.Mode mode = Mode.values()[compound.func_74765_d(MODE)];
		
		//Upgrades
		BreakerHandler blockManipulatorHandler = new BreakerHandler(2, null);
		blockManipulatorHandler.deserializeNBT(compound.func_74775_l("Upgrades"));
		ItemStack first = blockManipulatorHandler.getStackInSlot(0);
		ItemStack second = blockManipulatorHandler.getStackInSlot(1);
		
		if(mode == Mode.PLACE) {
			//Require "Blocks" disc
			if((first.func_77973_b() == Items.field_151094_cf || second.func_77973_b() == Items.field_151094_cf)) {
				//Save block and position
				if(!compound.func_74764_b(START_POSITION) || !compound.func_74764_b(MARKED_BLOCK)) {
					//Add the position in case there's a block
					if(compound.func_74764_b(MARKED_BLOCK)) {
						// The start corner is the block next to the clicked face, stored as a
						// long.
						compound.func_74772_a(START_POSITION, pos.func_177972_a(side).func_177986_g());
						if(world.field_72995_K) player.func_145747_a(new TextComponentString("Set start"));
					}
					//Add the block ID in case there's no start position
					if(!compound.func_74764_b(START_POSITION)) {
						// The state is kept as an int from Block.func_176210_f and decoded with
						// Block.func_176220_d during the fill, so the two calls must stay paired.
						compound.func_74768_a(MARKED_BLOCK, Block.func_176210_f(blockState));
						if(world.field_72995_K) player.func_145747_a(new TextComponentString("Set to " + Tools.createDisplayStack(blockState).func_82833_r()));
					}
				}
				//Place on RIGHT CLICK if marked block and start position is ready
				else {
					IBlockState savedblockstate = Block.func_176220_d(compound.func_74762_e(MARKED_BLOCK));
					BlockPos start = BlockPos.func_177969_a(compound.func_74763_f(START_POSITION));
					// The box includes both corners, running from the start to the block next to
					// the clicked face.
					Iterable<BlockPos> positions = BlockPos.func_177980_a(start, pos.func_177972_a(side));

					//Find how much of the required blocks the player has
					int available = 0;
					ItemStack comparable = Tools.createDisplayStack(savedblockstate);
					// Sums the counts of all main inventory stacks that func_77969_a matches
					// against the display stack of the saved state.
					for(ItemStack itemStack : player.field_71071_by.field_70462_a) {
						if(itemStack != null && comparable.func_77969_a(itemStack)) {
							available += itemStack.func_190916_E();
						}
					}
					
					//If player has at least one, proceed
					if(available > 0) {
						//Find how much blocks it wants to replace (counts air)
						int size = 0;
						// Counts only positions whose block passes func_176200_f, so a box with 6
						// such positions and 2 solid ones gives size 6.
						for(BlockPos position : positions) {
							//Only replace blocks that can be "removed"
							if(world.func_180495_p(position).func_177230_c().func_176200_f(world, position)) {
								size++;
							}
						}

						//If player doesn't have enough blocks, stop
						if(available < size && !compound.func_74767_n(INFORMED)) {
							if(world.field_72995_K) player.func_145747_a(new TextComponentString("Might need " + (size - available) + " more " + comparable.func_82833_r() + ". Click again to ignore this"));
							compound.func_74757_a(INFORMED, true);
							return EnumActionResult.SUCCESS;
						}
						
						//Place every block
						if(!world.field_72995_K) {
							int placed = 0;
							ItemStack comparator = Tools.createDisplayStack(savedblockstate);
							AxisAlignedBB alignedBB = new AxisAlignedBB(start, pos.func_177972_a(side));
							fill:
							for(double i = alignedBB.field_72340_a; i <= alignedBB.field_72336_d; i += 1D)
								for(double j = alignedBB.field_72338_b; j <= alignedBB.field_72337_e; j += 1D)
									for (double k = alignedBB.field_72339_c; k <= alignedBB.field_72334_f; k += 1D)
									{
										//Stop when the inventory has no more blocks
										if(!player.field_71071_by.func_70431_c(comparator))
											break fill;
										//Replace the block
										BlockPos blockPos = new BlockPos(i, j, k);
										IBlockState nextstate = world.func_180495_p(blockPos);
										if(nextstate.func_177230_c().func_176200_f(world, blockPos)) {
											world.func_175656_a(blockPos, savedblockstate);
											// One matching item is taken for each block actually
											// placed.
											player.field_71071_by.func_174925_a(comparator.func_77973_b(), comparator.func_77960_j(), 1, null);
											placed++;
										}
									}
							player.func_145747_a(new TextComponentString("Placed " + placed + " blocks"));
						}
						// MARKED_BLOCK survives, so the next two clicks set a new start and fill
						// again with the same block.
						compound.func_82580_o(START_POSITION);
						compound.func_82580_o(INFORMED);
						
					}
					else {
						if(world.field_72995_K) player.func_145747_a(new TextComponentString("You don't have any blocks of this type"));
					}
				}
			}
			else {
				if(world.field_72995_K) Tools.sendMessageToPlayer(player, "Disc 'Blocks' is required for placement");
			}
		}
		else if(mode == Mode.RETRIEVE) {
			//Require "Ward" disc
			if((first.func_77973_b() == Items.field_151085_cm || second.func_77973_b() == Items.field_151085_cm)) {
				if(compound.func_74764_b(START_POSITION)) {
					if(!world.field_72995_K) {
						BlockPos start = BlockPos.func_177969_a(compound.func_74763_f(START_POSITION));
						//Retrieve every block
						int removed = 0;
						// The player's item handler is used only to test whether each pick stack
						// would fit.
						IItemHandler playerhandler = player.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
						// Unlike placement, the retrieval box ends at the clicked block itself,
						// not its neighbour.
						AxisAlignedBB alignedBB = new AxisAlignedBB(start, pos);
						for (double i = alignedBB.field_72340_a; i <= alignedBB.field_72336_d; i += 1D)
							for (double j = alignedBB.field_72338_b; j <= alignedBB.field_72337_e; j += 1D)
								for (double k = alignedBB.field_72339_c; k <= alignedBB.field_72334_f; k += 1D)
								{
									BlockPos blockPos = new BlockPos(i, j, k);
									IBlockState nextstate = world.func_180495_p(blockPos);
									// Air is skipped and blocks with a tile entity are left
									// silently. A hardness of -1 yields a "can't be removed"
									// message for each such block.
									if(nextstate != Blocks.field_150350_a.func_176223_P()) {
										
										boolean hastile = nextstate.func_177230_c().hasTileEntity(nextstate);
										if(!hastile) {
											Block block = nextstate.func_177230_c();
											float hardness = nextstate.func_185887_b(world, blockPos);
											if(hardness != -1) {
												ItemStack pickstack = block.getPickBlock(nextstate, null, world, blockPos, player);
												// A block is removed only when its pick stack fits
												// in the inventory; otherwise it stays in place.
												if(Tools.canInsertItem(playerhandler, pickstack)) {
													player.field_71071_by.func_70441_a(pickstack);
													world.func_175656_a(blockPos, Blocks.field_150350_a.func_176223_P());
													removed++;
												}
											}
											else Tools.sendMessageToPlayer(player, block.func_149732_F() + " can't be removed");												
										}
									}
								}
						if(removed != 0)
							player.func_145747_a(new TextComponentString("Retrieved " + removed + " blocks"));
						else player.func_145747_a(new TextComponentString("Couldn't remove any block"));
					}
					// The corner keys are cleared on both sides, although blocks are removed only
					// where field_72995_K is false.
					compound.func_82580_o(START_POSITION);
					compound.func_82580_o(INFORMED);
				}
				else {
					compound.func_74772_a(START_POSITION, pos.func_177986_g());
					if(world.field_72995_K) player.func_145747_a(new TextComponentString("Set start"));
				}
			}
			else {
				if(world.field_72995_K) Tools.sendMessageToPlayer(player, "Disc 'Ward' is required for retrieval");
			}
		}
		
		// Every path ends in SUCCESS, including a missing disc or nothing done.
		return EnumActionResult.SUCCESS;
	}

	/**
	 * Declaration order fixes the ordinals stored under MODE, so reordering changes the meaning of
	 * saved stacks.
	 */
	public enum Mode {
		PLACE,
		RETRIEVE;

		@Override
		public String toString() {
			// Produces "Place" from PLACE and "Retrieve" from RETRIEVE.
			return StringUtils.capitalize(name().toLowerCase());
		}
	}
	
	//Shift + RIGHT CLICK = reset
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		// Runs the same reset for clicks that do not hit a block, then defers to the superclass.
		ItemStack stack = playerIn.func_184614_ca();
		if(playerIn.func_70093_af() && stack.func_77942_o()) {
			NBTTagCompound nbtTagCompound = stack.func_77978_p();
			nbtTagCompound.func_82580_o(MARKED_BLOCK);
			nbtTagCompound.func_82580_o(START_POSITION);
			nbtTagCompound.func_82580_o(INFORMED);
			if(worldIn.field_72995_K) playerIn.func_145747_a(new TextComponentString("Manipulator reset"));
		}
		return super.func_77659_a(worldIn, playerIn, handIn);
	}

	//Tooltip
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag tooltipFlag) {
		// The mode lines appear only when a tag exists, and the hint lines appear either way.
		NBTTagCompound nbtTagCompound = stack.func_77978_p();
		if(nbtTagCompound != null) {
			short mode = nbtTagCompound.func_74765_d(MODE);
			if(Mode.values()[mode] == Mode.PLACE) {
				tooltip.add("Mode: Place");
			}
			else if(Mode.values()[mode] == Mode.RETRIEVE) {
				tooltip.add("Mode: Retrieve");
			}
		}

		// When true, shows the open-interface key name and the reset hint; otherwise only "Alt +".
		if(GuiScreen.func_175283_s()) {
			tooltip.add(StringUtils.capitalize(FTKeyboardHandler.openGui.getDisplayName().toLowerCase()) + " to open interface");
			tooltip.add("Shift + right click to reset");
		}
		else
			tooltip.add("Alt +");
	}
	
}
