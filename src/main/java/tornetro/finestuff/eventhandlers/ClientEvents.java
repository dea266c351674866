/*
 * Client-side Forge event handlers that add tooltip lines to record items, measure the packed size
 * of the block texture atlas, wrap or cache baked models, tell the server which face a multi-break
 * or multi-mine tool struck, hide the underwater overlay and fog for a helmet enchantment, and
 * draw HUD text and block outlines. Each handler runs on its own when its event fires. Beyond the
 * events, they share only the static fields below, which showDistance reads every overlay frame
 * and partly resets, and the static maps on FT.proxy and PanelModelLoader.
 */
package tornetro.finestuff.eventhandlers;

import tornetro.finestuff.FT;
import tornetro.finestuff.RecipeModel;
import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.integration.mcmultipart.ModelWrapper;
import tornetro.finestuff.integration.mcmultipart.PanelModel;
import tornetro.finestuff.integration.mcmultipart.PanelModelLoader;
import tornetro.finestuff.items.ItemBlockManipulator;
import tornetro.finestuff.network.BlockSideHit;
import tornetro.finestuff.registration.FineEnchantments;
import tornetro.satako.General;
import tornetro.satako.Tools;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.Stitcher;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemRecord;
import net.minecraft.item.ItemSplashPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTippedArrow;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Its handlers are instance methods, so an instance of this class, not the class itself, has to be
 * registered on the event bus for any of them to fire.
 */
public class ClientEvents
{
	/**
	 * Entity id read by showDistance; it is only used when above zero, so the default of -1 and an
	 * id of 0 both draw nothing.
	 */
	public static int lastEntityID = -1;
	/**
	 * Item entity id read by showDistance; -1 means none, and any other id is drawn only if it
	 * resolves to an EntityItem.
	 */
	public static int closestItemId = -1;
	/**
	 * Position read by showDistance, which sets it back to null once the block there becomes the
	 * default air state.
	 */
	public static BlockPos closestBlock = null;
	/**
	 * Filled from a held locator's NBT by showDistance and never cleared here, so its distance
	 * line stays on screen after the locator leaves the hands.
	 */
	public static BlockPos closestStructure;
	public static EntityItem closestItem;
	private static IBlockState previousBlockstate = Blocks.field_150350_a.func_176223_P();

	@SubscribeEvent
	public void onItemTooltip(ItemTooltipEvent tooltipEvent)
	{
		ItemStack stack = tooltipEvent.getItemStack();
		// Only record items get extra lines; each matching record gets one fixed line, and every
		// other item is left unchanged.
		if(stack.func_77973_b() instanceof ItemRecord)
		{
			ItemRecord record = (ItemRecord)stack.func_77973_b();
			if(record == Items.field_151091_cg)
				tooltipEvent.getToolTip().add("Silk touch upgrade for Breaker");
			else if(record == Items.field_151092_ch)
				tooltipEvent.getToolTip().add("Fortune 1 upgrade for Breaker");
			else if(record == Items.field_151090_cj)
				tooltipEvent.getToolTip().add("Used by Fine Tool to modify entity spawners");
			else if(record == Items.field_151094_cf)
				tooltipEvent.getToolTip().add("Placement upgrade for Block Manipulator");
			else if(record == Items.field_151085_cm)
				tooltipEvent.getToolTip().add("Retrieval upgrade for Block Manipulator");
			else if(record == Items.field_151086_cn)
				tooltipEvent.getToolTip().add("Insta-shot upgrade for Launcher");
			else if(record == Items.field_151084_co)
				tooltipEvent.getToolTip().add("Used by Fine Tool to change villager's profession");
			else if(record == Items.field_151093_ce)
				tooltipEvent.getToolTip().add("Used by Fine Tool to change villager's career");
			else if(record == Items.field_151088_cl)
				tooltipEvent.getToolTip().add("Melee attack upgrade for Launcher");
			else if(record == Items.field_151096_cd && GuiScreen.func_175283_s())
				tooltipEvent.getToolTip().add("Will not be used in Fine Technology");
		}
	}

	@SubscribeEvent
	public void onTexturePostStitch(TextureStitchEvent.Post textureStitchEvent)
	{
		TextureMap textureMap = textureStitchEvent.getMap();
		// Reads a private TextureMap field found by its index (5) through Tools.getSecureField, so
		// the cast below relies on that index pointing at the sprite map.
		Field field = Tools.getSecureField(TextureMap.class, 5);
		try
		{
			@SuppressWarnings("unchecked")
			Map<String, TextureAtlasSprite> textureAtlasSpriteMap = (Map<String, TextureAtlasSprite>)field.get(textureMap);
			int size = Minecraft.func_71369_N();
			// A fresh Stitcher, bounded on both sides by Minecraft.func_71369_N(), re-packs every
			// sprite so that its packed width and height can be read afterwards; the atlas itself
			// is left untouched.
			Stitcher stitcher = new Stitcher(size, size, 0, 0);
			textureAtlasSpriteMap.values().forEach(stitcher::func_110934_a);
			stitcher.func_94305_f();
			// TileEntityRenderer keeps these in static fields; if the reflective read fails, the
			// catch below leaves them at their earlier values.
			TileEntityRenderer.textureMapWidth = stitcher.func_110935_a();
			TileEntityRenderer.textureMapHeight = stitcher.func_110936_b();
		}
		catch(IllegalAccessException e)
		{
			e.printStackTrace();
		}
	}

	@SubscribeEvent
	public void onModelBake(ModelBakeEvent modelBakeEvent)//Event to replace model for a blockstate
	{
		for(ModelResourceLocation modelResourceLocation : modelBakeEvent.getModelRegistry().func_148742_b())
		{
			// Taken before any replacement, so the ModelWrapper cached below always wraps the
			// model as baked, never the RecipeModel or PanelModel set in its place.
			IBakedModel bakedModel = modelBakeEvent.getModelRegistry().func_82594_a(modelResourceLocation);
			// Only variants in the fine_technology namespace are replaced: "recipe" is wrapped in
			// a RecipeModel, and "cover" in a PanelModel only when FT.MCMultipart is set.
			if(modelResourceLocation.func_110624_b().equals("fine_technology"))
				if(modelResourceLocation.func_110623_a().equals("recipe"))
					modelBakeEvent.getModelRegistry().func_82595_a(modelResourceLocation, new RecipeModel(modelBakeEvent.getModelRegistry().func_82594_a(modelResourceLocation)));
				else if(FT.MCMultipart && modelResourceLocation.func_110623_a().equals("cover"))
					modelBakeEvent.getModelRegistry().func_82595_a(modelResourceLocation, new PanelModel(bakedModel));
			// Caching applies to every namespace, not just this mod's; any variant whose path
			// contains "item/" is skipped.
			if(FT.MCMultipart && !modelResourceLocation.func_110623_a().contains("item/"))//Filter items
				PanelModelLoader.modelWrappers.put(modelResourceLocation, new ModelWrapper(bakedModel));
		}
		if(FT.MCMultipart && PanelModelLoader.modelWrappers.size() > 0)
			FT.info("Cached " + PanelModelLoader.modelWrappers.size() + " models");
	}

	@SubscribeEvent
	public void playerLeftClicked(PlayerInteractEvent.LeftClickBlock leftClickBlock)
	{
		ItemStack itemStack = leftClickBlock.getItemStack();
		// An empty hand sends nothing, and so does a stack carrying neither enchantment.
		if(!itemStack.func_190926_b())
		{
			if(EnchantmentHelper.func_77506_a(FineEnchantments.multiBreak, itemStack) > 0
					|| EnchantmentHelper.func_77506_a(FineEnchantments.multiMine, itemStack) > 0)//For Multi-Break and Vein Miner
			{
				int playerid = leftClickBlock.getEntityPlayer().func_145782_y();
				// The server receives the face that was struck together with the player's entity
				// id; with both enchantments present, a single packet is still sent.
				FT.SIMPLENETWORKWRAPPER.sendToServer(new BlockSideHit(leftClickBlock.getFace(), playerid));
			}
		}
	}

	@SubscribeEvent
	public void waterVision(RenderBlockOverlayEvent blockOverlayEvent)
	{
		EntityPlayer player = blockOverlayEvent.getPlayer();
		// Cancels the block overlay only while the player passes func_70090_H and the head slot
		// holds the waterVision enchantment at any level above zero.
		if(player.func_70090_H())
		{
			int level = EnchantmentHelper.func_77506_a(FineEnchantments.waterVision, blockOverlayEvent.getPlayer().func_184582_a(EntityEquipmentSlot.HEAD));
			if(level > 0)//If wearing enchanted armor
				blockOverlayEvent.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void waterVision(EntityViewRenderEvent.FogDensity fogDensity)
	{
		// Fog density events do not pass the player in, so the local client player is used
		// instead.
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		if(player.func_70090_H())
		{
			int level = EnchantmentHelper.func_77506_a(FineEnchantments.waterVision, player.func_184582_a(EntityEquipmentSlot.HEAD));
			if(level > 0)//If wearing enchanted armor
				fogDensity.setCanceled(true);
		}
	}

	@SubscribeEvent
	public void drawHUDInfo(RenderGameOverlayEvent.Text e)
	{
		Minecraft m = Minecraft.func_71410_x();
		ScaledResolution sr = new ScaledResolution(m);
		EntityPlayer p = m.field_71439_g;
		ItemStack s = p.func_184614_ca();
		if(!s.func_190926_b())
		{
			int multiminelevel = EnchantmentHelper.func_77506_a(FineEnchantments.multiMine, s);

			// A player id missing from playerIdsToVeinMining counts as active, because the default
			// is true.
			Boolean mode = FT.proxy.playerIdsToVeinMining.getOrDefault(p.func_145782_y(), true);

			if(multiminelevel > 0)
			{
				String string = FineEnchantments.multiMine.func_77316_c(multiminelevel);

				if(mode)
					string += " is active";
				else
					string += " is inactive";

				// Centred horizontally, 70 scaled pixels above the bottom of the screen.
				Tools.drawCenteredStringWithShadow(string, sr.func_78326_a() / 2, sr.func_78328_b() - 70, General.BLUE);
			}
		}
		ItemStack launcher = ItemStack.field_190927_a;
		// The main hand wins; the offhand launcher is used only when the main hand does not hold
		// one.
		if(p.func_184614_ca().func_77973_b() == FT.launcher)
			launcher = p.func_184614_ca();
		else if(p.func_184592_cb().func_77973_b() == FT.launcher)
			launcher = p.func_184592_cb();
		if(!launcher.func_190926_b())
		{
			NBTTagCompound n = launcher.func_77978_p();
			if(n != null)
			{
				// The "Ammo" string is resolved to an Item; if it names no item, ammostack is
				// empty and the check further down draws nothing.
				String ammoID = n.func_74779_i("Ammo");
				Item item = Item.func_111206_d(ammoID);

				int storedammoamount = n.func_74762_e("Stored ammo amount");

				int inventoryammoamount = 0;

				ItemStack ammostack = new ItemStack(item);

				int inventorysize = p.field_71071_by.func_70302_i_();
				// Counts every inventory stack of the ammo item whose func_77952_i value equals
				// that of a new stack of it; for example, stacks of 16 and 5 with 8 stored give
				// "21/8 " followed by the name.
				for(int k = 0; k < inventorysize; k++)
				{
					ItemStack next = p.field_71071_by.func_70301_a(k);
					if(!next.func_190926_b())
						if(next.func_77973_b() == item)
							if(next.func_77952_i() == ammostack.func_77952_i())
								inventoryammoamount += next.func_190916_E();
				}

				if(!ammostack.func_190926_b())
				{
					String info = inventoryammoamount + "/" + storedammoamount + " ";

					if(item instanceof ItemSplashPotion)
						info += " Splash Potions";
					else if(item instanceof ItemTippedArrow)
						info += " Tipped arrows";
					else
						info += ammostack.func_82833_r();
					Tools.drawStringWithShadow(info, sr.func_78326_a() / 2 - m.field_71466_p.func_78256_a(info) / 2, sr.func_78328_b() - 70, new Color(3381759));
					// For TNT ammo, the "Fuse" value is drawn 17 pixels above the count line (87
					// against 70) and starts at the same x as that line.
					if(ammostack.func_77973_b() == Item.func_150898_a(Blocks.field_150335_W))
					{
						int TNTFuse = n.func_74762_e("Fuse");
						Tools.drawStringWithShadow("Fuse: " + TNTFuse, sr.func_78326_a() / 2 - m.field_71466_p.func_78256_a(info) / 2, sr.func_78328_b() - 87, new Color(3381759));
					}
				}
			}
		}

	}

	@SubscribeEvent
	public void onBlockHighlight(DrawBlockHighlightEvent blockHighlightEvent)
	{
		if(blockHighlightEvent.getTarget().field_72313_a == RayTraceResult.Type.BLOCK)
		{
			EnumFacing facing = blockHighlightEvent.getTarget().field_178784_b;
			EntityPlayer player = blockHighlightEvent.getPlayer();
			ItemStack itemStack = player.func_184614_ca();
			// A player id missing from playerIdsToMultiBreak counts as enabled, because the
			// default is true.
			Boolean enabled = FT.proxy.playerIdsToMultiBreak.getOrDefault(player.func_145782_y(), true);
			double partialTicks = blockHighlightEvent.getPartialTicks();
			boolean cancelOriginalHighlight;


			if(!itemStack.func_190926_b() && enabled)
			{
				int multibreaklevel = EnchantmentHelper.func_77506_a(FineEnchantments.multiBreak, itemStack);

				if(multibreaklevel > 0)
				{
					cancelOriginalHighlight = false;

					BlockPos position = blockHighlightEvent.getTarget().func_178782_a();
					if(position != null)
					{
						IBlockState blockStateUnderCursor = player.field_70170_p.func_180495_p(position);
						if(blockStateUnderCursor.func_177230_c() != Blocks.field_150350_a)
						{
							EnumFacing.Axis axis = facing.func_176740_k();
							AxisAlignedBB axisAlignedBB;
							// The box starts one block on each side of the target along the two
							// axes other than the face's axis, giving 3x3, and then grows by level
							// minus one on those axes: level 1 stays 3x3, and level 2 becomes 5x5
							// (25 blocks).
							int x = multibreaklevel - 1;

							if(axis == EnumFacing.Axis.X)//Breaking in X axis
							{
								axisAlignedBB = new AxisAlignedBB(position.func_177977_b().func_177978_c(), position.func_177984_a().func_177968_d());
								axisAlignedBB = axisAlignedBB.func_72314_b(0, x, x);
							}
							else if(axis == EnumFacing.Axis.Z)//Breaking in Z axis
							{
								axisAlignedBB = new AxisAlignedBB(position.func_177977_b().func_177976_e(), position.func_177984_a().func_177974_f());
								axisAlignedBB = axisAlignedBB.func_72314_b(x, x, 0);
							}
							else
							{
								axisAlignedBB = new AxisAlignedBB(position.func_177976_e().func_177978_c(), position.func_177974_f().func_177968_d());
								axisAlignedBB = axisAlignedBB.func_72314_b(x, 0, x);
							}

							Set<String> toolclasses = itemStack.func_77973_b().getToolClasses(itemStack);

							// Interpolates the player's position between its two stored positions
							// by partialTicks; for example, 10 and 11 at 0.25 gives 10.25.
							// Outlines are shifted by minus this value because they are drawn
							// relative to the camera.
							double cameraX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
							double cameraY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
							double cameraZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;

							// The bounds are inclusive and come straight from block coordinates,
							// so each whole block position in the box is visited once.
							for(double X = axisAlignedBB.field_72340_a; X <= axisAlignedBB.field_72336_d; X += 1)
								for(double Z = axisAlignedBB.field_72339_c; Z <= axisAlignedBB.field_72334_f; Z += 1)
									for(double Y = axisAlignedBB.field_72338_b; Y <= axisAlignedBB.field_72337_e; Y += 1)
									{
										BlockPos blockPos = new BlockPos(X, Y, Z);
										IBlockState state = player.field_70170_p.func_180495_p(blockPos);
										String tool = state.func_177230_c().getHarvestTool(state);
										// A block is outlined only if the tool mines it faster
										// than 1.0 or lists its harvest tool, its func_185887_b
										// value is not negative, it is not air, and it lies inside
										// the world border.
										if(itemStack.func_150997_a(state) > 1.0F || toolclasses.contains(tool))
											if(state.func_185887_b(player.field_70170_p, blockPos) >= 0.0F)
											{
												RayTraceResult rayTraceResult = blockHighlightEvent.getTarget();
												if(rayTraceResult.field_72313_a == RayTraceResult.Type.BLOCK && state.func_185904_a() != Material.field_151579_a)
													if(player.field_70170_p.func_175723_af().func_177746_a(blockPos))
													{
														// Blending, a line width of 2, no texturing and no
														// depth writes are set around each outline and
														// restored right after, so the rest of the frame's
														// rendering is left as it was.
														GlStateManager.func_179147_l();
														GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
																GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
														GlStateManager.func_187441_d(2.0F);
														GlStateManager.func_179090_x();
														GlStateManager.func_179132_a(false);

														// Growing the box by 0.002 lifts the line just off
														// the block faces so that it is not hidden by them.
														RenderGlobal.func_189697_a(state.func_185918_c(player.field_70170_p, blockPos).func_186662_g(0.002).func_72317_d(-cameraX, -cameraY, -cameraZ), 1F, 0.45F, 0.78F, 1F);

														GlStateManager.func_179132_a(true);
														GlStateManager.func_179098_w();
														GlStateManager.func_179084_k();
														cancelOriginalHighlight = true;
													}
											}
									}
							// The vanilla highlight is hidden only if at least one outline was
							// drawn; otherwise it is left in place.
							blockHighlightEvent.setCanceled(cancelOriginalHighlight);
						}
					}
				}
			}
			// This check is not in an else, so it runs even after the multi-break outlines above
			// have been drawn.
			if(itemStack.func_77973_b() == FT.blockManipulator)//Fine Technology: Block Manipulator
			{
				if(itemStack.func_77942_o())
				{
					NBTTagCompound tagCompound = itemStack.func_77978_p();
					if(tagCompound.func_74764_b("Start position"))
					{
						// "Start position" holds a packed long, and "Mode" is an index into
						// Mode.values().
						BlockPos start = BlockPos.func_177969_a(tagCompound.func_74763_f("Start position"));
						if(tagCompound.func_74764_b("Mode"))
						{
							ItemBlockManipulator.Mode mode = ItemBlockManipulator.Mode.values()[tagCompound.func_74765_d("Mode")];

							BlockPos end = null;

							// PLACE ends on the block next to the struck face, where a block would
							// be put; RETRIEVE ends on the struck block itself.
							if(mode == ItemBlockManipulator.Mode.PLACE)
								end = blockHighlightEvent.getTarget().func_178782_a().func_177972_a(facing);
							else if(mode == ItemBlockManipulator.Mode.RETRIEVE)
								end = blockHighlightEvent.getTarget().func_178782_a();

							double cameraX = player.field_70142_S + (player.field_70165_t - player.field_70142_S) * partialTicks;
							double cameraY = player.field_70137_T + (player.field_70163_u - player.field_70137_T) * partialTicks;
							double cameraZ = player.field_70136_U + (player.field_70161_v - player.field_70136_U) * partialTicks;
							AxisAlignedBB axisAlignedBB = new AxisAlignedBB(start, end);

							// Covers every block between start and end inclusive; for example,
							// start (0,64,0) and end (2,64,1) give 3 by 1 by 2, so 6 positions.
							for(double X = axisAlignedBB.field_72340_a; X <= axisAlignedBB.field_72336_d; X += 1)
								for(double Y = axisAlignedBB.field_72338_b; Y <= axisAlignedBB.field_72337_e; Y += 1)
									for(double Z = axisAlignedBB.field_72339_c; Z <= axisAlignedBB.field_72334_f; Z += 1)
									{
										BlockPos nextpos = new BlockPos(X, Y, Z);
										IBlockState blockState = player.field_70170_p.func_180495_p(nextpos);

										GlStateManager.func_179147_l();
										GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
												GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
										GlStateManager.func_187441_d(2.0F);
										GlStateManager.func_179090_x();
										GlStateManager.func_179132_a(false);
										// In PLACE mode a position is outlined only when a "Marked
										// block" tag exists and the block there passes
										// func_176200_f.
										if(mode == ItemBlockManipulator.Mode.PLACE && tagCompound.func_74764_b("Marked block"))
										{
											if(blockState.func_177230_c().func_176200_f(player.field_70170_p, nextpos))
												RenderGlobal.func_189697_a(blockState.func_185918_c(player.field_70170_p, nextpos).func_72317_d(-cameraX, -cameraY, -cameraZ), 1, 0.58431375F, 0.2941177F, 1);
										}
										else if(mode == ItemBlockManipulator.Mode.RETRIEVE)
										{
											// In RETRIEVE mode every position is outlined unless
											// it holds the default air state.
											if(blockState != Blocks.field_150350_a.func_176223_P())
												RenderGlobal.func_189697_a(blockState.func_185918_c(player.field_70170_p, nextpos).func_72314_b(0.001, 0.001, 0.001).func_72317_d(-cameraX, -cameraY, -cameraZ), 1,
														0.58215684F, 0.294118F, 1);

										}
										GlStateManager.func_179132_a(true);
										GlStateManager.func_179098_w();
										GlStateManager.func_179084_k();
									}
							// Once a start position and mode are stored, the vanilla highlight is
							// always hidden, even if no outline was drawn.
							blockHighlightEvent.setCanceled(true);
						}
					}
				}
			}
		}
	}

	@SubscribeEvent
	public void showDistance(RenderGameOverlayEvent.Text e)
	{
		Minecraft m = Minecraft.func_71410_x();
		EntityPlayer p = m.field_71439_g;
		ItemStack stackone = p.func_184614_ca();
		ItemStack stacktwo = p.func_184592_cb();
		ScaledResolution sr = new ScaledResolution(m);

		if(!stackone.func_190926_b())
			if(stackone.func_77973_b() == FT.portableRemoteController)
			{
				NBTTagCompound n = stackone.func_77978_p();
				if(n != null)
				{
					int dimension = n.func_74762_e("dimensionNumber");
					int currentDimension = p.field_70170_p.field_73011_w.getDimension();
					// Drawn only when the stored "dimensionNumber" matches the player's current
					// dimension.
					if(dimension == currentDimension)
					{
						int x = n.func_74762_e("x");
						int y = n.func_74762_e("y");
						int z = n.func_74762_e("z");
						double distance = p.func_70011_f(x, y, z);
						// One is taken from the distance before it is formatted with no decimals;
						// for example, 10.6 becomes 9.6 and is shown as "10 meters".
						m.field_71456_v.func_73732_a(m.field_71466_p, String.format("%.0f", distance - 1) + " meters", sr.func_78326_a() / 2, sr.func_78328_b() - 70, 3381759);
					}
				}
			}
		ItemStack scanner = ItemStack.field_190927_a;
		// The main hand wins; the offhand locator is used only when the main hand does not hold
		// one.
		if(stackone.func_77973_b() == FT.locator)
			scanner = stackone;
		else if(stacktwo.func_77973_b() == FT.locator)
			scanner = stacktwo;

		// All four distance lines below are drawn 90 scaled pixels above the bottom of the screen.
		int y = 90;

		if(lastEntityID > 0)
		{
			Entity entity = p.field_70170_p.func_73045_a(lastEntityID);
			if(entity != null)
			{
				BlockPos entpos = entity.func_180425_c();
				String message = "Distance to closest " + entity.func_145748_c_().func_150260_c() + ": " + (int)p.func_70032_d(entity) + " meters " + "(" + entpos.func_177958_n() + " " + entpos.func_177956_o() + " " + entpos.func_177952_p() + ")";
				Tools.drawStringWithShadow(message, sr.func_78326_a() / 2 - Tools.calculateStringWidth(message) / 2, sr.func_78328_b() - y, new Color(65, 218, 211));
			}
		}

		if(closestBlock != null)
		{
			IBlockState currentblock = p.field_70170_p.func_180495_p(closestBlock);
			if(currentblock != Blocks.field_150350_a.func_176223_P())
			{
				// Square root of the squared distance, truncated to a whole number of meters.
				int distance = (int)Math.sqrt(p.func_174831_c(closestBlock));
				String string = "Distance to closest " + Tools.getBlockName(currentblock) + ": " + (distance);
				Tools.drawCenteredStringWithShadow(string, sr.func_78326_a() / 2, sr.func_78328_b() - y, General.LIGHTGREEN);
			}
			else
				closestBlock = null;
		}

		if(closestItemId != -1)
		{
			Entity entity = p.field_70170_p.func_73045_a(closestItemId);
			if(entity instanceof EntityItem)
			{
				// Drawn only when the stored id still resolves to an EntityItem in the player's
				// world.
				int distance = (int)p.func_70032_d(entity);
				String string = "Distance to closest " + ((EntityItem)entity).func_92059_d().func_82833_r() + ": " + distance;
				Tools.drawCenteredStringWithShadow(string, sr.func_78326_a() / 2, sr.func_78328_b() - y, General.LIGHTGREEN);
			}
		}

		if(!scanner.func_190926_b())
		{
			NBTTagCompound nbtTagCompound = scanner.func_77978_p();
			if(nbtTagCompound != null)
				if(nbtTagCompound.func_74764_b("Structure location"))
					closestStructure = BlockPos.func_177969_a(nbtTagCompound.func_74763_f("Structure location"));
		}
		if(closestStructure != null)
		{
			// Square root of func_174818_b, truncated to a whole number when drawn.
			double distance = Math.sqrt(p.func_174818_b(closestStructure));
			Tools.drawCenteredStringWithShadow("Distance to structure: " + (int)distance, sr.func_78326_a() / 2, sr.func_78328_b() - y, General.LIGHTGREEN);
		}
	}
}
