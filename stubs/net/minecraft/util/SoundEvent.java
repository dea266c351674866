// Stand-in for Minecraft 1.12.2: a sound event (a registry entry; sounds are not played).
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
	public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = new RegistryNamespaced<ResourceLocation, SoundEvent>();
	private static int nextId = 0;

	private final ResourceLocation soundName;

	/**
	 * The game's constructor only stores the name; this one also registers.
	 */
	public SoundEvent(ResourceLocation soundNameIn) {
		this.soundName = soundNameIn;
		// each sound gets a stable network id, as the game's registry gives it
		synchronized (field_187505_a) {
			if (!field_187505_a.func_148741_d(soundNameIn)) {
				field_187505_a.func_177775_a(nextId++, soundNameIn, this);
			}
		}
	}

	public ResourceLocation func_187503_a() {
		return soundName;
	}
}
