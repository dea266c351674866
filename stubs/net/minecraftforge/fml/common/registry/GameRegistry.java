// Stand-in for Forge 1.12.2: GameRegistry's tile entity registration (names kept by TileEntity).
package net.minecraftforge.fml.common.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public class GameRegistry
{
	private static final Map<ResourceLocation, Class<? extends TileEntity>> TILE_ENTITIES = new LinkedHashMap<ResourceLocation, Class<? extends TileEntity>>();

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, ResourceLocation key)
	{
		TileEntity.func_190560_a(key.toString(), tileEntityClass);
		TILE_ENTITIES.put(key, tileEntityClass);
	}

	@Deprecated
	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String key)
	{
		registerTileEntity(tileEntityClass, new ResourceLocation(key));
	}

	/** Stand-in host hook: the tile entity classes registered through this class, by name. */
	public static Map<ResourceLocation, Class<? extends TileEntity>> standinTileEntities()
	{
		return Collections.unmodifiableMap(TILE_ENTITIES);
	}
}
