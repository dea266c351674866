/*
 * Tile entity for holder blocks that link into a structure through their open sides and move as
 * one, carrying the blocks that touch them. The closedSides set governs every walk.
 * getHolderStructure collects the coordinates of the linked holders. buildBlockerData walks the
 * same links to find blocked destination cells or the height limit. buildBlockData queues each
 * grabbed block and holder, with an NBT copy of its tile entity, at the shifted position. Each
 * walk marks visited holders with its own flag, and the tick method clears all three flags.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.finestuff.blocks.BlockHolder;
import tornetro.satako.BlockData;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.UniqueList;

import com.google.common.collect.Lists;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.ILockableContainer;
import net.minecraftforge.fluids.BlockFluidBase;

import org.apache.commons.lang3.ArrayUtils;

public class TileHolder extends GeneralTileEntity implements ITickable{
	boolean done;//when done is 'true' then function cycle already has been finished
	boolean included;//while scaning the structure checks whether block was already processed
	/**
	 * Set when buildBlockerData visits this holder so the obstacle walk skips it; cleared on each
	 * tick.
	 */
	boolean checkedObstacles;
	/**
	 * Key prefix for NBT: each closed side is saved under this text followed by an index from 0 to
	 * 5.
	 */
	final String sides = "Closed sides";
	final String hasWorked = "Is done";
	/**
	 * Sides through which the holder neither links to neighbours nor grabs blocks; all three walks
	 * subtract this set from the sides they check. It is sized for the six facings.
	 */
	public HashSet<EnumFacing> closedSides = new HashSet<EnumFacing>(6,1);

//STATIC STUFF
	static UniqueList<Class<? extends TileEntity>> tileClasses = new UniqueList<Class<? extends TileEntity>>(2);
	/**
	 * Contains block which are ignored during collision checks
	 */
	private static HashSet<Block> ignoredObstacles = new HashSet<>();
	/**
	 * Blocks which are never moved along with the structure.
	 * <p>{@link #ignoredObstacles} contains all of these and some others.</p>
	 * **/
	private static HashSet<Block> notGrabbed = new HashSet<>();
	static {
		//just filling lists
		notGrabbed.add(Blocks.field_150480_ab);
		notGrabbed.add(Blocks.field_150431_aC);
		notGrabbed.add(Blocks.field_150350_a);
		notGrabbed.add(Blocks.field_150362_t);
		notGrabbed.add(Blocks.field_150330_I);
		notGrabbed.add(Blocks.field_150338_P);
		notGrabbed.add(Blocks.field_150337_Q);
		notGrabbed.add(Blocks.field_150329_H);
		notGrabbed.add(Blocks.field_150361_u);
		
		// These blocks do not block movement, but unlike notGrabbed they are still carried by
		// buildBlockData.
		ignoredObstacles.add(Blocks.field_150395_bd);
		ignoredObstacles.add(Blocks.field_150375_by);
		ignoredObstacles.add(Blocks.field_150398_cm);
		ignoredObstacles.add(Blocks.field_150327_N);
		ignoredObstacles.add(Blocks.field_150328_O);
		// Every non-grabbed block is also ignored as an obstacle, so a block that stays behind
		// never counts as blocking the structure.
		ignoredObstacles.addAll(notGrabbed);
	}
//END STATIC STUFF
	
	/**
	 * Toggles one of holder's sides either open or closed
	 * @param direction - direction of side
	 */
	public void toggleSide(EnumFacing direction){
		if (closedSides.contains(direction))
			closedSides.remove(direction);
		else closedSides.add(direction);
	}
	
	/**
	 * Collects the coordinates of all connected holders.
	 * @param listSet - set of holder coordinates in the structure
	 * @param atsides - set of current holder sides that it checks so it won't process itself back and endlessly
	 */
	public void getHolderStructure(HashSet<ArrayList<Integer>> listSet,EnumFacing[] atsides){
		included = true; //Marks this block as was already processed so that another piece won't make circle and come back to itself
		// atsides leaves out the side pointing back to the caller; removing closedSides leaves the
		// links this holder follows.
		HashSet<EnumFacing> openSides = new HashSet<EnumFacing>(Arrays.asList(atsides));
		openSides.removeAll(closedSides);//closed sides are not followed
		// Coordinates are stored as [x, y, z] lists so the set compares them by value;
		// buildBlockerData looks holders up in this same form.
		listSet.add(Lists.newArrayList(getX(),getY(),getZ()));
		for(EnumFacing direction:openSides){
			BlockPos sidePos = new BlockPos(getX()+direction.func_82601_c(), getY()+direction.func_96559_d(), getZ()+direction.func_82599_e());
			IBlockState state = field_145850_b.func_180495_p(sidePos);
			Block sideBlock = state.func_177230_c();
			// Only the two holder block types extend the structure; any other neighbour is ignored
			// here.
			if (sideBlock == FT.holder || sideBlock == FT.hybridholder){
				listSet.add(Lists.newArrayList(sidePos.func_177958_n(),sidePos.func_177956_o(),sidePos.func_177952_p()));
				TileHolder holder = (TileHolder) field_145850_b.func_175625_s(sidePos);
				if (!holder.included){
					// Recurse with every facing except the one leading back here; e.g. a neighbour
					// found to the EAST checks all sides but WEST. The included flag stops cycles.
					holder.getHolderStructure(listSet,ArrayUtils.removeElement(EnumFacing.field_82609_l, direction.func_176734_d()));
				}
				continue;
			}
		}//End of For loop
	}
	/**
	 * The iterative process over the structure to collect data about obstacles; {@link #checkedObstacles} marks holders
	 * which have already been processed
	 * @param moverstructure to check if block belongs to the same structure
	 * @param movingTo where it's going to
	 * @param blockers - set of found obstacles
	 * @return true if the structure would be moved above the height limit
	 */
	public boolean buildBlockerData(EnumFacing sidesToCheck[],EnumFacing movingTo,HashSet<ArrayList> blockers, HashSet<ArrayList<Integer>> moverstructure,boolean ignoreLiquids){
		// Marked first, so a holder reached again through another chain is not scanned twice.
		checkedObstacles=true;
		HashSet<EnumFacing> sidesToCheck2 = new HashSet<EnumFacing>(Arrays.asList(sidesToCheck));
		sidesToCheck2.removeAll(closedSides);
		for(EnumFacing sideDirection:sidesToCheck2){
			int sideX = getX()+sideDirection.func_82601_c();
			int sideY = getY()+sideDirection.func_96559_d();
			int sideZ = getZ()+sideDirection.func_82599_e();
			BlockPos sidePos = new BlockPos(getX()+sideDirection.func_82601_c(), getY()+sideDirection.func_96559_d(), getZ()+sideDirection.func_82599_e());
			IBlockState sidestate = field_145850_b.func_180495_p(sidePos);
			Block sideblock = sidestate.func_177230_c();
			// Any open side at y 255 or above during an upward move ends the whole check: players
			// within 10 blocks of that cell are told, and true travels back up the recursion.
			if (movingTo == EnumFacing.UP && sideY >= 255){
				AxisAlignedBB notificationBox = new AxisAlignedBB(sideX-10, sideY-10, sideZ-10, sideX+10, sideY+10, sideZ+10);
				List<EntityPlayerMP> players = field_145850_b.func_72872_a(EntityPlayerMP.class, notificationBox);
				if (!players.isEmpty()){
					for(EntityPlayerMP player:players){
						player.func_145747_a(new TextComponentString("Attempt to move above height limit"));
					}
				}
				return true;
			}
			// Liquids and non-grabbed neighbours are not carried, so the cell they would move into
			// does not matter.
			if(sideblock instanceof BlockLiquid || sideblock instanceof BlockFluidBase || notGrabbed.contains(sideblock)){
				continue;//Passes out ignored blocks
			}
			// A grabbed non-holder neighbour: test the cell it would move into, one step along
			// movingTo.
			if (!(sideblock instanceof BlockHolder)){
				BlockPos destionation = new BlockPos(sideX+movingTo.func_82601_c(),sideY+movingTo.func_96559_d(),sideZ+movingTo.func_82599_e());
				IBlockState destState = field_145850_b.func_180495_p(destionation);
				Block destBlock = destState.func_177230_c();
				/**This if-bunch ignores air, liquids (when asked to) and other ignored blocks**/
				if (
					(!ignoredObstacles.contains(destBlock)) &&
					((!ignoreLiquids && (destBlock instanceof BlockLiquid || destBlock instanceof BlockFluidBase)) ||
					(!(destBlock instanceof BlockLiquid) && !(destBlock instanceof BlockFluidBase)))
				){
					/**
					 * The blocker is a other mover (member of structure)?
					 * it'll check every side of destination block to get holder waiting for being included in list
					 * otherwise it'll include this block into list of blockers
					 */
					boolean include = false;
					// A block in the destination cell is not an obstacle if a holder in
					// moverstructure touches it through an open side, because that holder grabs it
					// too and it moves away. The side opposite movingTo is skipped because that
					// cell is the neighbour itself.
					for(EnumFacing destinationBlockDirection:ArrayUtils.removeElement(EnumFacing.field_82609_l, movingTo.func_176734_d())){
						BlockPos destsidepos = new BlockPos(destionation.func_177982_a(
								destinationBlockDirection.func_82601_c(),
								destinationBlockDirection.func_96559_d(),
								destinationBlockDirection.func_82599_e()));
						IBlockState destSideState = field_145850_b.func_180495_p(destsidepos);
						Block destSideBlock = destSideState.func_177230_c();
						if (destSideBlock instanceof BlockHolder){
							TileHolder holder = (TileHolder) field_145850_b.func_175625_s(destsidepos);
							// The opposite of destinationBlockDirection is the holder's face that
							// points at the destination cell.
							if (!holder.closedSides.contains(destinationBlockDirection.func_176734_d())){
								ArrayList<Integer> holdercoords = Lists.newArrayList(destsidepos.func_177958_n(),destsidepos.func_177956_o(),destsidepos.func_177952_p());
								if (moverstructure.contains(holdercoords)){
									include = true;
									break;
								}
							}
						}
					}
					if (!include){
						// Each blocker entry is [x, y, z, side, block]: the blocked cell, the side
						// of this holder it came from, and the block that would move there.
						ArrayList blockerInfo = Lists.newArrayList(destionation.func_177958_n(),destionation.func_177956_o(),destionation.func_177952_p(),sideDirection,sideblock);
						blockers.add(blockerInfo);
					}
				}
			}else if(sideblock instanceof BlockHolder){
				TileHolder holder = (TileHolder) field_145850_b.func_175625_s(sidePos);
				EnumFacing sides[] = ArrayUtils.removeElement(EnumFacing.field_82609_l, sideDirection.func_176734_d());
				// Holders already checked are skipped; a true from the height check returns at
				// once, without the front-block step.
				if(!holder.checkedObstacles && holder.buildBlockerData(sides,movingTo,blockers,moverstructure,ignoreLiquids)){
					return true;
				}
			}
		}
		/*==========FRONT-BLOCK PROCESSING==========*/
		if (closedSides.contains(movingTo)){
			// With its front side closed, the holder itself moves into the front cell. That cell
			// is tested by the same rules and logged with FT.holder as the moving block.
			BlockPos frontpos = new BlockPos(getX()+movingTo.func_82601_c(), getY()+movingTo.func_96559_d(), getZ()+movingTo.func_82599_e());
			IBlockState frontstate = field_145850_b.func_180495_p(frontpos);
			Block frontblock = frontstate.func_177230_c();
			if (
					(!ignoredObstacles.contains(frontblock)) &&
					((!ignoreLiquids && (frontblock instanceof BlockLiquid || frontblock instanceof BlockFluidBase)) ||
					(!(frontblock instanceof BlockLiquid) && !(frontblock instanceof BlockFluidBase)))
			){
				blockers.add(Lists.newArrayList(frontpos.func_177958_n(),frontpos.func_177956_o(),frontpos.func_177952_p(),movingTo,FT.holder));
			}
		}
		// Reached only when neither this holder nor any holder walked from it hit the height
		// limit.
		return false;
	}
	
	/**
	 * Fills blocksToMove with each grabbed block and holder at its shifted position and todelete
	 * with the same blocks at their current position. entities collects whatever stands on top of
	 * them. done marks holders already visited.
	 */
	public void buildBlockData(EnumFacing sidesToCheck[],EnumFacing directionTo,UniqueList<BlockData> blocksToMove,UniqueList<BlockData> todelete,HashSet<Entity> entities){
		done = true;
		HashSet<EnumFacing> openSides = new HashSet<EnumFacing>(Arrays.asList(sidesToCheck));
		openSides.removeAll(closedSides);
		for(EnumFacing direction:openSides){
			BlockPos sidePos = new BlockPos(func_174877_v().func_177982_a(direction.func_82601_c(), direction.func_96559_d(), direction.func_82599_e()));
			IBlockState blockState = field_145850_b.func_180495_p(sidePos);
			Block sideBlock = blockState.func_177230_c();
			float hardness = blockState.func_185887_b(field_145850_b,sidePos);
			// Blocks with hardness -1, non-grabbed blocks and liquids stay behind.
			if(hardness != -1F && !notGrabbed.contains(sideBlock) &&
					!(sideBlock instanceof BlockLiquid || sideBlock instanceof BlockFluidBase)){
				if (sideBlock instanceof BlockHolder){
					EnumFacing[] sidesToCheck2 = ArrayUtils.removeElement(EnumFacing.field_82609_l, direction.func_176734_d());
					TileHolder mover = (TileHolder)field_145850_b.func_175625_s(sidePos);
					// Each holder is expanded once; its neighbours are queued by its own call.
					if (!mover.done){
						mover.buildBlockData(sidesToCheck2,directionTo,blocksToMove,todelete,entities);
					}
					continue;
				}
				// Regular block: queue it, with a copy of its tile entity, for moving
				BlockPos newPos = new BlockPos(sidePos.func_177982_a(directionTo.func_82601_c(), directionTo.func_96559_d(), directionTo.func_82599_e()));
				// A tile entity is cloned through NBT: a new instance of the same class is made
				// with its no-argument constructor, loaded from the old tile's saved data, then
				// placed at newPos.
				TileEntity oldTile = field_145850_b.func_175625_s(sidePos);
				TileEntity tileCopy = null;
				if (oldTile != null){
					//Close the GUI of any player whose open container still references the old tile
					List<EntityPlayer> players = field_145850_b.field_73010_i;
					for(EntityPlayer p:players){
						Container openContainer = p.field_71070_bA;
						if (field_145850_b.field_72995_K){
							
						}
						if (!(openContainer instanceof ContainerPlayer)){
							// Reads the open container's declared fields by reflection for the old
							// tile, either held directly or wrapped one level inside an
							// ILockableContainer. The player's own inventory container is skipped.
							for (Field f:openContainer.getClass().getDeclaredFields()){
								f.setAccessible(true);
								try {
									Object field = f.get(openContainer);
									if (field instanceof TileEntity){
										TileEntity tileEntity = (TileEntity)field;
										if (tileEntity == oldTile){
											//Deletes gui
											p.func_71053_j();
											break;
										}
										
									}else
									if (field instanceof ILockableContainer){
										ILockableContainer lockableContainer = (ILockableContainer)field;
										for (Field innerField:lockableContainer.getClass().getDeclaredFields()){
											innerField.setAccessible(true);
											if (innerField.get(lockableContainer) instanceof ILockableContainer){
												ILockableContainer innerContainer = (ILockableContainer) innerField.get(lockableContainer);
												if (innerContainer == oldTile){
													p.func_71053_j();
													break;
												}
											}
										}
									}
								} catch (IllegalAccessException e1) {
									e1.printStackTrace();
								}
							}
						}
					}
					
					try {
						Constructor constructors[] = oldTile.getClass().getConstructors();
						// Classes with several public constructors are only logged; newInstance
						// below still uses the no-argument one.
						if (constructors.length > 1){
							if (!tileClasses.contains(oldTile.getClass())){
								FT.log("The "+oldTile.getClass().getName()+" has "+constructors.length+" constructors");
								tileClasses.add(oldTile.getClass());
							}
						}
						tileCopy = oldTile.getClass().newInstance();
					}catch(Exception e) {
						e.printStackTrace();
					}
					
					NBTTagCompound nbttc = new NBTTagCompound();
					oldTile.func_189515_b(nbttc);
					// Multipart tiles are rebuilt from the NBT by the helper method instead of the
					// plain load.
					if (FT.Multipart && FT.TileMultipart.isAssignableFrom(oldTile.getClass())){
						try {
							tileCopy =(TileEntity)FT.createTileFromNBT.invoke(FT.MultipartHelper, field_145850_b,nbttc);
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
					}else{
						tileCopy.func_145839_a(nbttc);
					}
					tileCopy.func_174878_a(newPos);
				}
				// The old entry keeps the original tile; the new entry carries the copy, or null
				// when the block had no tile entity.
				todelete.add(new BlockData(blockState,sidePos,oldTile));
				BlockData bd = new BlockData(blockState,newPos,tileCopy);
				
				blocksToMove.add(bd);
				// Entities in the cell directly above each moved block are gathered so they can be
				// moved along.
				List<Entity> entitiesabove = field_145850_b.func_72872_a(
						Entity.class, 
						new AxisAlignedBB(sidePos.func_177972_a(EnumFacing.UP)));
				entities.addAll(entitiesabove);
			}
		}
		// The holder queues itself after its neighbours and the holders reached from them, copied
		// through NBT the same way.
		IBlockState thisstate = field_145850_b.func_180495_p(func_174877_v());
		NBTTagCompound tc = new NBTTagCompound();
		func_189515_b(tc);
		TileHolder movercopy = null;
		try {
			movercopy = getClass().newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		BlockPos newpos = func_174877_v().func_177972_a(directionTo);
		movercopy.func_174878_a(newpos);
		movercopy.func_145839_a(tc);
		
		blocksToMove.add(new BlockData(thisstate,newpos,movercopy));
		todelete.add(new BlockData(thisstate,func_174877_v(),this));

		// Entities in the one-block box above the holder are also gathered.
		AxisAlignedBB aabb = new AxisAlignedBB(getX(),getY()+1,getZ(),getX()+1,getY()+2,getZ()+1);
		List<Entity> ens = field_145850_b.func_72872_a(Entity.class, aabb);
		entities.addAll(ens);
		
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound){
		super.func_189515_b(compound);
		// For example, two closed sides give the keys "Closed sides0" and "Closed sides1", each
		// holding the side's name.
		byte n = 0;
		for(EnumFacing direction:closedSides){
			compound.func_74778_a(sides+n, direction.func_176610_l());
			n++;
		}
		return compound;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound){
		super.func_145839_a(compound);
		// Cleared first so that sides missing from the tag become open again; all six indices are
		// probed, and keys without a side are skipped.
		closedSides.clear();
		for(byte n = 0;n<6;n++){
			String next = compound.func_74779_i(sides+n);
			if (!next.equals("")){
				closedSides.add(EnumFacing.func_176739_a(next));
			}
		}
	}

	@Override
	public void func_73660_a() {
		// Clears the three walk flags on every tick, so each scan starts with all holders
		// unvisited.
		included = false;
		checkedObstacles=false;
		done = false;
		List<EntityPlayer> players = new UniqueList<EntityPlayer>(1);
		for (EnumFacing horizontal:EnumFacing.field_176754_o){
			// Gathers players from a box built on the neighbouring cell on each horizontal side.
			players.addAll(field_145850_b.func_72872_a(EntityPlayer.class, new AxisAlignedBB(func_174877_v().func_177972_a(horizontal)).func_191195_a(horizontal.func_82601_c()*0.5, 0, horizontal.func_82599_e()*0.5)));
		}
		if (!players.isEmpty())
		for(EntityPlayer player:players){
			// For players beside the holder, field_70159_w and field_70179_y are clamped to ±0.15
			// and field_70143_R is zeroed. field_70181_x is kept at or above -0.15, set to 0 while
			// sneaking and set to 0.2 when field_70123_F is true.
			player.field_70159_w = MathHelper.func_151237_a(player.field_70159_w, -0.15000000596046448D, 0.15000000596046448D);
	        player.field_70179_y = MathHelper.func_151237_a(player.field_70179_y, -0.15000000596046448D, 0.15000000596046448D);
	        player.field_70143_R = 0.0F;
	        if (player.field_70181_x < -0.15D)
	        {
	            player.field_70181_x = -0.15D;
	        }
	        boolean sneaking = player.func_70093_af();

	        if (sneaking && player.field_70181_x < 0.0D)
	        {
	            player.field_70181_x = 0.0D;
	        }
	        
	        if (player.field_70123_F){
	        	player.field_70181_x = 0.2D;
	        }
		}
	}
}
