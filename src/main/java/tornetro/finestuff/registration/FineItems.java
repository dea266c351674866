/*
 * Creates the mod's items when Forge fires the Item registry event. Each item goes to the proxy
 * with the "fine_technology" domain and the main tab, is then registered, and most are kept in
 * static fields. All the armor pieces share FT.fineArmormaterial, and all the tools share
 * FT.fineToolMaterial.
 */
package tornetro.finestuff.registration;

import tornetro.finestuff.FT;
import tornetro.finestuff.items.ItemFine;
import tornetro.finestuff.items.ItemFineArmor;
import tornetro.finestuff.items.ItemFineAxe;
import tornetro.finestuff.items.ItemFinePickaxe;
import tornetro.finestuff.items.ItemFineShovel;
import tornetro.finestuff.items.ItemFineSword;
import tornetro.finestuff.items.ItemShears2;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber
public class FineItems {

	public static Item flightThingy;
	public static Item fineIngot;
	public static Item fineHelmet;
	public static Item finePlate;
	public static Item fineLegs;
	public static Item fineBoots;
	public static Item fineSword;
	public static Item fineAxe;
	public static Item fineShovel;
	public static Item finePickaxe;
	
	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		IForgeRegistry<Item> reg = event.getRegistry();
		// func_77625_d and func_77656_e return the item itself, so the chained result can go
		// straight into registerItem.
		flightThingy =  	registerItem(new ItemFine().func_77625_d(1), "flight_thingy", reg);
		fineIngot = 		registerItem(new ItemFine(), "fine_ingot", reg);
		// Each armor piece pairs an index from 0 to 3 with a slot, in the order feet, head, legs,
		// chest, and both go to ItemFineArmor together.
		fineBoots = 		registerItem(new ItemFineArmor(FT.fineArmormaterial, 0, EntityEquipmentSlot.FEET), "fine_boots", reg);
		fineHelmet = 		registerItem(new ItemFineArmor(FT.fineArmormaterial, 1, EntityEquipmentSlot.HEAD), "fine_helmet", reg);
		fineLegs = 			registerItem(new ItemFineArmor(FT.fineArmormaterial, 2, EntityEquipmentSlot.LEGS), "fine_leggings", reg);
		finePlate = 		registerItem(new ItemFineArmor(FT.fineArmormaterial, 3, EntityEquipmentSlot.CHEST), "fine_chestplate", reg);
		fineSword = 		registerItem(new ItemFineSword(FT.fineToolMaterial), "fine_sword", reg);
		fineAxe = 			registerItem(new ItemFineAxe(FT.fineToolMaterial, 7.0F, -3.0F), "fine_axe", reg);
		fineShovel = 		registerItem(new ItemFineShovel(FT.fineToolMaterial), "fine_shovel", reg);
		finePickaxe = 		registerItem(new ItemFinePickaxe(FT.fineToolMaterial), "fine_pickaxe", reg);
		// The shears are registered but not stored in a field, so other code can reach them only
		// through the registry.
		registerItem(new ItemShears2().func_77656_e(239), "shears", reg);
	}
	
	/**
	 * The proxy sees the item before reg.register adds it to the registry, and the same instance
	 * is returned so the caller can store it.
	 */
	private static Item registerItem(Item item, String name, IForgeRegistry<Item> reg) {
		FT.proxy.registerStandardItem(item, "fine_technology", name, FT.maintab);
		reg.register(item);
		return item;
	}
	
}
