/*
 * Moves a structure of holder blocks one step when a signal side triggers work, using fromTo to
 * pick the movement direction for that side. It collects the structure from adjacent TileHolder
 * tiles. It then either reports blockers to nearby players or clears the old blocks and places the
 * moved ones. Pending ticks of removed blocks are moved through reflection on the world's tick
 * sets, and coordinates kept by remote controllers and remote activators are shifted to follow
 * moved blocks. Carried entities move by the same step; fromTo and ignoreLiquids are saved and
 * loaded through NBT.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTClassTransformer;
import tornetro.finestuff.network.MovementSound;
import tornetro.finestuff.network.RemoteControllerConnectionUpdate;
import tornetro.satako.BlockData;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.Methods;
import tornetro.satako.Tools;
import tornetro.satako.UniqueList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketBlockChange;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.NextTickListEntry;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class TileTransporter extends GeneralTileEntity
{
	/**
	 * Passed to buildBlockerData as its last argument; saved and loaded under the liquidOption
	 * key.
	 */
	public boolean ignoreLiquids;
	/**
	 * Signal side to movement direction; capacity 6 with load factor 1 holds all six facings
	 * without resizing.
	 */
	private HashMap<EnumFacing, EnumFacing> fromTo=new HashMap<EnumFacing, EnumFacing>(6, 1);
	/**
	 * NBT key for ignoreLiquids; a key missing on load reads back as false.
	 */
	private final String liquidOption="Water option";

	public HashMap<EnumFacing, Boolean> sidePowerStates=new HashMap<EnumFacing, Boolean>(6,1);

	/**
	 * Each queued side is written as a true flag keyed by the side's name plus "_queue".
	 */
	public UniqueList<EnumFacing> queuedSides=new UniqueList<EnumFacing>(6);


	public TileTransporter()
	{
		// Every signal side starts mapped to fd.func_176734_d(), the same face work uses to step a
		// moved position back to its old one.
		for (EnumFacing fd:EnumFacing.field_82609_l)
			setDirection(fd, fd.func_176734_d());
	}

	@Nullable
	@Override
	public ITextComponent func_145748_c_() 
	{
		// Builds one line per side in the form Side->Target, both capitalised, so the text ends
		// with a trailing newline.
		String s="";
		for (EnumFacing facing:EnumFacing.field_82609_l)
		{
			EnumFacing target=getDirectionFromSignalSide(facing);
			s+=StringUtils.capitalize(facing.func_176610_l())+"->"+StringUtils.capitalize(target.func_176610_l())+'\n';
		}
		return new TextComponentString(s);
	}

	public EnumFacing getDirectionFromSignalSide(EnumFacing signalSide)
	{
		return fromTo.get(signalSide);
	}

	/**
	 * Runs one move for the signal side from. Nothing changes if any holder reports the height
	 * limit or any blocker is found; otherwise deletions happen before placements so moved blocks
	 * are not wiped.
	 */
	public void work(EnumFacing from)
	{
		// The HashSet keeps one copy of an entry reached through more than one adjacent holder.
		HashSet<ArrayList<Integer>> holders=new HashSet<ArrayList<Integer>>();
		// Each entry is read below as x, y, z integers at indices 0 to 2, a facing at 3 and the
		// blocked Block at 4.
		HashSet<ArrayList> blockers=new HashSet<ArrayList>();
		EnumFacing movementdirection=fromTo.get(from);
		// Holders are looked for on the five faces other than the signal side.
		EnumFacing[] sidesTocheck=ArrayUtils.removeElement(EnumFacing.field_82609_l, from);
		for (EnumFacing direction:sidesTocheck)
		{
			BlockPos sidePos=new BlockPos(func_174877_v().func_177982_a(direction.func_82601_c(), direction.func_96559_d(), direction.func_82599_e()));
			TileEntity sideEntity=field_145850_b.func_175625_s(sidePos);
			if (sideEntity instanceof TileHolder)
			{
				TileHolder holder=(TileHolder) sideEntity;
				holder.getHolderStructure(holders, EnumFacing.field_82609_l);
			}
		}
		// A second pass is needed because blocker checks take the complete holders set, which only
		// exists after every adjacent holder has added to it.
		for (EnumFacing direction:sidesTocheck)
		{
			BlockPos sidePos=new BlockPos(func_174877_v().func_177982_a(direction.func_82601_c(), direction.func_96559_d(), direction.func_82599_e()));
			TileEntity sideEntity=field_145850_b.func_175625_s(sidePos);
			if (sideEntity instanceof TileHolder)
			{
				TileHolder holder=(TileHolder) sideEntity;
				boolean atHeightLimit=holder.buildBlockerData(EnumFacing.field_82609_l, movementdirection, blockers, holders, ignoreLiquids);
				// The height limit aborts silently, before any block changes or any player is
				// told.
				if (atHeightLimit)
					return;
				
			}
		}
		if (!blockers.isEmpty())
		{
			// Players inside a box grown by 7 around the transporter hear about every blocker;
			// entries without a blocked block are skipped.
			AxisAlignedBB notificationArea=new AxisAlignedBB(func_174877_v()).func_186662_g(7);
			List<EntityPlayerMP> players=field_145850_b.func_72872_a(EntityPlayerMP.class, notificationArea);
			
			if (!players.isEmpty())
				for (EntityPlayerMP player:players)
					for (ArrayList next:blockers)
					{
						Block blocked=(Block) next.get(4);
						if (blocked==null)
							continue;
						int x=(Integer)next.get(0);
						int y=(Integer)next.get(1);
						int z=(Integer)next.get(2);
						EnumFacing side=(EnumFacing) next.get(3);
						String s;
						// Vertical sides read as Upper or Lower, others as the capitalised facing
						// name.
						switch (side)
						{
						case UP:
							s="Upper";
							break;
						case DOWN:
							s="Lower";
							break;
						default:
							s=StringUtils.capitalize(side.func_176610_l());
						}
						BlockPos blockerposition=new BlockPos(x, y, z);
						IBlockState state=field_145850_b.func_180495_p(blockerposition);
						Block blocker=state.func_177230_c();
						player.func_145747_a(new TextComponentString(s+" "+blocked.func_149732_F()+" is blocked by "+blocker.func_149732_F()+" at "+x+" "+y+" "+z));
					}
			// Any blocker cancels the move, whether or not a player was near enough to be told.
			return;
		}

		// Collect blocks to move, blocks to remove and entities to carry
		UniqueList<BlockData> blockentries=new UniqueList<BlockData>(new BlockData[0]);
		UniqueList<BlockData> deletion=new UniqueList<BlockData>(new BlockData[0]);
		HashSet<Entity> entities=new HashSet<Entity>();
		for (EnumFacing direction:sidesTocheck)
		{
			BlockPos directionPos=new BlockPos(func_174877_v().func_177982_a(direction.func_82601_c(), direction.func_96559_d(), direction.func_82599_e()));
			TileEntity sideEntity=field_145850_b.func_175625_s(directionPos);
			if (sideEntity instanceof TileHolder)
			{
				TileHolder	mover=(TileHolder) sideEntity;
				mover.buildBlockData(EnumFacing.field_82609_l, movementdirection, blockentries, deletion, entities);
			}
		}
		// Pending tick entry sets of the world, looked up by field index
		HashSet<NextTickListEntry> pendingTickListEntriesHashSet=null;
		TreeSet<NextTickListEntry> pendingTickListEntriesTreeSet=null;
		try
		{
			// Indices 4 and 5 are taken as the pending tick hash set and tree set of the server
			// world. If the lookup throws, pending ticks are left where they are and the blocks
			// still move.
			Field hashSet=Tools.getSecureField(WorldServer.class, 4);
			Field treeSet=Tools.getSecureField(WorldServer.class, 5);
			pendingTickListEntriesTreeSet=(TreeSet<NextTickListEntry>) treeSet.get(field_145850_b);
			pendingTickListEntriesHashSet=(HashSet<NextTickListEntry>) hashSet.get(field_145850_b);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		// Each removed position is cleared of its tile entity and block first; then a pending tick
		// for the old block there is replaced by one at the position one step along
		// movementdirection, copying field_82754_f and field_77180_e from the old entry.
		for (BlockData removed:deletion)
		{
			Methods.removeTileEntitySilently(removed.position, field_145850_b);
			Methods.setBlockStateSilently(field_145850_b, removed.position, Blocks.field_150350_a.func_176223_P());

			NextTickListEntry possibleUpdate=new NextTickListEntry(removed.position, removed.blockState.func_177230_c());
			NextTickListEntry removable=null;
			boolean replace=false;
			// Matching uses NextTickListEntry equality and stops at the first hit; when reflection
			// failed, either set is null and ticks stay where they are.
			if (pendingTickListEntriesHashSet!=null && pendingTickListEntriesTreeSet!=null)
			for (NextTickListEntry updateentry:pendingTickListEntriesHashSet)
			{
				if (updateentry.equals(possibleUpdate))
				{
					possibleUpdate=new NextTickListEntry(removed.position.func_177982_a(movementdirection.func_82601_c(), movementdirection.func_96559_d(), movementdirection.func_82599_e()), removed.blockState.func_177230_c());
					removable=updateentry;
					possibleUpdate.field_82754_f=updateentry.field_82754_f;
					possibleUpdate.field_77180_e=updateentry.field_77180_e;
					replace=true;
					break;
				}
			}
			if (replace)
			{
				// The old entry leaves both sets before the moved one is added to both, keeping
				// the two sets in step.
				pendingTickListEntriesTreeSet.remove(removable);
				pendingTickListEntriesHashSet.remove(removable);
				pendingTickListEntriesTreeSet.add(possibleUpdate);
				pendingTickListEntriesHashSet.add(possibleUpdate);
				
				int hssize=pendingTickListEntriesHashSet.size();
				int tssize=pendingTickListEntriesTreeSet.size();
				
				// If sizes still differ, the larger set's extra entries are logged and the smaller
				// set is rebuilt from the larger so both hold the same entries again.
				if (tssize>hssize)
				{
					FTClassTransformer.logger.warn("Tick hash set is smaller than tree set");
					HashSet<NextTickListEntry> copy=new HashSet<NextTickListEntry>(pendingTickListEntriesTreeSet);
					copy.removeAll(pendingTickListEntriesHashSet);
					FT.info("Missing entries:");
					FT.info(copy);
					pendingTickListEntriesHashSet.clear();
					pendingTickListEntriesHashSet.addAll(pendingTickListEntriesTreeSet);
				}
				
				else if (tssize<hssize)
				{
					FTClassTransformer.logger.warn("Tick tree set is smaller than hash set");
					HashSet<NextTickListEntry> copy=new HashSet<NextTickListEntry>(pendingTickListEntriesHashSet);
					copy.removeAll(pendingTickListEntriesTreeSet);
					FT.info("Missing entries:");
					FT.info(copy);
					pendingTickListEntriesTreeSet.clear();
					pendingTickListEntriesTreeSet.addAll(pendingTickListEntriesHashSet);
				}
			}
		}
		
		// Add moved blocks to target
		for (BlockData blockData:blockentries)
		{
			// Runs after every deletion, so a block moving into a just-cleared position is not
			// removed again; each position is then sent as a block-change packet to players whose
			// world has the same dimension.
			Methods.setBlockStateSilently(field_145850_b, blockData.position, blockData.blockState);
			Methods.setTileEntitySilently(field_145850_b, blockData);
			field_145850_b.field_73010_i.forEach((player)->
			{
				EntityPlayerMP playerMP=(EntityPlayerMP) player;
				if (field_145850_b.field_73011_w.getDimension()==playerMP.func_71121_q().field_73011_w.getDimension())
					playerMP.field_71135_a.func_147359_a(new SPacketBlockChange(field_145850_b, blockData.position));
			});
		}
		
		// Update remote activators
		if (FT.transportersUpdateActivators)
		{
			// Update portable remote controller
			ArrayList<EntityPlayer> players=(ArrayList) field_145850_b.field_73010_i;
			// A portable remote controller with NBT keeps its target in x, y, z ints; if that
			// target equals a moved block's old position, the new position minus one step, the tag
			// advances one step. Example: with step (0, 1, 0), a block now at (10, 65, 3) matches
			// a tag at (10, 64, 3), which becomes (10, 65, 3).
			for (EntityPlayer player:players)
				for (ItemStack stack:player.field_71071_by.field_70462_a)
					if (stack.func_77973_b()==FT.portableRemoteController && stack.func_77942_o())
					{
						NBTTagCompound tag=stack.func_77978_p();
						int x=tag.func_74762_e("x");
						int y=tag.func_74762_e("y");
						int z=tag.func_74762_e("z");
						for (BlockData blockEntry:blockentries)
						{
							int oldX=blockEntry.getX()-movementdirection.func_82601_c(); 
							int oldY=blockEntry.getY()-movementdirection.func_96559_d(); 
							int oldZ=blockEntry.getZ()-movementdirection.func_82599_e();
							if (x==oldX && y==oldY && z==oldZ)
							{
								x+=movementdirection.func_82601_c(); 
								y+=movementdirection.func_96559_d(); 
								z+=movementdirection.func_82599_e();
								tag.func_74768_a("x", x);
								tag.func_74768_a("y", y);
								tag.func_74768_a("z", z);
								break;
							}
						}
					}

			// Update remote activators in loaded chunks
			List<TileEntity> loadedtiles=field_145850_b.field_147482_g;
			for (TileEntity tile:loadedtiles)
				if (tile instanceof TileRemoteActivator)
				{
					TileRemoteActivator remoter=(TileRemoteActivator)tile;
					// Each non-null connection matching a moved block's old position moves one
					// step, and all clients get the activator's position, the connection index and
					// the direction; the break keeps it to one step per connection.
					for (int i=0;i<remoter.connections.length;i++)
					{
						BlockData connection=remoter.connections[i];
						if (connection!=null)
							for (BlockData blockEntry:blockentries)
							{
								BlockPos oldPos=blockEntry.position.func_177972_a(movementdirection.func_176734_d());
								if (oldPos.equals(connection.position))
								{
									connection.position=connection.position.func_177972_a(movementdirection);
									FT.SIMPLENETWORKWRAPPER.sendToAll(new RemoteControllerConnectionUpdate(remoter.getX(), remoter.getY(), remoter.getZ(), i, movementdirection));
									break;
								}
							}
					}
				}
		}
		// Entities gathered by the holders shift by the same whole-block step; living ones go
		// through func_70634_a, others through func_70012_b keeping their current field_70177_z
		// and field_70125_A.
		for (Entity e:entities) // Move entities
		{
			double newX=e.field_70165_t+movementdirection.func_82601_c();
			double newY=e.field_70163_u+movementdirection.func_96559_d();
			double newZ=e.field_70161_v+movementdirection.func_82599_e();

			if (e instanceof EntityLivingBase)
			{
				EntityLivingBase c = (EntityLivingBase)e;
				c.func_70634_a(newX, newY, newZ);
			}
			else
				e.func_70012_b(newX, newY, newZ, e.field_70177_z, e.field_70125_A);
		}
		// The sound is sent only when at least one block moved, to players within 32 blocks in the
		// same dimension.
		if (FT.playTransporterSound && blockentries.size()>0)
			FT.SIMPLENETWORKWRAPPER.sendToAllAround(new MovementSound(field_174879_c), new NetworkRegistry.TargetPoint(field_145850_b.field_73011_w.getDimension(), getX(), getY(), getZ(), 32d));
	}

	//NBT
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbtTagCompound)
	{
		super.func_189515_b(nbtTagCompound);
		nbtTagCompound.func_74757_a(liquidOption, ignoreLiquids);
		for (Map.Entry<EnumFacing, EnumFacing> e:fromTo.entrySet())
		{
			// One int per side, keyed by the side's toString and holding the target's ordinal;
			// loading reads the same keys.
			nbtTagCompound.func_74768_a(e.getKey().toString(), e.getValue().ordinal());
		}

		for (EnumFacing facing:queuedSides)
			nbtTagCompound.func_74757_a(facing.func_176742_j()+"_queue", true);

		return nbtTagCompound;
	}
	@Override
	public void func_145839_a(NBTTagCompound nbtTagCompound)
	{
		super.func_145839_a(nbtTagCompound);
		ignoreLiquids=nbtTagCompound.func_74767_n(liquidOption);
		for (EnumFacing side:EnumFacing.field_82609_l)
		{
			// A missing side key reads as 0, so that side maps to EnumFacing.values()[0].
			int ordinal=nbtTagCompound.func_74762_e(side.toString());
			fromTo.put(side, EnumFacing.values()[ordinal]);
		}
	}

	public EnumFacing getDirection(EnumFacing from)
	{
		return fromTo.get(from);
	}

	/**
	 * work and saving read fromTo directly, so a change applies to the next move and the next
	 * save.
	 */
	public void setDirection(EnumFacing from, EnumFacing to)
	{
		fromTo.put(from,to);
	}
}
