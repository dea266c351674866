/*
 * Moves items through a pipe block: each of the six sides has a one-slot handler exposed as the
 * item capability for that side. Every tick on the server, any stack dropped into a handler
 * becomes a PipedItem at the block centre, headed for the side opposite the one it entered. Each
 * tick every PipedItem is routed using per-side whitelist and blacklist filters and the
 * neighbouring blocks that accept items, then stepped toward its target side. Once it passes half
 * a block beyond that face it is handed to the next pipe or inserted into the neighbouring
 * inventory. Clients are kept in step with SynchronizePipedItem packets of type 0 when an item is
 * added, 1 when it leaves and 2 after each routing step. Handlers, filters, in-flight items and
 * the id counter are saved to and loaded from NBT.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.finestuff.PipedItem;
import tornetro.finestuff.itemhandlers.PipeFilter;
import tornetro.finestuff.itemhandlers.PipeItemHandler;
import tornetro.finestuff.network.SynchronizePipedItem;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;

import org.apache.commons.lang3.ArrayUtils;

public class TileItemPipe extends GeneralTileEntity implements ITickable
{
	/**
	 * Each handler holds one slot and is built with the side it is entered from and the side
	 * opposite it; the north handler, for example, takes items inserted through the north face and
	 * sends them south.
	 */
	private PipeItemHandler northItemHandler = new PipeItemHandler(1, this, EnumFacing.NORTH, EnumFacing.SOUTH);
	private PipeItemHandler southItemHandler = new PipeItemHandler(1, this, EnumFacing.SOUTH, EnumFacing.NORTH);
	private PipeItemHandler eastItemHandler = new PipeItemHandler(1, this, EnumFacing.EAST, EnumFacing.WEST);
	private PipeItemHandler westItemHandler = new PipeItemHandler(1, this, EnumFacing.WEST, EnumFacing.EAST);
	private PipeItemHandler upItemHandler = new PipeItemHandler(1, this, EnumFacing.UP, EnumFacing.DOWN);
	private PipeItemHandler downItemHandler = new PipeItemHandler(1, this, EnumFacing.DOWN, EnumFacing.UP);
	
	/**
	 * Items currently travelling inside this pipe, with positions in block units relative to this
	 * pipe; neighbouring pipes append to this list directly when handing items over.
	 */
	public ArrayList<PipedItem> pipedItems = new ArrayList<>();
	/**
	 * One nine-slot filter per side; a slot may hold a plain item or a filter item whose stored
	 * stacks are all matched.
	 */
	private PipeFilter northFilter = new PipeFilter(9, this);
	private PipeFilter downFilter = new PipeFilter(9, this);
	private PipeFilter upFilter = new PipeFilter(9, this);
	private PipeFilter westFilter = new PipeFilter(9, this);
	private PipeFilter eastFilter = new PipeFilter(9, this);
	private PipeFilter southFilter = new PipeFilter(9, this);
	
	/**
	 * Items that leave or are used up during a tick are collected here and removed from pipedItems
	 * after the loop, because removing inside the for-each loop would throw
	 * ConcurrentModificationException.
	 */
	@SuppressWarnings("all")
	private HashSet<PipedItem> pendingTransfers = new HashSet<PipedItem>();
	
	/**
	 * Id given to the next item created in or received by this pipe; it is sent in the sync
	 * packets and saved with the block.
	 */
	private int nextItemId = 0;
	
	/**
	 * Looked up by the side a capability is asked for, and by the routing step, which uses the
	 * handler keyed by the side opposite an item's target.
	 */
	private HashMap<EnumFacing, PipeItemHandler> handlerDirection = new HashMap<EnumFacing, PipeItemHandler>(6,1f);
	/**
	 * Order in which the tick scans handlers for newly inserted stacks: north, south, west, east,
	 * up, down.
	 */
	public ArrayList<PipeItemHandler> pipeItemHandlers = new ArrayList<PipeItemHandler>(6);
	
	private static final String NEXT_ITEM_ID = "Next id";
	
	private static final String NORTH = "North handler";
	private static final String SOUTH = "South handler";
	private static final String EAST = "East handler";
	private static final String WEST = "West handler";
	private static final String UP = "Up handler";
	private static final String DOWN = "Down handler";
	
	private static final String PIPED_ITEM = "Piped item #";
	private static final String UP_FILTER = "Upper filter";
	private static final String DOWN_FILTER = "Lower filter";
	private static final String EAST_FILTER = "East filter";
	private static final String WEST_FILTER = "West filter";
	private static final String SOUTH_FILTER = "South filter";
	private static final String NORTH_FILTER = "North filter";
	private static final String ITEM_AMOUNT = "Item amount";
	
	/**
	 * Filters keyed by side; read by the whitelist and blacklist checks.
	 */
	public HashMap<EnumFacing, PipeFilter> filters = new HashMap<>(6);
	
	
	public TileItemPipe()
	{
		pipeItemHandlers.add(northItemHandler);
		pipeItemHandlers.add(southItemHandler);
		pipeItemHandlers.add(westItemHandler);
		pipeItemHandlers.add(eastItemHandler);
		pipeItemHandlers.add(upItemHandler);
		pipeItemHandlers.add(downItemHandler);
		
		handlerDirection.put(EnumFacing.NORTH, northItemHandler);
		handlerDirection.put(EnumFacing.SOUTH, southItemHandler);
		handlerDirection.put(EnumFacing.WEST, westItemHandler);
		handlerDirection.put(EnumFacing.EAST, eastItemHandler);
		handlerDirection.put(EnumFacing.UP, upItemHandler);
		handlerDirection.put(EnumFacing.DOWN, downItemHandler);
		
		filters.put(EnumFacing.UP, upFilter);
		filters.put(EnumFacing.DOWN, downFilter);
		filters.put(EnumFacing.EAST, eastFilter);
		filters.put(EnumFacing.WEST, westFilter);
		filters.put(EnumFacing.NORTH, northFilter);
		filters.put(EnumFacing.SOUTH, southFilter);
	}

	/**
	 * Positions run from 0 to 1 across the block on each axis; items start at 0.5, the centre, and
	 * move SPEED per tick.
	 */
	private static double LOW_BOUND = 0;
	private static double HIGH_BOUND = 1;
	private static double POSITION_FACTOR = 0.5;
	
	private static double SPEED = 0.04;
	
	/**
	 * Reports only the item-handler capability, and only for a real side; a null side, like every
	 * other capability, gives false without asking the superclass.
	 */
	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && facing != null;
	}
	
	/**
	 * Returns the one-slot handler for the asked side, so anything inserting through that face
	 * fills the handler that routes away from it; other requests fall through to the superclass.
	 */
	@Override
	@SuppressWarnings("unchecked")
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && facing != null)
		{
			return (T) handlerDirection.get(facing);
		}
		return super.getCapability(capability, facing);
	}
	
	/**
	 * Runs every tick on both sides: the server turns inserted stacks into PipedItems, then each
	 * item is turned, routed and moved, with movement and hand-off done only on the server.
	 */
	@Override
	public void func_73660_a()
	{
		// Cleared first so that only this tick's leavers are removed at the end.
		pendingTransfers.clear();
		
		if(!field_145850_b.field_72995_K)
		{
			for(PipeItemHandler pipeItemHandler : pipeItemHandlers)
			{
				
				EnumFacing goingFrom = pipeItemHandler.getFrom();
				ItemStack stack = pipeItemHandler.getStackInSlot(0);
				// The stack is wrapped at the centre, announced as packet type 0 to players within
				// 32 blocks under the current id, and its slot is emptied so it is picked up only
				// once.
				if(!stack.func_190926_b())  //Item inserted into pipe
				{
					EnumFacing goingTo = pipeItemHandler.to;
					PipedItem pipedItem = new PipedItem(stack, POSITION_FACTOR, POSITION_FACTOR, POSITION_FACTOR, goingFrom, goingTo, nextItemId);
					Tools.sendToPlayersAround(new SynchronizePipedItem(pipedItem, field_174879_c, nextItemId, (byte)0), field_145850_b, field_174879_c, 32, FT.SIMPLENETWORKWRAPPER);
					pipedItems.add(pipedItem);
					nextItemId++;
                    pipeItemHandler.setStackInSlot(0, ItemStack.field_190927_a);
				}
			}
		}
		for(PipedItem pipedItem : pipedItems)
		{
			// Rotation grows by 2 each tick and drops back to 0 once it passes 360.
			pipedItem.rotation += 2;
			if(pipedItem.rotation > 360)
				pipedItem.rotation = 0;
			
			// Checking where item goes
			
			PipeItemHandler pipeHandler = handlerDirection.get(pipedItem.to.func_176734_d());
			
			// The handler used is the one keyed by the side opposite the current target, so the
			// target stays and from becomes its opposite; an item headed SOUTH selects the north
			// handler, built with NORTH and SOUTH.
			pipedItem.to = pipeHandler.to;
			pipedItem.from = pipeHandler.getFrom();
			
			// Starts with all six sides; a whitelist match fixes the target and leaves all six
			// allowed, otherwise every side whose blacklist matches is removed.
			ArrayList<EnumFacing> allowedDirections = new ArrayList<>(Arrays.asList(EnumFacing.values()));
			
			EnumFacing whitelistedFacing = isItemWhitelisted(pipedItem, this);
			if(whitelistedFacing != null)
				pipedItem.to = whitelistedFacing;
			else
			{
				ArrayList<EnumFacing> blacklisted = checkBlacklists(pipedItem, this);
				allowedDirections.removeAll(blacklisted);
			}

			// With no accepting block at the target, the first allowed side in enum order, other
			// than from, that has one becomes the target; heading SOUTH from NORTH with only an
			// east neighbour, DOWN and UP are empty, NORTH is skipped, SOUTH and WEST are empty,
			// so to becomes EAST and from becomes WEST.
			TileEntity tileEntity = checkTileEntity(pipedItem.to);
			if(tileEntity == null)
			{
				boolean sideFound = false;
				for(EnumFacing allowedDirection : allowedDirections)
				{
					if(allowedDirection == pipedItem.from)
						continue;
					
					TileEntity candidate = checkTileEntity(allowedDirection);
					if(candidate == null)
						continue;
					
					tileEntity = candidate;
					pipedItem.to = allowedDirection;
					pipedItem.from = allowedDirection.func_176734_d();
					sideFound = true;
					break;
				}
				// With no other side available, the item turns back toward the side it came from.
				if(!sideFound)
				{
					pipedItem.to = pipedItem.from; // return to filter from which it has been sent
					pipedItem.from = pipedItem.to.func_176734_d();
				}
			} else if(!allowedDirections.isEmpty() && !allowedDirections.contains(pipedItem.to))  //Target side is blacklisted
			{
				// The target has a block but its side is blacklisted: the item is first drawn back
				// toward the centre and only then re-routed as above, and tileEntity is nulled so
				// the item is not moved into the blacklisted block this tick.
				tileEntity = null;
				boolean aligned = true;
				
				// Only coordinates above 0.54 count as off-centre; each of those drops by SPEED
				// per tick until all are at or below 0.54.
				if (pipedItem.x > 0.54 || pipedItem.y > 0.54 || pipedItem.z > 0.54) //item is not at the center yet
				{
					aligned = false;
					
					if(pipedItem.x > 0.5)
						pipedItem.x -= SPEED;
					
					if(pipedItem.y > 0.5)
						pipedItem.y -= SPEED;
					
					if(pipedItem.z > 0.5)
						pipedItem.z -= SPEED;
				}
				
				
				if(aligned)
				{
					boolean sideFound = false;
					for (EnumFacing allowedDirection : allowedDirections)
					{
						if (allowedDirection == pipedItem.from)
							continue;
						
						tileEntity = checkTileEntity(allowedDirection);
						if (tileEntity != null)
						{
							pipedItem.to = allowedDirection;
							pipedItem.from = allowedDirection.func_176734_d();
							sideFound = true;
							break;
						}
					}
					if (!sideFound)
					{
						pipedItem.to = pipedItem.from; // return to filter from which it has been sent
						pipedItem.from = pipedItem.to.func_176734_d();
					}
				}
			}
			
			EnumFacing to = pipedItem.to;
			// Nothing moves when there is no target block or it does not expose items on the face
			// touching this pipe.
			if(tileEntity == null || !tileEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, to.func_176734_d()))
			{

			} else
			{
				IItemHandler targetHandler = tileEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, to.func_176734_d());
				if(!field_145850_b.field_72995_K)
				{
					if(Tools.canInsertItem(targetHandler, pipedItem.getContent()))
					{
						// Moves along the target side's unit offset; EAST, for example, adds 0.04
						// to x each tick.
						pipedItem.x += to.func_82601_c() * SPEED;
						pipedItem.y += to.func_96559_d() * SPEED;
						pipedItem.z += to.func_82599_e() * SPEED;
						
						boolean transfer = false;
						
						// An item leaves once it is half a block past the face, such as x above
						// 1.5 for EAST or below -0.5 for WEST; from the centre that is 1.0 block
						// at 0.04 per tick, about 25 ticks.
						if(to == EnumFacing.WEST && pipedItem.getX() < LOW_BOUND - 0.5)
							transfer = true;
						else if(to == EnumFacing.EAST  && pipedItem.getX() > HIGH_BOUND + 0.5)
							transfer = true;
						else if(to == EnumFacing.SOUTH && pipedItem.getZ() > HIGH_BOUND + 0.5)
							transfer = true;
						else if(to == EnumFacing.NORTH && pipedItem.getZ() < LOW_BOUND - 0.5)
							transfer = true;
						else if(to == EnumFacing.DOWN && pipedItem.getY() < LOW_BOUND - 0.5)
							transfer = true;
						else if(to == EnumFacing.UP && pipedItem.getY() > HIGH_BOUND + 0.5)
							transfer = true;
						
						if(transfer) // Insert
						{
					    	pendingTransfers.add(pipedItem); //Removed from this pipe after the loop
					    	// Packet type 1 tells players within 58 blocks that the item left this
					    	// pipe.
					    	Tools.sendToPlayersAround(new SynchronizePipedItem(pipedItem, field_174879_c, pipedItem.id, (byte)1), field_145850_b, field_174879_c, 58, FT.SIMPLENETWORKWRAPPER);
							TileItemPipe tileItemPipe = null;
					    	if(tileEntity instanceof TileItemPipe)  //Pipe
							{
								tileItemPipe = (TileItemPipe) tileEntity;
							} else // Not a pipe
							{
								Tools.tryInsertItem(targetHandler, pipedItem.getContent());
							}
					    	// A receiving pipe gets the same PipedItem under its own next id,
					    	// shifted back one block along the move so its coordinates are
					    	// relative to that pipe; x of 1.54 going east becomes 0.54, just past
					    	// the centre.
					    	if(tileItemPipe != null)
							{
								pipedItem.id = tileItemPipe.nextItemId;
								pipedItem.x -= to.func_82601_c();
								pipedItem.y -= to.func_96559_d();
								pipedItem.z -= to.func_82599_e();
								tileItemPipe.pipedItems.add(pipedItem);
								Tools.sendToPlayersAround(new SynchronizePipedItem(pipedItem, tileItemPipe.field_174879_c, pipedItem.id, (byte)0), field_145850_b, tileItemPipe.field_174879_c, 32, FT.SIMPLENETWORKWRAPPER);
								tileItemPipe.nextItemId++;
								tileItemPipe.func_70296_d();
							}
							// Marked dirty so the changed item list is saved.
							func_70296_d();
						}
					} else
					{
						// When the target is full, one item is still offered to the first
						// matching stack that is below its max size, if that slot takes it. A
						// stack emptied this way is queued for removal.
						for(int i = 0; i < targetHandler.getSlots(); i++)
						{
							ItemStack next = targetHandler.getStackInSlot(i);
							if(!next.func_190926_b() && Tools.areItemTypesEqual(pipedItem.getContent(), next) && next.func_190916_E() < next.func_77976_d())
							{
								if(targetHandler.insertItem(i, ItemHandlerHelper.copyStackWithSize(pipedItem.getContent(), 1), false).func_190926_b())
									pipedItem.getContent().func_190918_g(1);
								if(pipedItem.getContent().func_190916_E() == 0) pendingTransfers.add(pipedItem); //Remove empty pipeditem from world
								break;
							}
						}
						
						// The item is then redirected to the first side, other than its current to
						// and from, whose neighbour exposes items on the facing side; failing
						// that, it turns back.
						boolean noSideTiles = true;
						for(EnumFacing direction : ArrayUtils.removeElements(EnumFacing.field_82609_l, pipedItem.to, pipedItem.from))
						{
							TileEntity sideentity = field_145850_b.func_175625_s(field_174879_c.func_177972_a(direction));
							if(sideentity != null)
								if(sideentity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, direction.func_176734_d()))
								{
									pipedItem.to = direction;
									pipedItem.from = direction.func_176734_d();
									noSideTiles = false;
									
									System.out.println(pipedItem);
									
									break;
								}
						}
						if(noSideTiles)
						{
							pipedItem.to = pipedItem.from; // return to filter from which it has been sent
							pipedItem.from = pipedItem.to.func_176734_d();
						}
					}
				}
			}
			// Each item is resent every tick as packet type 2 to players within 32 blocks.
			if(!field_145850_b.field_72995_K)
			{
				Tools.sendToPlayersAround(new SynchronizePipedItem(pipedItem, field_174879_c, pipedItem.id, (byte)2), field_145850_b, field_174879_c, 32, FT.SIMPLENETWORKWRAPPER);
			}
		}
		
		pipedItems.removeAll(pendingTransfers);
		
		// With the debug flag on, prints the world's class name and the item count while any items
		// remain.
		if(FT.proxy.debug)
		{
			if(pipedItems.size() > 0)
				System.out.println(field_145850_b.getClass().getSimpleName() + " " + pipedItems.size());
		}		
	}
	
	/**
	 * Returns the neighbour on side at only if it offers the item capability on the face touching
	 * this pipe, which is the opposite side; otherwise returns null.
	 */
	private TileEntity checkTileEntity(EnumFacing at)
	{
		TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c.func_177972_a(at));
		
		if(tileEntity != null && tileEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, at.func_176734_d()))
			return tileEntity;
		
		return null;
	}
	
	/**
	 * Returns the first side, in enum order, whose filter is in whitelist mode and lists the item,
	 * either directly or inside a filter item's 18-slot Stacks contents; returns null if there is
	 * none.
	 */
	private EnumFacing isItemWhitelisted(PipedItem pipedItem, TileItemPipe itemPipe)
	{
		for(EnumFacing facing : EnumFacing.field_82609_l)
		{
			PipeFilter pipeFilter = filters.get(facing);
			boolean whitelist = pipeFilter.whitelist;
			if(whitelist)
				for(ItemStack stack : pipeFilter.getItems())
				{
					if(stack.func_77973_b() == FT.filter)
					{
						ItemHandler itemHandler = new ItemHandler(18);
						
						itemHandler.deserializeNBT(stack.func_179543_a("Stacks"));
						for(ItemStack itemStack : itemHandler.getItems())
						{
							if(Tools.areItemTypesEqual(itemStack, pipedItem.getContent()))
							{
								return facing;
							}
						}
					}
					else
						if(Tools.areItemTypesEqual(stack, pipedItem.getContent()))
							return facing;
				}
		}
		return null;
	}
	
	/**
	 * Collects each side whose filter in the given tile is in blacklist mode and lists the item; a
	 * tile that is not a pipe gives an empty list.
	 */
	private ArrayList<EnumFacing> checkBlacklists(PipedItem pipedItem, TileEntity tileEntity)
	{
		ArrayList<EnumFacing> list = new ArrayList<>(5);
		if(tileEntity instanceof TileItemPipe)
		{
			TileItemPipe itemPipe = (TileItemPipe) tileEntity;
			for(EnumFacing facing : itemPipe.filters.keySet())
			{
				PipeFilter pipeFilter = itemPipe.filters.get(facing);
				
				if(!pipeFilter.whitelist)
					for(ItemStack stack : pipeFilter.getItems())
					{
						if(stack.func_77973_b() == FT.filter)
						{
							ItemHandler itemHandler = new ItemHandler(18);
							itemHandler.deserializeNBT(stack.func_179543_a("Stacks"));
							for(ItemStack itemStack : itemHandler.getItems())
							{
								if(Tools.areItemTypesEqual(itemStack, pipedItem.getContent()))
								{
									list.add(facing);
									break;
								}
							}
						}
						if(Tools.areItemTypesEqual(stack, pipedItem.getContent()))
						{
							list.add(facing);
							break;
						}
					}
			}
		}
		return list;
	}
	
	/**
	 * Writes the six handlers, the filters and the id counter; in-flight items go under numbered
	 * keys Piped item #0, #1 and so on, with their count, only when the effective side is the
	 * server.
	 */
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		compound.func_74782_a(UP, upItemHandler.serializeNBT());
		compound.func_74782_a(DOWN, downItemHandler.serializeNBT());
		compound.func_74782_a(EAST, eastItemHandler.serializeNBT());
		compound.func_74782_a(WEST, westItemHandler.serializeNBT());
		compound.func_74782_a(SOUTH, southItemHandler.serializeNBT());
		compound.func_74782_a(NORTH, northItemHandler.serializeNBT());
		
		if(FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER)
		{
			for(int i = 0; i < pipedItems.size(); i++)
			{
				compound.func_74782_a(PIPED_ITEM + i, pipedItems.get(i).serializeNBT());
			}
			compound.func_74768_a(ITEM_AMOUNT, pipedItems.size());
		}
		
		compound.func_74768_a(NEXT_ITEM_ID, nextItemId);

		compound.func_74782_a(UP_FILTER, upFilter.serializeNBT());
		compound.func_74782_a(DOWN_FILTER, downFilter.serializeNBT());
		compound.func_74782_a(EAST_FILTER, eastFilter.serializeNBT());
		compound.func_74782_a(WEST_FILTER, westFilter.serializeNBT());
		compound.func_74782_a(SOUTH_FILTER, southFilter.serializeNBT());
		compound.func_74782_a(NORTH_FILTER, northFilter.serializeNBT());
		
		return super.func_189515_b(compound);
	}
	
	/**
	 * Calls the superclass first, then restores filters and handlers; on the server it reads Item
	 * amount numbered items, drops any with empty content and appends the rest to pipedItems, and
	 * a missing count reads as 0 so no items load.
	 */
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		
		upFilter.deserializeNBT(compound.func_74775_l(UP_FILTER));
		downFilter.deserializeNBT(compound.func_74775_l(DOWN_FILTER));
		eastFilter.deserializeNBT(compound.func_74775_l(EAST_FILTER));
		westFilter.deserializeNBT(compound.func_74775_l(WEST_FILTER));
		southFilter.deserializeNBT(compound.func_74775_l(SOUTH_FILTER));
		northFilter.deserializeNBT(compound.func_74775_l(NORTH_FILTER));
		
		upItemHandler.deserializeNBT(compound.func_74775_l(UP));
		downItemHandler.deserializeNBT(compound.func_74775_l(DOWN));
		eastItemHandler.deserializeNBT(compound.func_74775_l(EAST));
		westItemHandler.deserializeNBT(compound.func_74775_l(WEST));
		southItemHandler.deserializeNBT(compound.func_74775_l(SOUTH));
		northItemHandler.deserializeNBT(compound.func_74775_l(NORTH));
		
		if(FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER)
		{
			for(int i = 0; i < compound.func_74762_e(ITEM_AMOUNT); i++)
			{
				PipedItem pipedItem = new PipedItem();
				
				pipedItem.deserializeNBT(compound.func_74775_l(PIPED_ITEM + i));
				if(!pipedItem.getContent().func_190926_b())
					pipedItems.add(pipedItem);
			}
		}
		
		nextItemId = compound.func_74762_e(NEXT_ITEM_ID);
	}
}
