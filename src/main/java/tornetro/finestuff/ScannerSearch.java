/*
 * Runs one scanner query in one of three modes: mode 0 mobs, mode 1 blocks, mode 2 dropped items.
 * Each mode reads enabled filter names from a sub-tag of the stack ("Mobs", "Blocks" or "Items")
 * and matches them case-insensitively as substrings. It keys candidates by their distance to the
 * player and takes the smallest key. Results are published only while the player holds the
 * scanner; otherwise a hold message is sent. A successful match costs the scanner 1 damage: sent
 * to the server as SendDamageToServer when worldIn.field_72995_K is true, applied directly
 * otherwise.
 */
package tornetro.finestuff;

import tornetro.finestuff.eventhandlers.ClientEvents;
import tornetro.finestuff.network.SendDamageToServer;
import tornetro.satako.Tools;
import tornetro.satako.UniqueList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/**
 * Runs a scanner query, the block search on its own thread, and writes results to ClientEvents
 * statics and the stack's NBT.
 */
public class ScannerSearch extends Thread
{
	private short scannerMode, scannerRange;
	private AxisAlignedBB box;
	private EntityPlayer seeker;
	private ItemStack scanner;

	public ScannerSearch(short mode, short range, AxisAlignedBB searchBox, EntityPlayer player, ItemStack scannerStack)
	{
		super("Scanner search");
		scannerMode = mode;
		scannerRange = range;
		box = searchBox;
		seeker = player;
		scanner = scannerStack;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run()
	{
		super.run();
		World worldIn = seeker.field_70170_p;
		// Every mode reads this tag without a null check, so the stack must carry one.
		NBTTagCompound tagCompound = scanner.func_77978_p();

		boolean damageitem = false;
		boolean blame = false;

		if(scannerMode == 0)
		{
			List<EntityLiving> mobs = worldIn.func_72872_a(EntityLiving.class, box);

			// Maps each mob name to the mobs sharing it. A name only starts a group through an
			// active filter whose text it contains.
			HashMap<String, List<EntityLiving>> names = new HashMap<>(tagCompound.func_186856_d());
			NBTTagCompound mobinfo = tagCompound.func_74775_l("Mobs");
			for(EntityLiving mob : mobs)
			{
				for(int i = 0; i < mobinfo.func_74765_d("Mob types"); i++)
				{
					boolean active = mobinfo.func_74767_n("Filter state" + i);
					if(active)
					{
						String match = mobinfo.func_74779_i("Mob name" + i);
						String name = mob.func_145748_c_().func_150260_c();
						// With the active filter "zom", the first "Zombie" starts a group. Later
						// zombies fail the not-yet-present test and are appended in the else
						// branch.
						if(name.toLowerCase().contains(match.toLowerCase()) && !names.keySet().contains(name))
						{
							names.put(name, new UniqueList(mob));
						}
						else
						{
							List<EntityLiving> creatures = names.get(name);
							if(creatures != null)
							{
								creatures.add(mob);
							}
						}
					}
				}
			}

			HashMap<Float, String> groupsByDistance = new HashMap<>(tagCompound.func_186856_d());
			// Keyed by every matched mob's distance, so two mobs at exactly equal distance keep
			// whichever was put last.
			HashMap<Float, EntityLiving> closest = new HashMap<>();

			for(String s : names.keySet())
			{
				boolean doSearch = false;

				// This check reads all filter names, whatever their filter state.
				for(short i = 0; i < mobinfo.func_74765_d("Mob types"); i++)
				{
					String match = mobinfo.func_74779_i("Mob name" + i);
					if(s.toLowerCase().contains(match.toLowerCase()))
					{
						doSearch = true;
						break;
					}
				}

				if(doSearch)
				{
					List<EntityLiving> group = names.get(s);
					ArrayList<Float> dists = new ArrayList<>(group.size());
					for(EntityLiving entityLiving : group)
					{
						float distanceToPlayer = entityLiving.func_70032_d(seeker);
						dists.add(distanceToPlayer);
						// Every mob is stored by distance, so the overall minimum in groupsByDistance
						// can be looked up here.
						closest.put(distanceToPlayer, entityLiving);
					}
					// Each group was created holding one mob, so the list is never empty here.
					float min = Collections.min(dists);
					groupsByDistance.put(min, s);

					damageitem = true;
				}
			}
			if(Tools.isHoldingItem(scanner.func_77973_b(), seeker))
			{
				if(!groupsByDistance.isEmpty())
				{
					damageitem = true;
					// Example: Zombie group at 5 and 12 and Skeleton at 8 gives keys 5 and 8. The
					// minimum is 5, and closest.get(5) is the zombie at 5.
					float min = Collections.min(groupsByDistance.keySet());
					EntityLiving entityLiving = closest.get(min);
					if(groupsByDistance.size() != 1)
					{
						// The tag entry is written only when more than one group matched, but
						// lastEntityID is set in every found case.
						tagCompound.func_74768_a("Closest entity ID", entityLiving.func_145782_y());
					}
					ClientEvents.lastEntityID = entityLiving.func_145782_y();
				}
				else if(tagCompound.func_186856_d() == 0)
				{
					// Reached when no group matched and func_186856_d() of the tag returns 0.
					seeker.func_145747_a(new TextComponentString("No creatures specified"));
				}
				else
				{
					seeker.func_145747_a(new TextComponentString("No creatures found"));
					ClientEvents.lastEntityID = -1;
				}
			}
			else
				blame = true;
		}
		else if(scannerMode == 1)
		{
			NBTTagCompound blocks = tagCompound.func_74775_l("Blocks");
			short filteramount = blocks.func_74765_d("Block amount");
			// With no block filters the whole mode is skipped: no message, no damage.
			if(filteramount > 0)
			{
				HashSet<String> names = new HashSet<>(filteramount);
				for(int i = 0; i < filteramount; i++)
				{
					String blockname = blocks.func_74779_i("Block name" + i);
					boolean enabled = blocks.func_74767_n("Filter state" + i);
					if(!blockname.isEmpty() && enabled)
					{
						names.add(blockname);
					}
				}
				HashMap<Double, BlockPos> blocksByDistance = new HashMap<>(scannerRange*3);
				// Steps one unit from each minimum corner, maximum excluded. For x from 10.0 to
				// 13.0 it visits 10, 11 and 12, reading world blocks on this thread.
				for(double i = box.field_72340_a; i < box.field_72336_d; i++)
				{
					for(double j = box.field_72338_b; j < box.field_72337_e; j++)
					{
						for(double k = box.field_72339_c; k < box.field_72334_f; k++)
						{
							BlockPos blockPos = new BlockPos(i, j, k);
							IBlockState iBlockState = worldIn.func_180495_p(blockPos);
							if(iBlockState != Blocks.field_150350_a.func_176223_P())
							{
								String name = Tools.getBlockName(iBlockState);
								// The first matching filter records the position; the labelled
								// break only leaves the filter loop.
								loop: for(String string : names)
								{
									if(name.toLowerCase().contains(string.toLowerCase()))
									{
										double distance = seeker.func_174831_c(blockPos);
										// Equal distances overwrite, so the position scanned later
										// wins.
										blocksByDistance.put(distance, blockPos);
										damageitem = true;
										break loop;
									}
								}
							}
						}
					}
				}

				if(Tools.isHoldingItem(scanner.func_77973_b(), seeker))
				{
					if(!blocksByDistance.isEmpty())
					{
						double smallestdistance = Collections.min(blocksByDistance.keySet());
						ClientEvents.closestBlock = blocksByDistance.get(smallestdistance);
					}
					else
					{
						seeker.func_145747_a(new TextComponentString("No block found"));
						ClientEvents.closestBlock = null;
					}
				}
				else
					blame = true;
			}
		}
		else if(scannerMode == 2)
		{
			NBTTagCompound itemEntities = tagCompound.func_74775_l("Items");
			short amount = itemEntities.func_74765_d("Item amount");
			HashSet<String> strings = new HashSet<>(amount);
			for(int i = 0; i < amount; i++)
			{
				String entry = itemEntities.func_74779_i("Item name" + i);
				boolean enabled = itemEntities.func_74767_n("Filter state" + i);
				if(enabled && !entry.isEmpty())
					strings.add(entry);
			}
			// With no enabled, non-empty item filters nothing is searched and no message is sent.
			if(!strings.isEmpty())
			{
				List<EntityItem> items = worldIn.func_72872_a(EntityItem.class, box);
				HashMap<Float, EntityItem> itemsByDistance = new HashMap<>(items.size());
				for(EntityItem entityItem : items)
				{
					for(String name : strings)
					{
						// Matches on the lowercased text of func_82833_r() from the entity's
						// stack, and stops at the first filter that fits.
						if(entityItem.func_92059_d().func_82833_r().toLowerCase().contains(name.toLowerCase()))
						{
							itemsByDistance.put(seeker.func_70032_d(entityItem), entityItem);
							break;
						}
					}
				}

				if(Tools.isHoldingItem(scanner.func_77973_b(), seeker))
				{
					if(itemsByDistance.isEmpty())
					{
						seeker.func_145747_a(new TextComponentString("No items found"));
						ClientEvents.closestItemId = -1;
					}
					else
					{
						float minimal = Collections.min(itemsByDistance.keySet());
						EntityItem item = itemsByDistance.get(minimal);
						ClientEvents.closestItemId = item.func_145782_y();
						damageitem = true;
					}
				}
				else
					blame = true;
			}
		}

		if(blame)
			Tools.sendMessageToPlayer(seeker, "You must hold the Scanner in your hand");
		// Damage needs both a match in this run and the scanner still held when the run ends.
		if(Tools.isHoldingItem(scanner.func_77973_b(), seeker) && damageitem)
			if(worldIn.field_72995_K)
				FT.SIMPLENETWORKWRAPPER.sendToServer(new SendDamageToServer(scanner.func_77973_b(), 1));
			else
				scanner.func_77972_a(1, seeker);
	}
}
