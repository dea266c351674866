// Stand-in for Minecraft 1.12.2: the set of sounds of a block (only carried, never played).
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {

	public static final SoundType field_185848_a = standin("wood");
	public static final SoundType field_185849_b = standin("gravel");
	public static final SoundType field_185850_c = standin("grass");
	public static final SoundType field_185851_d = standin("stone");
	public static final SoundType field_185852_e = standin("metal");
	public static final SoundType field_185853_f = standin("glass");
	public static final SoundType field_185854_g = standin("cloth");
	public static final SoundType field_185855_h = standin("sand");
	public static final SoundType field_185856_i = standin("snow");
	public static final SoundType field_185857_j = standin("ladder");
	public static final SoundType field_185858_k = standin("anvil");
	public static final SoundType field_185859_l = standin("slime");

	public final float field_185860_m;
	public final float field_185861_n;
	private final SoundEvent breakSound;

	/**
	 * Step, place, hit and fall sounds are dropped; Minecraft's class keeps all five.
	 */
	public SoundType(float volumeIn, float pitchIn, SoundEvent breakSoundIn, SoundEvent stepSoundIn, SoundEvent placeSoundIn, SoundEvent hitSoundIn, SoundEvent fallSoundIn) {
		this.field_185860_m = volumeIn;
		this.field_185861_n = pitchIn;
		this.breakSound = breakSoundIn;
	}

	private static SoundType standin(String kind) {
		// All get volume and pitch 1; Minecraft gives metal pitch 1.5 and anvil volume 0.3.
		return new SoundType(1.0F, 1.0F, sound(kind, "break"), sound(kind, "step"), sound(kind, "place"), sound(kind, "hit"), sound(kind, "fall"));
	}

	private static SoundEvent sound(String kind, String what) {
		return new SoundEvent(new ResourceLocation("minecraft", "block." + kind + "." + what));
	}

	public float func_185843_a() {
		return field_185860_m;
	}

	public float func_185847_b() {
		return field_185861_n;
	}

	public SoundEvent func_185845_c() {
		return breakSound;
	}
}
