/*
 * Checks the fine items' stats, special behaviour and added content in a fresh world. It covers
 * tool speeds, durability and armour values, the item interface in the off hand, the shears,
 * flight from an inventory item, record tooltips, the placeable stone kinds and a cleric trade.
 * Most checks read values straight from item stacks or registries; a few act through Play and then
 * inspect the server player, the world or dropped entities.
 */
package tornetro.finestuff.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import standin.Host;
import tornetro.finestuff.FT;
import tornetro.finestuff.Trades;
import tornetro.finestuff.items.ItemShears2;
import tornetro.finestuff.registration.FineItems;

class ItemsTest
{
	@BeforeEach
	void world()
	{
		Host.load();
		Host.newWorld();
	}

	// E1
	@Test
	void fineGearIsMadeOfTheFineMaterials()
	{
		// 12.0 is the speed each fine tool gets on a block of the kind it is made for.
		assertEquals(12.0F, new ItemStack(FineItems.finePickaxe).func_150997_a(Blocks.field_150348_b.func_176223_P()));
		assertEquals(12.0F, new ItemStack(FineItems.fineShovel).func_150997_a(Blocks.field_150346_d.func_176223_P()));
		assertEquals(12.0F, new ItemStack(FineItems.fineAxe).func_150997_a(Blocks.field_150364_r.func_176223_P()));
		assertEquals(3000, FineItems.fineSword.func_77612_l());
		Item[] armour = {FineItems.fineBoots, FineItems.fineLegs, FineItems.finePlate, FineItems.fineHelmet};
		EntityEquipmentSlot[] slots = {EntityEquipmentSlot.FEET, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.HEAD};
		// Protection per slot, in the order of the armour array: boots 3, legs 6, plate 8, helmet
		// 3.
		int[] protection = {3, 6, 8, 3};
		for (int i = 0; i < 4; i++)
		{
			assertEquals(slots[i], ((ItemArmor) armour[i]).field_77881_a);
			assertEquals(protection[i], ((ItemArmor) armour[i]).field_77879_b);
		}
		assertEquals("fine.item.fine_chestplate", new ItemStack(FineItems.finePlate).func_77977_a());
		assertEquals("fine.item.fine_axe", new ItemStack(FineItems.fineAxe).func_77977_a());
	}

	// E29
	@Test
	void itemInterfaceStaysInTheOffHandItIsUsedFrom()
	{
		// Item interface in the off hand, three of an item in the main hand. Using the off hand
		// must leave both stacks in place.
		Host.serverPlayer.func_184611_a(EnumHand.OFF_HAND, new ItemStack(FT.itemInterface));
		Play.hold(new ItemStack(Items.field_151042_j, 3));
		Play.controller().func_187101_a(Host.clientPlayer, Host.clientWorld, EnumHand.OFF_HAND);
		assertSame(FT.itemInterface, Host.serverPlayer.func_184592_cb().func_77973_b());
		assertEquals(3, Host.serverPlayer.func_184614_ca().func_190916_E());
	}

	// E2
	@Test
	void shearsLast239UsesAndCutLeavesFast()
	{
		// Looked up by registry name, so the test checks the item registered under
		// fine_technology:shears.
		Item shears = ForgeRegistries.ITEMS.getValue(new ResourceLocation("fine_technology", "shears"));
		assertTrue(shears instanceof ItemShears2);
		assertEquals(239, shears.func_77612_l());
		assertEquals(1, shears.func_77639_j());
		assertEquals(15.0F, new ItemStack(shears).func_150997_a(Blocks.field_150362_t.func_176223_P()));
	}

	// E3
	@Test
	void flightThingyInTheInventoryAllowsFlight()
	{
		EntityPlayer p = Host.serverPlayer;
		// The flight item goes in slot 4. After the update, the first flag must be set, and the
		// login event must then set the second.
		p.field_71071_by.func_70299_a(4, new ItemStack(FineItems.flightThingy));
		p.func_70664_aZ();
		assertTrue(p.field_71075_bZ.field_75101_c);
		FMLCommonHandler.instance().firePlayerLoggedIn(p);
		assertTrue(p.field_71075_bZ.field_75100_b);
		// With the slot emptied, the next update must clear both flags.
		p.field_71071_by.func_70299_a(4, ItemStack.field_190927_a);
		p.func_70664_aZ();
		assertFalse(p.field_71075_bZ.field_75101_c);
		assertFalse(p.field_71075_bZ.field_75100_b);
		// a creative player's flight is left alone
		p.field_71075_bZ.field_75098_d = true;
		p.field_71075_bZ.field_75101_c = true;
		p.func_70664_aZ();
		assertTrue(p.field_71075_bZ.field_75101_c);
	}

	// E27
	@Test
	void recordTooltipsTellTheirUpgradeUse()
	{
		// Records and expected lines pair by index: lines[i] must be one of the tooltip lines of
		// records[i], and the assertion message names the line that failed.
		Item[] records = {Items.field_151091_cg, Items.field_151092_ch, Items.field_151090_cj, Items.field_151094_cf, Items.field_151085_cm, Items.field_151086_cn,
				Items.field_151084_co, Items.field_151093_ce, Items.field_151088_cl};
		String[] lines = {"Silk touch upgrade for Breaker", "Fortune 1 upgrade for Breaker", "Used by Fine Tool to modify entity spawners",
				"Placement upgrade for Block Manipulator", "Retrieval upgrade for Block Manipulator", "Insta-shot upgrade for Launcher",
				"Used by Fine Tool to change villager's profession", "Used by Fine Tool to change villager's career", "Melee attack upgrade for Launcher"};
		for (int i = 0; i < records.length; i++)
			assertTrue(new ItemStack(records[i]).func_82840_a(Host.clientPlayer, ITooltipFlag.TooltipFlags.NORMAL).contains(lines[i]), lines[i]);
		List<String> thirteen = new ItemStack(Items.field_151096_cd).func_82840_a(Host.clientPlayer, ITooltipFlag.TooltipFlags.NORMAL);
		assertFalse(thirteen.contains("Will not be used in Fine Technology"));
		// The extra tooltip line shows only while Alt counts as held; the flag is reset in finally
		// so later tests start with it off.
		GuiScreen.standinAltDown = true;
		try
		{
			thirteen = new ItemStack(Items.field_151096_cd).func_82840_a(Host.clientPlayer, ITooltipFlag.TooltipFlags.NORMAL);
			assertTrue(thirteen.contains("Will not be used in Fine Technology"));
		}
		finally
		{
			GuiScreen.standinAltDown = false;
		}
	}

	// E28
	@Test
	void eachBetterStoneKindPlacesAndDropsItsOwnKind()
	{
		// Each sub-item of betterStone is placed on the stone at (0,9,0), then broken with the
		// fine pickaxe. The placed state's metadata must match the stack's damage value, and the
		// drops, collected in the order of the entity list, must be kinds 0 to 5.
		NonNullList<ItemStack> kinds = NonNullList.func_191196_a();
		FT.betterStone.func_149666_a(FT.maintab, kinds);
		BlockPos pos = new BlockPos(0, 10, 0);
		Host.serverWorld.func_175656_a(pos.func_177977_b(), Blocks.field_150348_b.func_176223_P());
		List<Integer> dropped = new ArrayList<Integer>();
		for (ItemStack kind : kinds)
		{
			Play.hold(kind.func_77946_l());
			Play.rightClick(pos.func_177977_b(), EnumFacing.UP);
			assertEquals(kind.func_77960_j(), FT.betterStone.func_176201_c(Host.serverWorld.func_180495_p(pos)));
			Play.hold(new ItemStack(FineItems.finePickaxe));
			Play.breakBlock(pos, EnumFacing.UP);
		}
		for (Entity e : Host.serverWorld.field_72996_f)
			if (e instanceof EntityItem && ((EntityItem) e).func_92059_d().func_77973_b() == Item.func_150898_a(FT.betterStone))
				dropped.add(((EntityItem) e).func_92059_d().func_77960_j());
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), dropped);
	}

	// V4: the cleric's third level sells a wither skeleton skull
	@Test
	void clericTradesAWitherSkullForEmeralds()
	{
		// Level index 2 of the priest profession's first career, with only this mod's Trades
		// entries applied, must yield exactly one recipe.
		List<EntityVillager.ITradeList> trades = ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("minecraft:priest")).getCareer(0).getTrades(2);
		MerchantRecipeList list = new MerchantRecipeList();
		EntityVillager villager = new EntityVillager(Host.serverWorld, 2);
		for (EntityVillager.ITradeList trade : trades)
			if (trade instanceof Trades)
				trade.func_190888_a(villager, list, new java.util.Random(1));
		assertEquals(1, list.size());
		MerchantRecipe recipe = list.get(0);
		assertEquals(Items.field_151166_bC, recipe.func_77394_a().func_77973_b());
		// The emerald price is drawn between 55 and 60 inclusive.
		assertTrue(recipe.func_77394_a().func_190916_E() >= 55 && recipe.func_77394_a().func_190916_E() <= 60);
		assertEquals(Items.field_151144_bL, recipe.func_77397_d().func_77973_b());
		// Damage value 1 of the skull item is what makes it the wither skeleton skull.
		assertEquals(1, recipe.func_77397_d().func_77960_j());
	}
}
