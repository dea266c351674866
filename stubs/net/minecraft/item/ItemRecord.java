// Stand-in for Minecraft 1.12.2: a music disc item, known by its record name.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.SoundEvent;

public class ItemRecord extends Item {
	private static final Map<SoundEvent, ItemRecord> field_150928_b = new HashMap<SoundEvent, ItemRecord>();
	private final SoundEvent field_185076_b;
	private final String field_185077_c;

	protected ItemRecord(String recordName, SoundEvent soundIn) {
		this.field_185077_c = "item.record." + recordName + ".desc";
		this.field_185076_b = soundIn;
		this.field_77777_bU = 1;
		if (soundIn != null) field_150928_b.put(soundIn, this);
	}

	public String func_185054_h() {
		return this.field_185077_c;
	}

	public SoundEvent func_185075_h() {
		return this.field_185076_b;
	}
}
