/*
 * Builds the mod's eight enchantments when Forge fires the Enchantment registry event, and
 * registers them all in one registerAll call. Each one gets func_77322_b and a registry name under
 * "fine_technology", both made from the same string. Five are also kept in static fields for other
 * code; the other three stay local and can be reached only through the registry afterwards.
 */
package tornetro.finestuff.registration;

import tornetro.finestuff.enchantments.Bane;
import tornetro.finestuff.enchantments.KeepOut;
import tornetro.finestuff.enchantments.MagicResistance;
import tornetro.finestuff.enchantments.MultiBreak;
import tornetro.finestuff.enchantments.Penetration;
import tornetro.finestuff.enchantments.PreventEndermanTeleport;
import tornetro.finestuff.enchantments.VeinMine;
import tornetro.finestuff.enchantments.WaterVision;

import net.minecraft.enchantment.Enchantment;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class FineEnchantments {

	/**
	 * Each string is used both as the func_77322_b argument and as the registry path; for example,
	 * VEIN_MINE gives fine_technology:vein_mine.
	 */
	private static final String VEIN_MINE = "vein_mine";
	private static final String TELEPORTCOUNTER = "counter_teleport";
	private static final String WATERVISION = "water_vision";
	private static final String MULTI_BREAK = "multi_break";
	private static final String PENETRATION = "penetration";
	private static final String MAGIC_RESISTANCE = "magic_resistance";
	public static VeinMine multiMine;
	public static MultiBreak multiBreak;
	public static PreventEndermanTeleport preventEndermanTeleport;
	public static WaterVision waterVision;
	
	/**
	 * It takes the result of the call chain, which is typed Enchantment. The four fields above
	 * keep their own classes because they are assigned before chaining.
	 */
	public static Enchantment keepOut;


	@SubscribeEvent
	public static void registerenchantments(RegistryEvent.Register<Enchantment> event) {
		multiMine = new VeinMine();
		multiMine.func_77322_b(VEIN_MINE).setRegistryName("fine_technology", VEIN_MINE);
		multiBreak = new MultiBreak();
		multiBreak.func_77322_b(MULTI_BREAK).setRegistryName("fine_technology", MULTI_BREAK);
		preventEndermanTeleport = new PreventEndermanTeleport();
		preventEndermanTeleport.func_77322_b(TELEPORTCOUNTER).setRegistryName("fine_technology", TELEPORTCOUNTER);
		waterVision = new WaterVision();
		waterVision.func_77322_b(WATERVISION).setRegistryName("fine_technology", WATERVISION);

		Enchantment penetration = new Penetration().func_77322_b(PENETRATION).setRegistryName("fine_technology", PENETRATION);
		Enchantment magicResistance = new MagicResistance().func_77322_b(MAGIC_RESISTANCE).setRegistryName("fine_technology", MAGIC_RESISTANCE);
		// divergence and push_away use inline strings, but the name and the path still match.
		Enchantment divergence = new Bane().func_77322_b("divergence").setRegistryName("fine_technology", "divergence");
		keepOut = new KeepOut().func_77322_b("push_away").setRegistryName("fine_technology", "push_away");

		// The three locals stop being reachable here once the method returns, except through the
		// registry.
		event.getRegistry().registerAll(magicResistance, penetration, waterVision, preventEndermanTeleport, multiBreak, multiMine, divergence, keepOut);
	}

}
