/*
 * Creates the siren sound event when Forge fires the SoundEvent registry event, registers it, and
 * keeps it in siren for other code.
 */
package tornetro.finestuff.registration;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber
public class FineSounds {
	
	public static SoundEvent siren;
	
	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		IForgeRegistry<SoundEvent> reg = event.getRegistry();
		siren = register("siren", reg);
	}
	
	private static SoundEvent register(String location, IForgeRegistry<SoundEvent> r) {
		// The sound's own id and its registry name use the same fine_technology location, so
		// "siren" is fine_technology:siren in both.
		SoundEvent event = new SoundEvent(new ResourceLocation("fine_technology", location));
		event.setRegistryName("fine_technology", location);
		r.register(event);
		return event;
	}

}
