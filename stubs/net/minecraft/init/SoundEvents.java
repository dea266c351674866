// Stand-in for Minecraft 1.12.2: the vanilla sound events the mod names.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * An unregistered sound is created and registered here, whereas vanilla throws
 * IllegalStateException for it.
 */
public class SoundEvents {
	public static final SoundEvent field_187548_af = get("block.cloth.place");
	public static final SoundEvent field_187616_bj = get("item.flintandsteel.use");
	public static final SoundEvent field_187638_cR = get("entity.item.pickup");
	public static final SoundEvent field_187646_bt = get("item.bucket.fill");
	public static final SoundEvent field_187701_j = get("block.piston.extend");
	public static final SoundEvent field_187725_r = get("item.armor.equip_iron");
	public static final SoundEvent field_187737_v = get("entity.arrow.shoot");
	public static final SoundEvent field_187750_dc = get("block.lever.click");
	public static final SoundEvent field_187877_gO = get("block.chest.open");
	public static final SoundEvent field_187879_gP = get("block.chest.close");

	private static SoundEvent get(String id) {
		ResourceLocation rl = new ResourceLocation("minecraft", id);
		SoundEvent old = SoundEvent.field_187505_a.func_82594_a(rl);
		if (old != null) return old;
		SoundEvent ev = new SoundEvent(rl);
		ev.setRegistryName(rl);
		if (!ForgeRegistries.SOUND_EVENTS.containsKey(rl)) ForgeRegistries.SOUND_EVENTS.register(ev);
		return ev;
	}
}
