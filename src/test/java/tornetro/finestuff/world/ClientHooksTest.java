/*
 * Exercises the mod's client-side hooks on a freshly hosted world: key bindings that flip proxy
 * and renderer flags, sound and NBT packets, HUD lines drawn for held items, and the renderers and
 * item models set up at load. Each test starts after world() has loaded the host and made a new
 * world. The helpers feed the checks: hold puts a stack in both players' hands, hud posts one text
 * overlay event and collects what was drawn, and lastChat reads the newest chat line. Static
 * values that outlive a world, such as the vein-mining map and the closest structure, are reset by
 * the tests that set them.
 */
package tornetro.finestuff.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.RecipeModel;
import tornetro.finestuff.eventhandlers.ClientEvents;
import tornetro.finestuff.eventhandlers.FTKeyboardHandler;
import tornetro.finestuff.network.MovementSound;
import tornetro.finestuff.network.SendNbt;
import tornetro.finestuff.network.SendSound;
import tornetro.finestuff.registration.FineBlocks;
import tornetro.finestuff.registration.FineItems;
import tornetro.finestuff.registration.FineSounds;
import tornetro.finestuff.registration.FineEnchantments;
import tornetro.finestuff.renderers.HolderRenderer;
import tornetro.finestuff.renderers.TranslocatorRenderer;
import tornetro.finestuff.tiles.TileHolder;
import tornetro.finestuff.tiles.TileHybridHolder;

public class ClientHooksTest
{
	/**
	 * Runs before every test. Static flags such as FT.proxy.debug are not reset here, so tests
	 * compare against the value they read at their own start.
	 */
	@BeforeEach
	void world()
	{
		Host.load();
		Host.newWorld();
	}

	/**
	 * Gives the plain text of the newest message in the player's chat list, or null when the list
	 * is empty, so a test can check what a key press has just printed.
	 */
	static String lastChat(EntityPlayer p)
	{
		List<ITextComponent> chat = p.standinChat;
		return chat.isEmpty() ? null : chat.get(chat.size() - 1).func_150260_c();
	}

	/** Both players hold the stack in the main hand, as the inventory sync would give it. */
	static ItemStack hold(ItemStack stack)
	{
		// The server player gets a copy while the client player keeps the very stack passed in. A
		// tag changed on the returned stack afterwards therefore shows in the HUD but reaches the
		// server only through a packet.
		Host.serverPlayer.func_184611_a(EnumHand.MAIN_HAND, stack.func_77946_l());
		Host.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, stack);
		return stack;
	}

	/** The lines the HUD draws this frame. */
	static List<String> hud()
	{
		Minecraft mc = Minecraft.func_71410_x();
		// Cleared first, so the returned list holds only the lines drawn for this one event.
		mc.field_71466_p.standinDrawn.clear();
		RenderGameOverlayEvent parent = new RenderGameOverlayEvent(0F, new ScaledResolution(mc));
		// The left and right lists passed in stay empty and are never read; the result comes from
		// what was drawn through mc.field_71466_p.
		MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Text(parent, new ArrayList<String>(), new ArrayList<String>()));
		// Copied, so the next hud() call clearing the drawn list does not empty a list a test
		// still holds.
		return new ArrayList<String>(mc.field_71466_p.standinDrawn);
	}

	@Test
	void debugAndParticleKeysToggle()
	{
		// Read first because the flag keeps its value across tests; the press must flip it from
		// whatever it was.
		boolean debug = FT.proxy.debug;
		FTKeyboardHandler.debug_key.standinPress();
		assertEquals(!debug, FT.proxy.debug);
		assertEquals("Debug=" + !debug, lastChat(Host.clientPlayer));
		boolean particles = TranslocatorRenderer.showTranslocatorParticles;
		FTKeyboardHandler.toggleTranslocatorParticles.standinPress();
		assertEquals(!particles, TranslocatorRenderer.showTranslocatorParticles);
		assertEquals("Toggled translocator particles", lastChat(Host.clientPlayer));
		assertTrue(ClientRegistry.standinKeyBindings().contains(FTKeyboardHandler.debug_key));
		// on the main menu there is no client player, and a key press does nothing
		Minecraft.func_71410_x().field_71439_g = null;
		FTKeyboardHandler.debug_key.standinPress();
		// Still the flipped value from the first press: with field_71439_g set to null, the second
		// press did not toggle it back.
		assertEquals(!debug, FT.proxy.debug);
		while (FTKeyboardHandler.debug_key.func_151468_f());
	}

	@Test
	void soundPacketsPlayOnTheClientWorld()
	{
		SoundEvent siren = FineSounds.siren;
		Host.clientWorld.standinSounds.clear();
		// SendSound carries the sound's registry id rather than the event, with volume 1 and pitch
		// 0.5, and the client looks the sound up again by that id.
		FT.SIMPLENETWORKWRAPPER.sendToAll(new SendSound(SoundEvent.field_187505_a.func_148757_b(siren), new BlockPos(10, 64, 5), 1F, 0.5F));
		FT.SIMPLENETWORKWRAPPER.sendToAll(new MovementSound(new BlockPos(1, 2, 3)));
		// Expected in send order, so each packet has been handled by the time sendToAll returns.
		assertEquals(Arrays.asList(siren, SoundEvents.field_187701_j), Host.clientWorld.standinSounds);
	}

	@Test
	void nbtPacketChangesTheServerPlayer()
	{
		ItemStack held = hold(new ItemStack(FT.locator));
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("Mode", 3);
		// The tag is set after hold, so the server's copy lacks Mode until the packet below
		// carries the client stack over.
		held.func_77982_d(tag);
		FT.SIMPLENETWORKWRAPPER.sendToServer(new SendNbt(EnumHand.MAIN_HAND, held));
		assertEquals(3, Host.serverPlayer.func_184614_ca().func_77978_p().func_74762_e("Mode"));
	}

	@Test
	void hudShowsVeinMineStateDistanceAndAmmo()
	{
		ItemStack pick = new ItemStack(FineItems.finePickaxe);
		pick.func_77966_a(FineEnchantments.multiMine, 1);
		hold(pick);
		String name = FineEnchantments.multiMine.func_77316_c(1);
		// No entry for the player in playerIdsToVeinMining still counts as active; only an
		// explicit false, put in below, shows inactive.
		assertTrue(hud().contains(name + " is active"));
		FT.proxy.playerIdsToVeinMining.put(Host.clientPlayer.func_145782_y(), false);
		assertTrue(hud().contains(name + " is inactive"));
		// Cleared so that later tests start with no vein-mining entry.
		FT.proxy.playerIdsToVeinMining.clear();

		ItemStack remote = new ItemStack(FT.portableRemoteController);
		NBTTagCompound link = new NBTTagCompound();
		link.func_74768_a("dimensionNumber", 0);
		link.func_74768_a("x", 0);
		link.func_74768_a("y", 0);
		link.func_74768_a("z", 11);
		remote.func_77982_d(link);
		hold(remote);
		// The player is at the origin, so the link at z 11 in dimension 0 is the only distance in
		// play; the test expects "10 meters" for it.
		Host.clientPlayer.func_70012_b(0, 0, 0, 0, 0);
		assertTrue(hud().contains("10 meters"));
		// Changes the same tag object the held stack uses, so without calling hold again the HUD
		// sees a link into dimension -1 and drops the distance line.
		link.func_74768_a("dimensionNumber", -1);
		assertFalse(hud().contains("10 meters"));

		ItemStack launcher = new ItemStack(FT.launcher);
		NBTTagCompound ammo = new NBTTagCompound();
		ammo.func_74778_a("Ammo", "minecraft:arrow");
		ammo.func_74768_a("Stored ammo amount", 5);
		launcher.func_77982_d(ammo);
		hold(launcher);
		Host.clientPlayer.field_71071_by.func_70299_a(3, new ItemStack(Items.field_151032_g, 10));
		// With 10 arrows in slot 3 and 5 stored, the line reads "10/5 <name>": the count in the
		// inventory, then the stored amount.
		assertTrue(hud().contains("10/5 " + new ItemStack(Items.field_151032_g).func_82833_r()));

		ItemStack locator = new ItemStack(FT.locator);
		NBTTagCompound found = new NBTTagCompound();
		// The position is stored as a packed long; with the player still at the origin, (0, 0, 30)
		// gives a distance of 30.
		found.func_74772_a("Structure location", new BlockPos(0, 0, 30).func_177986_g());
		locator.func_77982_d(found);
		hold(locator);
		try
		{
			assertTrue(hud().contains("Distance to structure: 30"));
		}
		finally
		{
			// Reset in finally because the HUD call leaves a structure in this static, which would
			// otherwise carry over into other tests.
			ClientEvents.closestStructure = null;
		}
	}

	@Test
	void loadBindsRenderersBakesModelsAndRegistersItemModels()
	{
		java.util.Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<?>> renderers = ClientRegistry.standinRenderers();
		assertTrue(renderers.get(TileHolder.class) instanceof HolderRenderer);
		assertTrue(renderers.get(TileHybridHolder.class) instanceof HolderRenderer);
		// Counts every tile renderer bound at load, not only the two holder ones checked above.
		assertEquals(18, renderers.size());
		IBakedModel recipe = Host.models.func_82594_a(new ModelResourceLocation("fine_technology:recipe", "inventory"));
		assertTrue(recipe instanceof RecipeModel);
		assertFalse(Host.models.func_82594_a(new ModelResourceLocation("fine_technology:launcher", "inventory")) instanceof RecipeModel);
		assertEquals(new ModelResourceLocation("fine_technology:launcher", "inventory"), ModelLoader.standinModel(FT.launcher, 0));
		assertEquals(new ModelResourceLocation("fine_technology:teleporter_base", "inventory"), ModelLoader.standinModel(Item.func_150898_a(FineBlocks.teleporterBase), 0));
		// every stack the mod's items show in the creative tabs has a model
		for (Item item : ForgeRegistries.ITEMS.getValues())
		{
			// Only items in the fine_technology namespace are checked.
			if (!"fine_technology".equals(item.getRegistryName().func_110624_b()))
				continue;
			NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
			// A block item is checked through the sub-stacks its block lists for FT.maintab, so
			// each metadata variant needs a model; any other item is checked only at metadata 0.
			if (item instanceof ItemBlock)
				((ItemBlock) item).func_179223_d().func_149666_a(FT.maintab, stacks);
			else
				stacks.add(new ItemStack(item));
			for (ItemStack stack : stacks)
				assertNotNull(ModelLoader.standinModel(item, stack.func_77960_j()), stack + " of " + item.getRegistryName());
		}
	}
}
