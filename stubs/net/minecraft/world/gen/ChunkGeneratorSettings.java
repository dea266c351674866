// Stand-in for Minecraft 1.12.2: overworld generator settings (only the defaults are known here).
package net.minecraft.world.gen;

public class ChunkGeneratorSettings {
	private ChunkGeneratorSettings(ChunkGeneratorSettings.Factory settingsFactory) {
	}

	public static class Factory {
		/**
		 * The JSON is ignored here; the real factory parses it into settings.
		 */
		public static ChunkGeneratorSettings.Factory func_177865_a(String json) {
			return new ChunkGeneratorSettings.Factory();
		}

		public ChunkGeneratorSettings func_177864_b() {
			return new ChunkGeneratorSettings(this);
		}
	}
}
