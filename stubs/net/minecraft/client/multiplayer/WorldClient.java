// Stand-in for Minecraft 1.12.2: the client world (isRemote), sharing the server world's blocks and tiles as the update packets would give them.
package net.minecraft.client.multiplayer;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldClient extends World
{
	/** Stand-in constructor: the client view of the integrated server's world. */
	public WorldClient(World serverWorld)
	{
		super(serverWorld, true);
	}

	/** playSound at a block's centre (no sound output here). */
	public void func_184156_a(BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch, boolean distanceDelay)
	{
		this.func_184134_a((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D, soundIn, category, volume, pitch, distanceDelay);
	}
}
