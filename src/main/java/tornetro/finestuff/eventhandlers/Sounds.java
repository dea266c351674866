/*
 * Registers the sound repeater_collects_ammo in the fine_technology namespace during the sound
 * registry event and keeps it in a static field, which ServerEvents plays when a launcher stores
 * picked-up ammo.
 */
package tornetro.finestuff.eventhandlers;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class Sounds
{
	/**
	 * Null until loadSounds has run.
	 */
	public static SoundEvent repeaterAmmoCollection;

	@SubscribeEvent
	public void loadSounds(RegistryEvent.Register<SoundEvent> registryEvent)
	{
		IForgeRegistry<SoundEvent> registry = registryEvent.getRegistry();
		repeaterAmmoCollection = register("repeater_collects_ammo", registry);
	}

	private SoundEvent register(String name, IForgeRegistry<SoundEvent> registry)
	{
		SoundEvent soundEvent = new SoundEvent(new ResourceLocation("fine_technology", name));
		soundEvent.setRegistryName("fine_technology", name);
		registry.register(soundEvent);
		return soundEvent;
	}
}
