// Stand-in for Minecraft 1.12.2: a music disc item, known by its record name.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.SoundEvent;

public class ItemRecord extends Item {
	private static final Map<SoundEvent, ItemRecord> field_150928_b = new HashMap<SoundEvent, ItemRecord>();

	protected ItemRecord(String recordName, SoundEvent soundIn) {
		// The record name is dropped, unlike Minecraft.
		this.field_77777_bU = 1;
		if (soundIn != null) field_150928_b.put(soundIn, this);
	}
}
