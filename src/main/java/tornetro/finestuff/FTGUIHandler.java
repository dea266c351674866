/*
 * Forge GUI handler that turns an integer screen ID into a server-side container or a client-side
 * screen. Both methods build a BlockPos from x, y and z, fetch the tile entity there, and switch
 * on the ID, casting the tile to the type that ID expects. Some IDs use x as data instead of a
 * coordinate: the hand for the fine bag, an entity id for the villager screens, and an extra
 * argument for the locator. Where a container exists, the client screen is built over a fresh
 * container of the same class, so both sides lay out the same slots. IDs not matched in a switch,
 * and cases that break, return null.
 */
package tornetro.finestuff;

import tornetro.finestuff.containers.ContainerAccumulator;
import tornetro.finestuff.containers.ContainerBlockManipulator;
import tornetro.finestuff.containers.ContainerBreaker;
import tornetro.finestuff.containers.ContainerCombiner;
import tornetro.finestuff.containers.ContainerDisenchanter;
import tornetro.finestuff.containers.ContainerFineBag;
import tornetro.finestuff.containers.ContainerHopperFilters;
import tornetro.finestuff.containers.ContainerItemCounter;
import tornetro.finestuff.containers.ContainerItemFilter;
import tornetro.finestuff.containers.ContainerLauncher;
import tornetro.finestuff.containers.ContainerMelter;
import tornetro.finestuff.containers.ContainerPaperMill;
import tornetro.finestuff.containers.ContainerPipeFilters;
import tornetro.finestuff.containers.ContainerPlayerSimulator;
import tornetro.finestuff.containers.ContainerRemoter;
import tornetro.finestuff.containers.ContainerShredder;
import tornetro.finestuff.containers.ContainerSlimeGenerator;
import tornetro.finestuff.containers.ContainerSlotDetector;
import tornetro.finestuff.containers.ContainerStrongChest;
import tornetro.finestuff.containers.ContainerTranslocator;
import tornetro.finestuff.gui.GUIBlockDetector;
import tornetro.finestuff.gui.GUIBreaker;
import tornetro.finestuff.gui.GUIShredder;
import tornetro.finestuff.gui.GUISlimeGenerator;
import tornetro.finestuff.gui.GUITransporter;
import tornetro.finestuff.gui.GuiBlockManipulator;
import tornetro.finestuff.gui.GuiBooster;
import tornetro.finestuff.gui.GuiChangeVillagerCareer;
import tornetro.finestuff.gui.GuiCombiner;
import tornetro.finestuff.gui.GuiEXPStorage;
import tornetro.finestuff.gui.GuiFineBag;
import tornetro.finestuff.gui.GuiGenerator;
import tornetro.finestuff.gui.GuiItemCounter;
import tornetro.finestuff.gui.GuiLauncher;
import tornetro.finestuff.gui.GuiLocator;
import tornetro.finestuff.gui.GuiMagmaMelter;
import tornetro.finestuff.gui.GuiPaperMill;
import tornetro.finestuff.gui.GuiPlayerSimulator;
import tornetro.finestuff.gui.GuiRemoteActivator;
import tornetro.finestuff.gui.GuiSlotDetector;
import tornetro.finestuff.gui.GuiSpawnerModifier;
import tornetro.finestuff.gui.GuiStrongChest;
import tornetro.finestuff.gui.GuiTraders;
import tornetro.finestuff.gui.GuiTranslocator;
import tornetro.finestuff.gui.UIChangeProfession;
import tornetro.finestuff.gui.UIClock;
import tornetro.finestuff.gui.UIDelayCircuit;
import tornetro.finestuff.gui.UIDisenchanter;
import tornetro.finestuff.gui.UIFineRepeater;
import tornetro.finestuff.gui.UIPipeConfiguration;
import tornetro.finestuff.gui.UIRandomizer;
import tornetro.finestuff.gui.UISequencer;
import tornetro.finestuff.gui.UISignalCounter;
import tornetro.finestuff.gui.UITeleporter;
import tornetro.finestuff.gui.UITimedSequencer;
import tornetro.finestuff.semiautocrafting.ContainerCrafter;
import tornetro.finestuff.semiautocrafting.GuiCrafter;
import tornetro.finestuff.semiautocrafting.TileCrafter;
import tornetro.finestuff.tiles.TileAccumulator;
import tornetro.finestuff.tiles.TileBlockDetector;
import tornetro.finestuff.tiles.TileBooster;
import tornetro.finestuff.tiles.TileBreaker;
import tornetro.finestuff.tiles.TileClock2;
import tornetro.finestuff.tiles.TileCombiner;
import tornetro.finestuff.tiles.TileDelayCircuit;
import tornetro.finestuff.tiles.TileDirectionalHopper;
import tornetro.finestuff.tiles.TileDisenchanter;
import tornetro.finestuff.tiles.TileEXPStorage;
import tornetro.finestuff.tiles.TileFineRepeater;
import tornetro.finestuff.tiles.TileItemCounter;
import tornetro.finestuff.tiles.TileItemPipe;
import tornetro.finestuff.tiles.TileMagmaMelter;
import tornetro.finestuff.tiles.TilePaperMill;
import tornetro.finestuff.tiles.TilePlayerSimulator;
import tornetro.finestuff.tiles.TileRandomizer;
import tornetro.finestuff.tiles.TileRemoteActivator;
import tornetro.finestuff.tiles.TileSequencer;
import tornetro.finestuff.tiles.TileShredder;
import tornetro.finestuff.tiles.TileSignalCounter;
import tornetro.finestuff.tiles.TileSlimeGenerator;
import tornetro.finestuff.tiles.TileStrongChest;
import tornetro.finestuff.tiles.TileTeleportCenter;
import tornetro.finestuff.tiles.TileTimedSequencer;
import tornetro.finestuff.tiles.TileTranslocator;
import tornetro.finestuff.tiles.TileTransporter;
import tornetro.satako.gui.GuiContainer2;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Optional;
import net.minecraftforge.fml.common.network.IGuiHandler;

@Optional.Interface(iface = "mcmultipart.api.slot.IPartSlot", modid = "mcmultipart", striprefs = true)
public class FTGUIHandler implements IGuiHandler {
	/**
	 * Each constant is the ID passed when a screen is opened and must be unique; the values have
	 * gaps (5, 15, 19, 23 and 31 to 39), so a new ID must be checked against every existing value.
	 */
	public static final int BREAKER_GUI 			= 1;
	public static final int DETECTOR_GUI 			= 2;
	public static final int MOVER 					= 3;
	public static final int REMOTER 				= 4;
	public static final int SLIMEGENERATOR 			= 6;
	public static final int CANESHREDDER 			= 7;
	public static final int PAPER_MILL 				= 8;
	public static final int REPEATER 				= 9;
	public static final int STRONGCHEST 			= 10;
	public static final int TRANSLOCATOR 			= 11;
	public static final int GENERATOR 				= 12;
	public static final int BOOSTER 				= 13;
	public static final int MOBLOCATOR 				= 14;
	public static final int TELEPORTER 				= 16; //has no screen
	public static final int TRADERS 				= 17;
	public static final int CRAFTER	 				= 18;
	public static final int ITEM_COUNTER			= 20;
	public static final int SPAWNER_MODIFIER		= 21;
	public static final int BLOCK_MANIPULATOR		= 22;
	public static final int MAGMA_MELTER			= 24;
	public static final int PACKER					= 25;
	public static final int EXPSTORAGE				= 26;
	public static final int ITEM_INTERFACE			= 27;
	public static final int PLAYER_SIMULATOR		= 28;
	public static final int ITEM_PIPE				= 29;
	public static final int PIPE_FILTERS			= 30;
	public static final int ITEM_FILTER				= 40;
	public static final int FINE_REPEATER			= 41;
	public static final int RANDOMIZER				= 42;
	public static final int SEQUENCER				= 43;
	public static final int DISENCHANTER			= 44;
	public static final int CAREER_CHANGER			= 45;
	public static final int FINE_BAG				= 46;
	public static final int PROFESSION_CHANGE		= 47;
	public static final int SIGNAL_COUNTER			= 48;
	public static final int BETTER_CLOCK			= 49;
	public static final int TIMED_SEQUENCER			= 50;
	public static final int DELAY_CIRCUIT			= 51;
	public static final int TELEPORTERS				= 52;
	public static final int SLOT_DETECTOR			= 53;
	public static final int FILTER_HOPPER			=54;
	/**
	 * Called on the server; it returns a container for IDs whose screens hold inventory slots and
	 * null for the rest.
	 */
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		// The tile is fetched for every ID, even for cases that ignore the position, and each cast
		// assumes the tile at x, y, z has that case's type: another type throws
		// ClassCastException, and a missing tile reaches the constructor as null.
		BlockPos position = new BlockPos(x, y, z);
		TileEntity tileEntity = world.func_175625_s(position);
		switch (ID) {
		case BREAKER_GUI:
			return new ContainerBreaker((TileBreaker) tileEntity, player);
		case DETECTOR_GUI:
		// These four IDs have screens in getClientGuiElement but no container on the server.
		case MOVER:
		case MOBLOCATOR:
		case BOOSTER:
			return null;
		case REMOTER:
			return new ContainerRemoter(player, (TileRemoteActivator) tileEntity);
		case CANESHREDDER:
			return new ContainerShredder((TileShredder) tileEntity, player);
		case PAPER_MILL:
			return new ContainerPaperMill((TilePaperMill) tileEntity, player);
		case REPEATER:
			// The launcher container is built over the main-hand stack, not a tile, which matches
			// the client screen's EnumHand.MAIN_HAND.
			return new ContainerLauncher(player, player.func_184614_ca());
		case SLIMEGENERATOR:
			return new ContainerSlimeGenerator((TileSlimeGenerator) tileEntity, player);
		case STRONGCHEST:
			return new ContainerStrongChest((TileStrongChest) tileEntity, player);
		case TRANSLOCATOR:
			return new ContainerTranslocator((TileTranslocator) tileEntity, player);
		case GENERATOR:
			return new ContainerAccumulator((TileAccumulator) tileEntity, player);
		case TRADERS:
			// The traders screen has no container, so this case falls through to the null return
			// below.
			break;
		case CRAFTER:
			return new ContainerCrafter((TileCrafter)tileEntity, player);
		case ITEM_COUNTER:
			return new ContainerItemCounter((TileItemCounter)tileEntity, player);
		case BLOCK_MANIPULATOR:
			// The block manipulator container is built from the player alone, so the position is
			// ignored.
			return new ContainerBlockManipulator(player);
		case MAGMA_MELTER:
			return new ContainerMelter((TileMagmaMelter)tileEntity, player);
		case PACKER:
			return new ContainerCombiner((TileCombiner)tileEntity, player);
		case PLAYER_SIMULATOR:
			return new ContainerPlayerSimulator(player, (TilePlayerSimulator)tileEntity);
		case PIPE_FILTERS:
			return new ContainerPipeFilters((TileItemPipe)tileEntity, player);
		case ITEM_FILTER:
			return new ContainerItemFilter(player);
		case DISENCHANTER:
			return new ContainerDisenchanter((TileDisenchanter)tileEntity, player);
		case FINE_BAG:
			// x carries the hand: 0 for the main hand, otherwise the off hand
			ItemStack stack = x == 0 ? player.func_184614_ca() : player.func_184592_cb();
			return new ContainerFineBag(stack, player);
		case SLOT_DETECTOR:
			// The slot detector container takes the position and world rather than the tile
			// fetched above.
			return new ContainerSlotDetector(position, world);
		case FILTER_HOPPER:
			return new ContainerHopperFilters((TileDirectionalHopper) tileEntity, player);
		}
		// IDs with no server case, such as SPAWNER_MODIFIER, SEQUENCER or TELEPORTERS, end here
		// with null.
		return null;
	}
	/**
	 * Called on the client; the cases that build a container must use the same container class as
	 * the server case for that ID.
	 */
	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		BlockPos position = new BlockPos(x, y, z);
		TileEntity tileEntity = world.func_175625_s(position);
		switch (ID) {
		case BREAKER_GUI:
			return new GUIBreaker((TileBreaker) tileEntity, player);
		case DETECTOR_GUI:
			return new GUIBlockDetector((TileBlockDetector) tileEntity);
		case MOVER:
			return new GUITransporter((TileTransporter) tileEntity);
		case REMOTER:
			return new GuiRemoteActivator(player, (TileRemoteActivator)tileEntity);
		case SLIMEGENERATOR:
			return new GUISlimeGenerator((TileSlimeGenerator) tileEntity, player);
		case CANESHREDDER:
			return new GUIShredder((TileShredder) tileEntity, player);
		case PAPER_MILL:
			return new GuiPaperMill((TilePaperMill) tileEntity, player);
		case REPEATER:
			return new GuiLauncher(player, EnumHand.MAIN_HAND);
		case STRONGCHEST:
			return new GuiStrongChest((TileStrongChest) tileEntity, player);
		case TRANSLOCATOR:
			return new GuiTranslocator((TileTranslocator) tileEntity, player);
		case GENERATOR:
			return new GuiGenerator((TileAccumulator) tileEntity, player);
		case BOOSTER:
			return new GuiBooster((TileBooster) tileEntity);
		case MOBLOCATOR:
			// x is passed to GuiLocator as data, as well as being used for the position above.
			return new GuiLocator(player.field_71071_by.func_70448_g(),x);
		case TRADERS:
			// The list is rebuilt from the keys of FTClientProxy.villagers, each looked up as an
			// entity id in this world; for keys {12, 40} where entity 40 is not loaded, the screen
			// gets one villager.
			List<EntityVillager> villagers = new ArrayList();
			for (Integer i : FTClientProxy.villagers.keySet())
			{
				Entity e = world.func_73045_a(i);
				if (e!=null)
				{
					// The cast assumes every key names a villager, so a key naming another entity
					// type throws ClassCastException.
					villagers.add((EntityVillager) e);
				}
			}
			return new GuiTraders(villagers,player);
		case CRAFTER:
			return new GuiCrafter((TileCrafter)tileEntity,player);
		case ITEM_COUNTER:
			return new GuiItemCounter((TileItemCounter)tileEntity,player);
		case SPAWNER_MODIFIER:
			return new GuiSpawnerModifier((TileEntityMobSpawner) tileEntity, player);
		case BLOCK_MANIPULATOR:
			return new GuiBlockManipulator(player);
		case MAGMA_MELTER:
			return new GuiMagmaMelter((TileMagmaMelter) tileEntity, player);
		case PACKER:
			// The client builds its own container over the same tile.
			return new GuiCombiner(new ContainerCombiner((TileCombiner)tileEntity, player), (TileCombiner)tileEntity);
		case EXPSTORAGE:
			return new GuiEXPStorage((TileEXPStorage)tileEntity,player);
		case PLAYER_SIMULATOR:
			// As with the combiner, the player simulator screen builds its own container over the
			// tile it also receives.
			return new GuiPlayerSimulator(new ContainerPlayerSimulator(player, (TilePlayerSimulator)tileEntity), (TilePlayerSimulator)tileEntity);
		case ITEM_PIPE:
			return new UIPipeConfiguration((TileItemPipe)tileEntity, player);
		case PIPE_FILTERS:
			// The filter screen takes a ContainerPipeFilters built the same way as the server's
			// PIPE_FILTERS case, while ITEM_PIPE above opens a configuration screen with no
			// container.
			return new UIPipeConfiguration.UIPipeFilters(new ContainerPipeFilters((TileItemPipe)tileEntity, player));
		case ITEM_FILTER:
			// The item filter has no tile, so the generic GuiContainer2 wraps a container built
			// from the player alone, matching the server case.
			return new GuiContainer2(new ContainerItemFilter(player));
		case FINE_REPEATER:
			return new UIFineRepeater((TileFineRepeater)tileEntity);
		case RANDOMIZER:
			return new UIRandomizer((TileRandomizer)tileEntity);
		case SEQUENCER:
			return new UISequencer((TileSequencer)tileEntity);
		case DISENCHANTER:
			return new UIDisenchanter((TileDisenchanter)tileEntity, player);
		case CAREER_CHANGER:
			// x carries the villager's entity id
			EntityVillager entityVillager = (EntityVillager) world.func_73045_a(x);
			// If the entity id in x has no loaded entity, the case breaks and the method returns
			// null, so no screen opens.
			if(entityVillager!=null)return new GuiChangeVillagerCareer(entityVillager);
			break;
		case FINE_BAG:
			// The hand choice mirrors the server's FINE_BAG case, so both sides work on the same
			// held stack.
			ItemStack stack = x == 0 ? player.func_184614_ca() : player.func_184592_cb();
			return new GuiFineBag(stack, player);
		case PROFESSION_CHANGE:
			// x is the villager's entity id, as in CAREER_CHANGER, and the cast assumes that
			// entity is a villager.
			EntityVillager villager = (EntityVillager) world.func_73045_a(x);
			// The screen gets the entity id and the villager's profession registry name as a
			// string.
			if(villager!=null)return new UIChangeProfession(x, villager.getProfessionForge().getRegistryName().toString());
			break;
		case SIGNAL_COUNTER:
			return new UISignalCounter((TileSignalCounter)tileEntity);
		case BETTER_CLOCK:
			return new UIClock((TileClock2)tileEntity);
		case TIMED_SEQUENCER:
			return new UITimedSequencer((TileTimedSequencer)tileEntity);
		case DELAY_CIRCUIT:
			return new UIDelayCircuit((TileDelayCircuit)tileEntity);
		case TELEPORTERS:
			return new UITeleporter((TileTeleportCenter)tileEntity, player);
		case SLOT_DETECTOR:
			// As on the server, the slot detector screen is built from the position and world
			// rather than the tile.
			return new GuiSlotDetector(position, world);
		case FILTER_HOPPER:
			return new GuiContainer2(new ContainerHopperFilters((TileDirectionalHopper) tileEntity, player));
		}
		// IDs with no client case, such as TELEPORTER or ITEM_INTERFACE, and the villager cases
		// whose entity is not loaded, all return null here.
		return null;
	}

}
