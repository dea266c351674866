/*
 * Runs a directional block breaker on each server tick. It reads its facing from its own block and
 * picks a target cell along that facing: either a fixed distance, or a cursor that steps from 1 to
 * rangeLimit and wraps. It then harvests or destroys the block in that cell. Harvesting posts a
 * Forge harvest-drops event, applies the exclusion filter, then pushes the loot into an item
 * handler behind the breaker, a TileHybridHolder there, or an entity standing there, and deletes
 * the block when a store succeeds. A record in the single upgrade slot selects fortune or silk
 * touch. All settings and both name sets round-trip through NBT.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.finestuff.basics.BlockDirectional;
import tornetro.finestuff.blocks.BlockBreaker;
import tornetro.finestuff.itemhandlers.BreakerHandler;
import tornetro.finestuff.network.BreakSounds;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.PrivateProperty;
import tornetro.satako.Tools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemRecord;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fluids.BlockFluidBase;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class TileBreaker extends GeneralTileEntity implements ITickable 
{
	public static final String STATE = "breakerState";
	public static final String RANGE = "range";
	public static final String CURRENT_DISTANCE = "currentDistance";
	public static final String DISTANCE = "distance";
	public static final String MODE = "mode";
	public static final String FILTER_MODE = "Filter mode";
	public static final String EXCEPTION = "Excluded";
	public static final String EXCLUSIONAMOUNT = "Exclusion quantity";
	public static final String DESTROYABLE = "Target_";
	public static final String TARGETAMOUNT = "Destroyables quantity";
	public static final String BLOCKACTION = "Block action";
	public static final String MATCHMODE = "String match";
	public static final String UPGRADES = "Upgrade disks";
	
	/**
	 * Nothing happens on a tick unless this is true.
	 */
	public boolean on;
	/**
	 * When a target matches an exclusion, true deletes the block without collecting it and false
	 * leaves it standing; either way the cursor moves on.
	 */
	public boolean filterMode;
	/**
	 * True makes exclusion and destroyable entries match a block name exactly, ignoring case;
	 * false matches when the entry is a case-insensitive substring of the name, so "ore" matches
	 * "Iron Ore".
	 */
	public boolean stringMatch;
	/**
	 * Target offset used only when circular is false; the tick never changes it.
	 */
	public short staticdistance = 1;
	/**
	 * Scan cursor for circular mode, kept in 1..rangeLimit by the wraps in the tick; with
	 * rangeLimit 15 it visits offsets 1 to 15 and then 1 again, one per completed tick.
	 */
	public short currentDistance = 1;
	public short rangeLimit = 15;
	public boolean circular = true;
	
	/**
	 * Names checked only in HARVEST mode, against the display-stack name of the target.
	 */
	public HashSet<String> exclusions = new HashSet<String>();
	/**
	 * Names checked only in DESTROY mode; an empty set means every breakable target that has drops
	 * is destroyed.
	 */
	public HashSet<String> destroyables = new HashSet<String>();
	/**
	 * HARVEST and DESTROY are plain booleans, so this setting is saved and loaded under a single
	 * boolean key.
	 */
	public boolean blockAction = HARVEST;
	public static final boolean HARVEST = true;
	public static final boolean DESTROY = false;
	
	/**
	 * One-slot inventory that holds the upgrade record; it is also the item handler this tile
	 * exposes on every side.
	 */
	public BreakerHandler upgradeHandler = new BreakerHandler(1, this);
	private final boolean EXACT_MATCH = true;
	private final boolean PARTIAL_MATCH = false;
	
	@Override
	public void func_73660_a()
	{
		// Runs only on the server side of the world; clients do nothing here.
		if(!field_145850_b.field_72995_K)
		{
			BlockPos thisposition = func_174877_v();
			if(on)
			{
				IBlockState thisblockstate = field_145850_b.func_180495_p(func_174877_v());
				Block thisblock = thisblockstate.func_177230_c();
					
				// Guards the read of the DIRECTION property below, which only the breaker block
				// carries.
				if(thisblock instanceof BlockBreaker)
				{
					EnumFacing dir = thisblockstate.func_177229_b(BlockDirectional.DIRECTION);
					
					int blockX;
					int blockY;
					int blockZ;
					
					if(!this.circular)
					{
						// The target is staticdistance steps along the facing, e.g. facing east
						// with distance 3 from x=10 gives x=13.
						blockX = thisposition.func_177958_n() + dir.func_82601_c() * this.staticdistance;
						blockY = thisposition.func_177956_o() + dir.func_96559_d() * this.staticdistance;
						blockZ = thisposition.func_177952_p() + dir.func_82599_e() * this.staticdistance;
					}		
					else
					{
						// A distance left past rangeLimit by an early return below wraps to 1 here.
						if(this.currentDistance > this.rangeLimit)
							this.currentDistance = 1;
						blockX = thisposition.func_177958_n() + dir.func_82601_c() * this.currentDistance;
						blockY = thisposition.func_177956_o() + dir.func_96559_d() * this.currentDistance;
						blockZ = thisposition.func_177952_p() + dir.func_82599_e() * this.currentDistance;
					}
					
					BlockPos nextPosition = new BlockPos(blockX, blockY, blockZ);
					IBlockState nextblockState = field_145850_b.func_180495_p(nextPosition);
					Block nextBlock = nextblockState.func_177230_c();		
					// Air, the multipart block, unbreakable blocks (negative hardness) and both
					// fluid kinds are skipped, but the cursor still advances at the end.
					if(nextBlock != Blocks.field_150350_a && nextBlock != FT.blockMultipart && nextblockState.func_185887_b(field_145850_b, nextPosition) >= 0 && !(nextBlock instanceof BlockFluidBase) && !(nextBlock instanceof BlockLiquid)) //Block is breakable
					{
						ItemStack upgrade = this.upgradeHandler.getStackInSlot(0);
						boolean hasFortuneUpgrade = false;
						boolean silkTouch = false;
						ItemRecord record = null;
						// Only a record item counts as an upgrade: one record gives fortune level
						// 1, another gives silk touch, and any other item or an empty slot gives
						// neither.
						if(upgrade.func_77973_b() instanceof ItemRecord)
						{
							record = (ItemRecord)upgrade.func_77973_b();
						}
						if(record == Items.field_151092_ch)
						{
							hasFortuneUpgrade = true;
						}
						else if(record == Items.field_151091_cg)
						{
							silkTouch = true;
						}
						
						ItemStack silkDrop = ItemStack.field_190927_a;
						if(silkTouch)
						{			
							// Silk harvest is checked with no player; the silk drop is the block's
							// own item, carrying the state's metadata only when the item has
							// subtypes.
							if(nextBlock.canSilkHarvest(field_145850_b, nextPosition, nextblockState, null))
							{
								Item item = Item.func_150898_a(nextBlock);
								int metadata = 0;
								if (item.func_77614_k())
								{
									metadata = nextBlock.func_176201_c(nextblockState);
								}
								ItemStack silktouchedstack = new ItemStack(item, 1, metadata);
								if(!silktouchedstack.func_190926_b())
								{
									silkDrop = silktouchedstack;
								}				
							}
						}
						
						// Three drop views use the same fortune level: the full drops list becomes
						// harvest loot, while the single dropped item and its quantity build
						// dropStack and the container stack.
						NonNullList<ItemStack> list = NonNullList.func_191196_a();
						nextBlock.getDrops(list, field_145850_b, nextPosition, nextblockState, hasFortuneUpgrade ? 1 : 0);
						final Item drop = nextBlock.func_180660_a(nextblockState, field_145850_b.field_73012_v, hasFortuneUpgrade ? 1 : 0);
						final int quantity = nextBlock.quantityDropped(nextblockState, hasFortuneUpgrade ? 1 : 0, field_145850_b.field_73012_v);
						
						// A block whose dropped item is the air item is never broken; it is only
						// logged below.
						if(drop != Items.field_190931_a)
						{					
							ItemStack dropStack;
							if(silkTouch && !silkDrop.func_190926_b())
							{
								dropStack = silkDrop;
							}
							else
							{
								dropStack = new ItemStack(drop, quantity, nextBlock.func_180651_a(nextblockState));
							}
							// In DESTROY mode, destroyables are matched against this localized
							// block name.
							String name = nextBlock.func_149732_F();
							
							TileEntity targetTileEntity = field_145850_b.func_175625_s(nextPosition);
							ArrayList<ItemStack> loot = new ArrayList();
							
							final EnumFacing oppositeSide = dir.func_176734_d();
							
							// A locked PrivateProperty target is skipped: the cursor advances and
							// the tick ends.
							if(targetTileEntity instanceof PrivateProperty)
							{
								PrivateProperty privateProperty = (PrivateProperty)targetTileEntity;
								if(privateProperty.isLocked())
								{
									currentDistance += 1;
									return;
								}	
							}
							
							/*
							 * This is where the machine actually breaks the blocks.
							 */
							
							if(blockAction == HARVEST)
							{
								BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(this.field_145850_b, nextPosition, nextblockState, hasFortuneUpgrade ? 1 : 0, 1, list, null, silkTouch);
								// A cancelled harvest event leaves the block alone. This early
								// return and the ones above skip the wrap to 1 at the end; it is
								// made before the next target is taken.
								if(MinecraftForge.EVENT_BUS.post(event))
								{
									currentDistance += 1;
									return;
								}
								
								// Exclusions match the display stack's name, which can differ from
								// the localized block name used in DESTROY mode.
								ItemStack filterstack = Tools.createDisplayStack(nextblockState);
								name = filterstack.func_82833_r();
								boolean matchesFilter = false;
								for(String exception : this.exclusions)
								{
									if((stringMatch && exception.equalsIgnoreCase(name)) || (!stringMatch && name.toLowerCase().contains(exception.toLowerCase())))
									{
										matchesFilter = true;
										break;
									}
								}
								// Both filter outcomes advance and wrap the cursor themselves,
								// because they return before the shared step at the end.
								if(matchesFilter)
								{
									if(filterMode)
									{
										deleteBlock(blockX, blockY, blockZ, nextBlock);
										currentDistance += 1;
										if(currentDistance > rangeLimit)
										{
											currentDistance = 1;
										}
										return;
									}
									else if(!filterMode)
									{
										currentDistance += 1;
										if(currentDistance > rangeLimit)
										{
											currentDistance = 1;
										}
										return;
									}
								}
								// An empty drop stack (for example a zero quantity) leaves nothing
								// to store, so the block is simply removed.
								if(dropStack.func_190926_b())
								{
									deleteBlock(blockX, blockY, blockZ, nextBlock);
									currentDistance += 1;
									return;
								}
								
								// Loot is the silk drop alone when there is one; otherwise it is
								// the whole drops list.
								if(!list.isEmpty() || !silkDrop.func_190926_b())
								{
									if(silkDrop.func_190926_b())
									{
										loot.addAll(list);
									}
									else
									{
										loot.add(silkDrop);
									}
								}

								// Storage is searched in the cell behind the breaker, opposite its
								// facing; a tile there is asked for its handler on the side that
								// faces the breaker.
								BlockPos backpos = thisposition.func_177972_a(oppositeSide);
								TileEntity backTile = field_145850_b.func_175625_s(backpos);
								IItemHandler inputHandler = null;
								// When the target is itself an inventory, a separate path runs:
								// its contents are moved out before the block may be taken.
								if(targetTileEntity != null && targetTileEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null))
								{
									inputHandler = targetTileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
								}
								
								if(backTile != null)
								{					
									if(backTile.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, dir))
									{
										IItemHandler output = backTile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, dir);
										final int outputSlots = output.getSlots();
										
										if(inputHandler != null)
										{
											// Only the first target stack that the output reports
											// it can take is moved; if inserting that extracted
											// stack fails, the target block stays.
											boolean canBeHarvested = true;
											for(int i = 0; i < inputHandler.getSlots(); i++)
											{
												ItemStack next = inputHandler.getStackInSlot(i);
												if(Tools.canInsertItem(output, next))
												{
													if(!Tools.tryInsertItem(output, Tools.tryExtractItems(inputHandler, next, false)))
													{														
														canBeHarvested = false;
													}
													break;
												}
											}
											if(canBeHarvested)
											{
												// The container block is stored as one item of its
												// dropped kind with its damage value, not as the
												// loot list, and it is deleted only after that
												// insert succeeds.
												ItemStack container = new ItemStack(drop, 1, nextBlock.func_180651_a(nextblockState));
												for(int i = 0; i < outputSlots; i++)
												{
													if(Tools.canInsertItem(output, container) && Tools.tryInsertItem(output, container))
													{
														deleteBlock(blockX, blockY, blockZ, nextBlock);
														break;
													}
												}
											}
										}
										else
										{
											// Every loot stack is offered, and the block is
											// deleted if at least one insert succeeds, even when
											// others fail.
											boolean deleteblock = false;
											for(ItemStack lootstack : loot)
											{
												if(Tools.tryInsertItem(output, lootstack))
												{
													deleteblock = true;
												}
											}
											if(deleteblock)
											{
												deleteBlock(blockX, blockY, blockZ, nextBlock);
											}
										}
									}					
									else if(backTile instanceof TileHybridHolder)
									{							
										// A TileHybridHolder without the handler capability takes
										// each loot stack through act, and each true result
										// deletes the block.
										TileHybridHolder tileHybridHolder = (TileHybridHolder)backTile;
										if(inputHandler != null)
										{
											for(ItemStack stack : loot)
											{
												boolean delete = tileHybridHolder.act(dir, inputHandler, stack);
												if(delete)
												{
													deleteBlock(blockX, blockY, blockZ, nextBlock);
												}
											}
										}
										else
										{
											for(ItemStack stack : loot)
											{
												if(tileHybridHolder.act(dir, null, stack))
												{
													deleteBlock(blockX, blockY, blockZ, nextBlock);
												}
											}
										}
									}
								}													
								else //If there's no tile entity, try storing items in any entity
								{
									// Entities whose boxes meet the one-block cell behind the
									// breaker are searched in list order.
									List<Entity> entities = field_145850_b.func_72872_a(Entity.class, new AxisAlignedBB(backpos));
									for(Entity entity : entities) // Store items in the first entity that has an item handler
									{
										if(entity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP))
										{
											IItemHandler handler = entity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP);
											if(inputHandler != null)
											{
												boolean canBeHarvested = true;
												for(int i = 0; i < inputHandler.getSlots(); i++)
												{
													ItemStack next = inputHandler.getStackInSlot(i);
													if(Tools.canInsertItem(handler, next))
													{
														if(!Tools.tryInsertItem(handler, Tools.tryExtractItems(inputHandler, next, false)))
														{
															canBeHarvested = false;
														}
														break;
													}
												}
												if(canBeHarvested)
												{
													ItemStack container = new ItemStack(drop, 1, nextBlock.func_180651_a(nextblockState));
													for(int i = 0; i < handler.getSlots(); i++)
													{
														if(Tools.canInsertItem(handler, container) && Tools.tryInsertItem(handler, container))
														{
															deleteBlock(blockX, blockY, blockZ, nextBlock);
															break;
														}
													}
												}		
											}
											else
											{
												// Only the first insertable loot stack is tried; the
												// block is deleted only when that insert succeeds.
												boolean deleteblock = false;
												for(ItemStack lootstack : loot)
												{
													if(Tools.canInsertItem(handler, lootstack))
													{
														if(Tools.tryInsertItem(handler, lootstack))
														{
															deleteblock = true;
														}
														break;
													}
												}
												if(deleteblock)
												{
													deleteBlock(blockX, blockY, blockZ, nextBlock);
												}
											}
											// Only the first entity with a handler is used,
											// whether or not storing succeeded.
											break;
										}
									}
								}
							}
							else if(blockAction == DESTROY)
							{
								// DESTROY also posts the harvest event and honours cancellation,
								// but the block is only set to air and nothing is collected.
								BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(this.field_145850_b, nextPosition, nextblockState, hasFortuneUpgrade ? 1 : 0, 1, list, null, silkTouch);
								if(MinecraftForge.EVENT_BUS.post(event))
								{
									currentDistance += 1;
									return;
								}
								
								if(!destroyables.isEmpty())
								{
									for(String d : destroyables)
									{
										if((stringMatch && d.equalsIgnoreCase(name)) || (!stringMatch && name.toLowerCase().contains(d.toLowerCase())))
										{
											deleteBlock(blockX, blockY, blockZ, nextBlock);
											break;
										}
									}
								}
								else
								{
									deleteBlock(blockX, blockY, blockZ, nextBlock);
								}							
							}
						}
						else
						{
							// Blocks that pass the breakability check but drop the air item end
							// here and are left in place.
							FT.log(nextBlock.func_149732_F() + " has no drops");
						}
					}
					// Shared cursor step for ticks that did not return early, including empty or
					// unbreakable targets; fixed-distance mode keeps hitting the same cell.
					if(circular)
					{
						this.currentDistance += 1;
						if(this.currentDistance > this.rangeLimit)
						{
							this.currentDistance = 1;
						}
					}
				}
			}	
		}
	}
	
	/*
	 * Removes the block without playing the break sound, then sends a packet
	 * that tells nearby clients to play it.
	 */
	private void deleteBlock(int x, int y, int z, Block block)
	{
		BlockPos blockPos = new BlockPos(x, y, z);
		// Setting the cell to air yields no drops from the block itself, so callers collect any
		// loot beforehand.
		boolean removed = this.field_145850_b.func_175698_g(blockPos);
		if(removed && FT.breakerSoundMode != 0)
		{
			// Clients receive the block's registry name as a string plus both positions; only
			// players within 16 blocks of the breaker are sent it.
			String identifier = Block.field_149771_c.func_177774_c(block).toString();
			BreakSounds breakSounds = new BreakSounds(this.field_174879_c, blockPos, identifier);
			Tools.sendToPlayersAround(breakSounds, this.field_145850_b, this.field_174879_c, 16, FT.SIMPLENETWORKWRAPPER);
		}
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74782_a(UPGRADES, this.upgradeHandler.serializeNBT());
		compound.func_74757_a(STATE, this.on);
		compound.func_74777_a(RANGE, this.rangeLimit);
		compound.func_74777_a(CURRENT_DISTANCE, this.currentDistance);
		compound.func_74777_a(DISTANCE, this.staticdistance);
		compound.func_74757_a(MODE, circular);
		compound.func_74757_a(FILTER_MODE, this.filterMode);
		compound.func_74757_a(MATCHMODE, this.stringMatch);
		// Each set is written as indexed keys plus a byte count, e.g. two exclusions give keys
		// "Excluded0" and "Excluded1" with "Exclusion quantity" 2; the read side relies on this
		// layout.
		byte n = 0;
		for(String s : this.exclusions)
		{
			compound.func_74778_a(EXCEPTION+n, s);
			n++;
		}
		compound.func_74774_a(EXCLUSIONAMOUNT, n);
		byte m = 0;
		for(String d : this.destroyables)
		{
			compound.func_74778_a(DESTROYABLE + m, d);
			m++;
		}
		compound.func_74774_a(TARGETAMOUNT, m);
		
		compound.func_74757_a(BLOCKACTION, blockAction);
		return compound;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		this.upgradeHandler.deserializeNBT(compound.func_74775_l(UPGRADES));
		// Plain getters are used, so a compound lacking a key gives false or 0 for that setting
		// instead of the field default.
		this.blockAction = compound.func_74767_n(BLOCKACTION);
		this.stringMatch = compound.func_74767_n(MATCHMODE);
		this.circular = compound.func_74767_n(MODE);
		this.on = compound.func_74767_n(STATE);
		this.rangeLimit = compound.func_74765_d(RANGE);
		this.currentDistance = compound.func_74765_d(CURRENT_DISTANCE);
		this.staticdistance = compound.func_74765_d(DISTANCE);
		this.filterMode = compound.func_74767_n(FILTER_MODE);
		// Entries are read back by index up to the stored count and added to the sets already
		// held.
		byte exclusionquantity = compound.func_74771_c(EXCLUSIONAMOUNT);
		for(byte n = 0; n < exclusionquantity; n++)
		{
			String s = compound.func_74779_i(EXCEPTION+n);
			this.exclusions.add(s);
		}
		byte destroyableAmount = compound.func_74771_c(TARGETAMOUNT);
		for(byte m = 0; m < destroyableAmount; m++)
		{
			String d = compound.func_74779_i(DESTROYABLE + m);
			this.destroyables.add(d);
		}
	}
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
    {
		// The item handler capability is claimed on every side, including a null side.
		if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			return true;
		}
        return super.hasCapability(capability, facing);
    }
	
	@SuppressWarnings("unchecked")
    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing)
    {
        if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
        {
        	// The exposed handler is the upgrade slot, so neighbouring blocks may insert or pull
        	// the upgrade record.
        	return (T) this.upgradeHandler;
        }			
        return super.getCapability(capability, facing);
    }

	public static boolean postBreakEvent;
}
