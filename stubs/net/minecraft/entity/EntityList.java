// Stand-in for Minecraft 1.12.2: the table of entity ids and classes, and entity creation by id or from NBT.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityPolarBear;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.projectile.EntityPotion;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.entity.projectile.EntitySpectralArrow;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList
{
	private static final Map<ResourceLocation, Class<? extends Entity>> BY_KEY = new LinkedHashMap<ResourceLocation, Class<? extends Entity>>();
	private static final Map<Class<? extends Entity>, ResourceLocation> BY_CLASS = new HashMap<Class<? extends Entity>, ResourceLocation>();
	private static final Map<ResourceLocation, String> OLD_NAMES = new HashMap<ResourceLocation, String>();
	private static final Map<ResourceLocation, String> DISPLAY = new HashMap<ResourceLocation, String>();

	/**
	 * Only these 18 ids are registered here, so any other id or entity class looks up to null,
	 * whereas Minecraft registers every entity.
	 */
	static
	{
		register("item", EntityItem.class, "Item", "Item");
		register("xp_orb", EntityXPOrb.class, "XPOrb", "Experience Orb");
		register("arrow", EntityTippedArrow.class, "Arrow", "Arrow");
		register("snowball", EntitySnowball.class, "Snowball", "Snowball");
		register("potion", EntityPotion.class, "ThrownPotion", "Potion");
		register("tnt", EntityTNTPrimed.class, "PrimedTnt", "Block of TNT");
		register("spectral_arrow", EntitySpectralArrow.class, "SpectralArrow", "Spectral Arrow");
		register("creeper", EntityCreeper.class, "Creeper", "Creeper");
		register("skeleton", EntitySkeleton.class, "Skeleton", "Skeleton");
		register("zombie", EntityZombie.class, "Zombie", "Zombie");
		register("slime", EntitySlime.class, "Slime", "Slime");
		register("ghast", EntityGhast.class, "Ghast", "Ghast");
		register("enderman", EntityEnderman.class, "Enderman", "Enderman");
		register("wolf", EntityWolf.class, "Wolf", "Wolf");
		register("villager_golem", EntityIronGolem.class, "VillagerGolem", "Iron Golem");
		register("villager", EntityVillager.class, "Villager", "Villager");
		register("polar_bear", EntityPolarBear.class, "PolarBear", "Polar Bear");
		register("shulker", EntityShulker.class, "Shulker", "Shulker");
	}

	private static void register(String id, Class<? extends Entity> clazz, String oldName, String displayName)
	{
		ResourceLocation key = new ResourceLocation(id);
		BY_KEY.put(key, clazz);
		BY_CLASS.put(clazz, key);
		OLD_NAMES.put(key, oldName);
		DISPLAY.put(key, displayName);
	}

	@Nullable
	public static ResourceLocation func_191301_a(Entity entityIn)
	{
		return BY_CLASS.get(entityIn.getClass());
	}

	@Nullable
	public static Entity func_188429_b(ResourceLocation name, World worldIn)
	{
		Class<? extends Entity> clazz = BY_KEY.get(name);
		if (clazz == null)
			return null;
		try
		{
			return clazz.getConstructor(World.class).newInstance(worldIn);
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}

	@Nullable
	public static Entity func_75615_a(NBTTagCompound nbt, World worldIn)
	{
		Entity entity = func_188429_b(new ResourceLocation(nbt.func_74779_i("id")), worldIn);
		if (entity != null)
			entity.func_70020_e(nbt);
		return entity;
	}

	/** The English display name of the nearest registered class of this entity. */
	static String standinDisplayName(Entity entity)
	{
		for (Class<?> c = entity.getClass(); c != null && Entity.class.isAssignableFrom(c); c = c.getSuperclass())
		{
			ResourceLocation key = BY_CLASS.get(c);
			if (key != null)
				return DISPLAY.get(key);
		}
		return entity.getClass().getSimpleName();
	}
}
