/*
 * Responds to Forge events for the mod's world generation, mobs, item pickup, block breaking,
 * crafting and item capabilities. After biome decoration it may run a nether generator and
 * scatters a short walk of fine ore near a surface opening. It also blocks enderman teleports,
 * lets launchers and fine bags take picked-up items, and adds vein mining and area breaking to
 * block breaks. Per-player toggles, last-hit faces and enderman targets live in maps on FT.proxy,
 * which these handlers read and partly fill. The pickup logic depends on the item handler that
 * attachCaps adds to bags and launchers.
 */
package tornetro.finestuff.eventhandlers;

import tornetro.finestuff.FT;
import tornetro.finestuff.NetherOreGen;
import tornetro.finestuff.capabilities.ItemHandlerInstance;
import tornetro.finestuff.items.ItemFineBag;
import tornetro.finestuff.items.ItemLauncher;
import tornetro.finestuff.network.SendSound;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.finestuff.registration.FineEnchantments;
import tornetro.satako.Tools;
import tornetro.satako.UniqueList;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.BlockClay;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockGlowstone;
import net.minecraft.block.BlockGravel;
import net.minecraft.block.BlockObsidian;
import net.minecraft.block.BlockRedstoneOre;
import net.minecraft.block.BlockSandStone;
import net.minecraft.block.BlockSoulSand;
import net.minecraft.block.BlockStone;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderHell;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.EnderTeleportEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class ServerEvents
{
	/**
	 * Item forms of blocks that vein mining treats as ore; onBlockBreak compares the broken
	 * block's stack against each entry with func_77969_a.
	 */
	public UniqueList<ItemStack> ores = new UniqueList<>();
	public ArrayList<Block> blocks = Lists.newArrayList(Blocks.field_150365_q, Blocks.field_150482_ag, Blocks.field_150412_bA, Blocks.field_150352_o, Blocks.field_150366_p, Blocks.field_150450_ax, Blocks.field_150369_x);
	ArrayList<WorldGenMinable> orelist;

	/**
	 * Extra generator, run on each decoration pass in a WorldProviderHell world while
	 * FT.generateOresInTheNether is set.
	 */
	private NetherOreGen netherGen = new NetherOreGen();

	/**
	 * Decides which states the ore walk in generateOres may overwrite: stone only when its
	 * variant's func_190912_e is true, plus Blocks.field_150351_n, any sandstone and any dirt.
	 */
	private Predicate<IBlockState> replaceables = iBlockState ->
	{
		Block block = iBlockState.func_177230_c();

		if (block == Blocks.field_150348_b)
		{
			BlockStone.EnumType stoneType = iBlockState.func_177229_b(BlockStone.field_176247_a);
			return stoneType.func_190912_e();
		}
		return block == Blocks.field_150351_n || block instanceof BlockSandStone || block instanceof BlockDirt;
	};

	/**
	 * The five directions other than DOWN; the climb in generateOres checks only these, so what
	 * lies beneath a position never ends the climb.
	 */
	private EnumFacing[] oreCheckedSides = ArrayUtils.removeElement(EnumFacing.values(), EnumFacing.DOWN);
	/**
	 * Key under which attachCaps adds the item handler; bags and launchers share it.
	 */
	private static final ResourceLocation ITEM_STORAGE = new ResourceLocation("fine_technology", "item_storage");

	@SubscribeEvent
	public void generateOres(DecorateBiomeEvent.Post decorateBiomeEvent)
	{
		World world = decorateBiomeEvent.getWorld();
		BlockPos givenPosition = decorateBiomeEvent.getPos();
		Random random = decorateBiomeEvent.getRand();

		if (FT.generateOresInTheNether && world.field_73011_w instanceof WorldProviderHell)
		{
			netherGen.func_180709_b(world, decorateBiomeEvent.getRand(), givenPosition);
		}
		// The fine ore part runs only where func_76569_d is true, whatever happened with the
		// nether generator above.
		if(world.field_73011_w.func_76569_d()) //Surface worlds only
		{
			BlockPos randompos = decorateBiomeEvent.getPos().func_177982_a(7, 10, 7).func_185334_h();

			// rise stays true only if none of the six neighbours is the default state of
			// Blocks.field_150350_a; a start that already touches that state is used as it is.
			boolean rise = true;
			for(EnumFacing enumFacing : EnumFacing.values())
			{
				IBlockState state = world.func_180495_p(randompos.func_177972_a(enumFacing));
				if(state == Blocks.field_150350_a.func_176223_P())
				{
					rise = false;
					break;
				}
			}
			if(rise)
			{
				// Moves up one position at a time and ends once a non-down neighbour is that
				// default state, or once the height reaches four below func_76557_i(), so the loop
				// cannot run without end.
				climb:
				while(true)
				{
					randompos = randompos.func_177984_a(); //Go up until a position next to air is found
					for(EnumFacing enumFacing : oreCheckedSides)
					{
						IBlockState sidestate = world.func_180495_p(randompos.func_177972_a(enumFacing));
						if(sidestate == Blocks.field_150350_a.func_176223_P())
						{
							break climb;
						}
					}
					if(randompos.func_177956_o() >= world.field_73011_w.func_76557_i() - 4)
					{
						break;
					}
				}
			}
			// Random walk of at least 1 and at most 10 steps: each step turns the current state
			// into fine ore if replaceables accepts it, then moves one block in a random
			// direction, so positions can be revisited or skipped.
			for(int i = 0; i < random.nextInt(10) + 1; i++)
			{
				if(replaceables.test(world.func_180495_p(randompos)))
				{
					world.func_175656_a(randompos, FineBlocks.fineOre.func_176223_P());
				}
				randompos = randompos.func_177972_a(EnumFacing.func_176741_a(random));
			}
			return;
		}
	}

	/**
	 * Stores the player each enderman targets, so preventEndermanTeleport can check that the
	 * enderman's current target is still that player.
	 */
	@SubscribeEvent
	public void onEndermanAttack(LivingSetAttackTargetEvent setAttackTargetEvent)
	{
		EntityLivingBase entityLiving = setAttackTargetEvent.getEntityLiving();
		if(entityLiving instanceof EntityEnderman)
		{
			EntityEnderman entityEnderman = (EntityEnderman)entityLiving;
			EntityLivingBase target = setAttackTargetEvent.getTarget();
			if(target instanceof EntityPlayer)
			{
				FT.proxy.endermantargets.put(entityEnderman, (EntityPlayer)target);
			}
		}
	}

	/**
	 * Cancels an enderman's teleport when its current target is the player stored by
	 * onEndermanAttack and that player's head slot holds an item with preventEndermanTeleport at
	 * level 1 or more.
	 */
	@SubscribeEvent
	public void preventEndermanTeleport(EnderTeleportEvent enderTeleportEvent)
	{
		EntityLivingBase entityLivingBase = enderTeleportEvent.getEntityLiving();
		if(entityLivingBase instanceof EntityEnderman)
		{
			EntityEnderman enderman = (EntityEnderman)entityLivingBase;
			EntityLivingBase target = enderman.func_70638_az();
			if(target instanceof EntityPlayer && target == FT.proxy.endermantargets.get(enderman))
			{
				ItemStack helmet = target.func_184582_a(EntityEquipmentSlot.HEAD);
				if(!helmet.func_190926_b())
				{
					int level = EnchantmentHelper.func_77506_a(FineEnchantments.preventEndermanTeleport, helmet);
					if(level > 0)
					{
						enderTeleportEvent.setCanceled(true); //TODO find out if it works on both sides
					}
				}
			}
		}
	}

	/**
	 * Lowest priority makes this run after other handlers, and a pickup they cancelled is left
	 * alone.
	 */
	@SubscribeEvent
	(priority = EventPriority.LOWEST)
	public void onitemCollision(EntityItemPickupEvent event)
	{
		if(!event.isCanceled())
		{
			EntityPlayer entityPlayer = event.getEntityPlayer();
			ItemStack eventstack = event.getItem().func_92059_d();
			// Only the first launcher found counts; the loop breaks after it whether or not it
			// took the item.
			for(int i = 0; i < entityPlayer.field_71071_by.func_70302_i_(); i++)
			{
				ItemStack stack = entityPlayer.field_71071_by.func_70301_a(i);
				if(stack.func_77973_b() == FT.launcher)
				{
					NBTTagCompound nbtTagCompound = stack.func_77978_p();
					// A launcher gets its tag on its first inventory tick; one picked up this tick has none yet.
					boolean autostore = nbtTagCompound != null && nbtTagCompound.func_74767_n("Auto-store current ammo");
					if(autostore)
					{
						IItemHandler launcherHandler = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.EAST);
						// A copy is inserted; on success the entity's own stack is set to count 0
						// so the player does not also receive it, and a sound goes to players
						// around, with 16 passed as the range.
						if (Tools.tryInsertItem(launcherHandler, event.getItem().func_92059_d().func_77946_l()))
						{
							event.getItem().func_92059_d().func_190920_e(0);
							Tools.sendToPlayersAround(new SendSound(SoundEvent.field_187505_a.func_148757_b(Sounds.repeaterAmmoCollection), entityPlayer.func_180425_c(), 1.0f, 1.0f), entityPlayer.field_70170_p, entityPlayer.func_180425_c(), 16, FT.SIMPLENETWORKWRAPPER);
						}
					}
					break;
				}
			}

			// Scans the main inventory list; a bag with no tag gets an empty one here, which
			// leaves its collect flag false.
			for(int bagSlot = 0; bagSlot < entityPlayer.field_71071_by.field_70462_a.size(); bagSlot++)
			{
				ItemStack stack = entityPlayer.field_71071_by.func_70301_a(bagSlot);
				if(stack.func_77973_b() == FT.fineBag)
				{
					NBTTagCompound nbtTagCompound = stack.func_77978_p();
					if(nbtTagCompound == null)
					{
						stack.func_77982_d(nbtTagCompound = new NBTTagCompound());
					}
					boolean collect = nbtTagCompound.func_74767_n("Collecting matching items");
					if(collect)
					{
						IItemHandler itemHandler = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.WEST); //TODO - calculate via method;
						// The bag takes the item only if one of its slots already holds the same
						// item type; the first successful insert zeroes the picked stack, plays a
						// sound and returns, so at most one bag collects it.
						for(int slot = 0; slot < itemHandler.getSlots(); slot++)
						{
							ItemStack slotStack = itemHandler.getStackInSlot(slot);
							if(Tools.areItemTypesEqual(slotStack, eventstack))
							{
								if (Tools.tryInsertItem(itemHandler, eventstack.func_77946_l()))
								{
									eventstack.func_190920_e(0);
									Tools.sendToPlayersAround(new SendSound(SoundEvent.field_187505_a.func_148757_b(SoundEvents.field_187548_af), entityPlayer.func_180425_c(), 1.0f, 1.0f), entityPlayer.field_70170_p, entityPlayer.func_180425_c(), 16, FT.SIMPLENETWORKWRAPPER);
									return;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Adds two effects when a player breaks a block while holding an item: vein mining through
	 * harvestMultipleBlocks, and breaking an area around the hit face. The state is read from the
	 * world inside the event, so it is the block being broken.
	 */
	@SuppressWarnings("deprecation")
	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent breakEvent)
	{
		World world = breakEvent.getWorld();
		BlockPos position = breakEvent.getPos();
		IBlockState blockState = world.func_180495_p(position);
		Block block = blockState.func_177230_c();
		EntityPlayer player = breakEvent.getPlayer();
		Material material = blockState.func_185904_a();
		ItemStack stack = player.func_184614_ca();

		if(!stack.func_190926_b())
		{
			if(blockState != Blocks.field_150350_a.func_176223_P())
			{
				// A player with no entry in playerIdsToVeinMining counts as having vein mining on.
				Boolean enchantmentActive = FT.proxy.playerIdsToVeinMining.getOrDefault(player.func_145782_y(), true);
				int level = EnchantmentHelper.func_77506_a(FineEnchantments.multiMine, stack);
				if(level > 0 && enchantmentActive)
				{
					ItemStack teststack = Tools.getStackFromBlockState(blockState);

					if(!teststack.func_190926_b())
					{
						boolean isOre = false;

						for (ItemStack oreStack : ores)
						{
							if (oreStack.func_77969_a(teststack))
							{
								isOre = true;
								break;
							}
						}
						// Besides listed ores, a block qualifies if its name contains " ore" in
						// any case, has one of two materials, or belongs to one of six block
						// classes.
						if (
								isOre ||
										StringUtils.containsIgnoreCase(Tools.getBlockName(blockState), " ore") ||
										material == Material.field_151575_d ||
										material == Material.field_151572_C ||
										block instanceof BlockClay ||
										block instanceof BlockGravel ||
										block instanceof BlockSoulSand ||
										block instanceof BlockRedstoneOre ||
										block instanceof BlockObsidian ||
										block instanceof BlockGlowstone)
						{
							Set<String> toolClasses = stack.func_77973_b().getToolClasses(stack);

							String harvestTool = block.getHarvestTool(blockState);
							// The held item must carry the block's harvest tool class or pass
							// ForgeHooks.canToolHarvestBlock, or the block must have no harvest
							// tool, and world.field_72995_K must be false.
							if((toolClasses.contains(harvestTool) || ForgeHooks.canToolHarvestBlock(world, breakEvent.getPos(), stack) || block.getHarvestTool(blockState) == null) && !world.field_72995_K)
							{
								harvestMultipleBlocks(block, breakEvent.getPos(), breakEvent.getWorld(), (EntityPlayerMP)player, FT.multiminelimit);
							}
						}
					}
				}

				// Face the player last hit, kept per entity id in FT.proxy; with no entry, area
				// breaking is skipped.
				EnumFacing hitSide = FT.proxy.playerIdsToFacings.get(player.func_145782_y());

				if(hitSide != null)
				{
					int multibreak = EnchantmentHelper.func_77506_a(FineEnchantments.multiBreak, stack);

					if(multibreak > 0 && FT.proxy.playerIdsToMultiBreak.getOrDefault(player.func_145782_y(), true))
					{
						Set<String> toolclasses = stack.func_77973_b().getToolClasses(stack);
						EnumFacing.Axis axis = hitSide.func_176740_k();
						AxisAlignedBB axisAlignedBB;
						// The box reaches one block either side of the broken position on the two
						// axes other than the hit face's axis, then grows by level minus one:
						// level 1 gives a 3 by 3 square, level 2 a 5 by 5, one block thick along
						// the hit axis.
						int size = multibreak - 1;
						if(axis == EnumFacing.Axis.X)
						{
							axisAlignedBB = new AxisAlignedBB(position.func_177977_b().func_177978_c(), position.func_177984_a().func_177968_d());
							axisAlignedBB = axisAlignedBB.func_72314_b(0, size, size);
						}
						else if(axis == EnumFacing.Axis.Z)
						{
							axisAlignedBB = new AxisAlignedBB(position.func_177977_b().func_177976_e(), position.func_177984_a().func_177974_f());
							axisAlignedBB = axisAlignedBB.func_72314_b(size, size, 0);
						}
						else
						{
							axisAlignedBB = new AxisAlignedBB(position.func_177976_e().func_177978_c(), position.func_177974_f().func_177968_d());
							axisAlignedBB = axisAlignedBB.func_72314_b(size, 0, size);
						}


						// Inclusive loops over every whole position in the box, the event's own
						// position included.
						for(double x = axisAlignedBB.field_72340_a; x <= axisAlignedBB.field_72336_d; x++)
							for (double z = axisAlignedBB.field_72339_c; z <= axisAlignedBB.field_72334_f; z++)
								for (double y = axisAlignedBB.field_72338_b; y <= axisAlignedBB.field_72337_e; y++)
								{
									if(stack.func_77952_i() >= stack.func_77958_k()) //Tool is out of durability
									{
										return;
									}

									BlockPos blockPos = new BlockPos(x, y, z);
									IBlockState state = world.func_180495_p(blockPos);
									String tool = state.func_177230_c().getHarvestTool(state);
									Block next = state.func_177230_c();

									// A position is broken when stack.func_150997_a for its state
									// exceeds 1.0 or the item carries its harvest tool class, and
									// func_185887_b is not negative; each break costs one
									// durability.
									if((stack.func_150997_a(state) > 1.0f || toolclasses.contains(tool)) && state.func_185887_b(world, blockPos) >= 0)
									{
										next.func_180657_a(world, player, blockPos, state, null, stack);
										world.func_175698_g(blockPos);
										stack.func_77972_a(1, player);
									}
									else if (next != Blocks.field_150350_a && tool == null)
									{
										FT.log("No tool is defined for " + next.func_149732_F());
									}
								}
					}
				}
			}
		}
	}

	/**
	 * Breaks matching neighbours depth first: each of the six sides holding the same block,
	 * redstone ore next to redstone ore, or leaves next to a block isWood accepts, is harvested,
	 * removed and used as the next centre with limit one lower. limit bounds depth, not count, so
	 * with limit 2 blocks up to two steps from the first can go. Experience drops only while
	 * silkTouch is false, with the item's Enchantments.field_185308_t level passed to getExpDrop.
	 */
	private void harvestMultipleBlocks(Block brokenblock, BlockPos blockPos, World world, EntityPlayerMP playerMP, int limit)
	{
		ItemStack currentitem = playerMP.func_184614_ca();

		if(limit > 0)
		{
			boolean silkTouch = EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, currentitem) > 0;
			for(EnumFacing direction : EnumFacing.field_82609_l)
			{
				BlockPos sidepos = blockPos.func_177972_a(direction);
				IBlockState sidestate = world.func_180495_p(sidepos);
				Block sideblock = sidestate.func_177230_c();
				if(brokenblock == sideblock || (brokenblock instanceof BlockRedstoneOre && sideblock instanceof BlockRedstoneOre) || (brokenblock.isWood(world, blockPos) && sideblock.isLeaves(sidestate, world, sidepos)))
				{
					if(!sideblock.isLeaves(sidestate, world, sidepos))
					{
						// Damage comes before the emptiness check, so a block that uses up the
						// tool is not harvested and the remaining sides at this level are skipped;
						// leaves never cost durability.
						currentitem.func_77972_a(1, playerMP);
					}
					if(!currentitem.func_190926_b())
					{
						sideblock.func_180657_a(world, playerMP, sidepos, sidestate, null, currentitem);
						if(!silkTouch)
						{
							sideblock.func_180637_b(world, sidepos, sideblock.getExpDrop(sidestate, world, sidepos, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, currentitem)));
						}
						world.func_175698_g(sidepos);
						harvestMultipleBlocks(brokenblock, sidepos, world, playerMP, limit - 1);
					}
					else
					{
						break;
					}
				}
			}
		}
	}

	//Vanilla hacks
	@SubscribeEvent
	public void preventIndirectSignalThroughTransporter(BlockEvent.NeighborNotifyEvent event)
	{
		Block block = event.getState().func_177230_c();

		// Cancelling neighbour notifications that come from FT.blockTransporter keeps its
		// neighbours from reacting to it.
		if(block == FT.blockTransporter)
		{
			event.setCanceled(true);
		}
	}

	/**
	 * When a launcher is destroyed, each non-empty compound stored under Ammo0 through Ammo35
	 * becomes an item entity at the player's position, so its ammo is dropped instead of lost.
	 */
	@SubscribeEvent
	public void onItemDestruction(PlayerDestroyItemEvent event)
	{
		ItemStack original = event.getOriginal();
		Item item = original.func_77973_b();

		if(item instanceof ItemLauncher)
		{
			NBTTagCompound launcherNbt = original.func_77978_p();

			for(byte slot = 0; slot < 36; slot++)
			{
				NBTTagCompound ammoNbt = launcherNbt.func_74775_l("Ammo" + slot);
				if(!ammoNbt.func_82582_d())
				{
					ItemStack ammoStack = new ItemStack(ammoNbt);
					EntityItem ammoEntity = new EntityItem(event.getEntityPlayer().field_70170_p, event.getEntityPlayer().field_70165_t, event.getEntityPlayer().field_70163_u, event.getEntityPlayer().field_70161_v, ammoStack);
					event.getEntityPlayer().field_70170_p.func_72838_d(ammoEntity);
				}
			}
		}
	}

	@SubscribeEvent
	public void onItemCrafted(PlayerEvent.ItemCraftedEvent event)
	{
		IInventory inventory = event.craftMatrix;
		ItemStack crafted = event.crafting;

		if(crafted.func_77973_b() instanceof ItemBlock)
		{
			ItemBlock itemBlock = (ItemBlock)crafted.func_77973_b();
			if(itemBlock.func_179223_d() == FT.breaker)
			{
				// Settings come from the first non-empty ingredient that has a tag; after copying
				// from it the method returns, so any later tagged ingredient is ignored.
				ItemStack[] stacks = new ItemStack[event.craftMatrix.func_70302_i_()];
				for(int slot = 0; slot < event.craftMatrix.func_70302_i_(); slot++)
				{
					stacks[slot] = inventory.func_70301_a(slot);
				}

				for(ItemStack component : stacks)
				{
					if(!component.func_190926_b())
					{
						NBTTagCompound n = component.func_77978_p();
						if(n != null)
						{
							NBTTagCompound craftednbt = crafted.func_77978_p();
							if(craftednbt == null)
							{
								craftednbt = new NBTTagCompound();
								crafted.func_77982_d(craftednbt);
							}
							boolean action = n.func_74767_n("Block action");
							craftednbt.func_74757_a("Block action", action);
							craftednbt.func_74757_a("breakerState", n.func_74767_n("breakerState"));
							craftednbt.func_74777_a("range", n.func_74765_d("range"));
							craftednbt.func_74777_a("currentDistance", n.func_74765_d("currentDistance"));
							craftednbt.func_74777_a("distance", n.func_74765_d("distance"));
							craftednbt.func_74757_a("mode", n.func_74767_n("mode"));
							craftednbt.func_74757_a("Filter mode", n.func_74767_n("Filter mode"));
							craftednbt.func_74757_a("String match", n.func_74767_n("String match"));

							// Counts are stored as bytes: a count of 2 copies Target_0 and
							// Target_1, and a zero or negative count copies no entries.
							byte targets = n.func_74771_c("Destroyables quantity");
							craftednbt.func_74774_a("Destroyables quantity", targets);
							for(byte b = 0; b < targets; b++)
							{
								String targetName = n.func_74779_i("Target_" + b);
								craftednbt.func_74778_a("Target_" + b, targetName);
							}
							byte exceptions = n.func_74771_c("Exclusion quantity");
							craftednbt.func_74774_a("Exclusion quantity", exceptions);
							for(byte b = 0; b < exceptions; b++)
							{
								String exclusion = n.func_74779_i("Excluded" + b);
								craftednbt.func_74778_a("Excluded" + b, exclusion);
							}
							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Fine bags and launchers each get an ItemHandlerInstance under ITEM_STORAGE, which
	 * onitemCollision reads back through CapabilityItemHandler.
	 */
	@SubscribeEvent
	public void attachCaps(AttachCapabilitiesEvent<ItemStack> attachCapabilitiesEvent)
	{
		ItemStack stack = attachCapabilitiesEvent.getObject();
		Item item = stack.func_77973_b();
		if(item instanceof ItemFineBag)
		{
			attachCapabilitiesEvent.addCapability(ITEM_STORAGE, new ItemHandlerInstance());
		}
		else if(item instanceof ItemLauncher)
		{
			attachCapabilitiesEvent.addCapability(ITEM_STORAGE, new ItemHandlerInstance());
		}
	}
}
