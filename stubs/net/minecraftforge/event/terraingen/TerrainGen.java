// Stand-in for Forge 1.12.2: posts a decoration event on the terrain bus and says whether to go on, and lets listeners see or replace a new map generator.
package net.minecraftforge.event.terraingen;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.MapGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class TerrainGen
{
	public static boolean decorate(World world, Random rand, BlockPos pos, DecorateBiomeEvent.Decorate.EventType type)
	{
		DecorateBiomeEvent.Decorate event = new DecorateBiomeEvent.Decorate(world, rand, pos, type);
		MinecraftForge.TERRAIN_GEN_BUS.post(event);
		return event.getResult() != Event.Result.DENY;
	}

	/** What a chunk generator calls for each structure or cave generator it builds. */
	public static MapGenBase getModdedMapGen(MapGenBase original, InitMapGenEvent.EventType type)
	{
		InitMapGenEvent event = new InitMapGenEvent(type, original);
		MinecraftForge.TERRAIN_GEN_BUS.post(event);
		return event.getNewGen();
	}
}
