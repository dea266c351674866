// Stand-in for Minecraft 1.12.2: the client world (isRemote), sharing the server world's blocks and tiles as the update packets would give them.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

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

	/** Stand-in: the sounds played in this world, in order (nothing is heard). */
	public final List<SoundEvent> standinSounds = new ArrayList<SoundEvent>();

	@Override
	public void func_184134_a(double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch, boolean distanceDelay)
	{
		standinSounds.add(soundIn);
	}

	/** playSound at a block's centre (no sound output here). */
	public void func_184156_a(BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch, boolean distanceDelay)
	{
		this.func_184134_a((double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D, soundIn, category, volume, pitch, distanceDelay);
	}
}
