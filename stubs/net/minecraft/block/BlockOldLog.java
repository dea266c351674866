// Stand-in for Minecraft 1.12.2: the oak/spruce/birch/jungle log (variants not modelled).
package net.minecraft.block;

public class BlockOldLog extends BlockLog {

	public BlockOldLog() {
		super();
	}
}
