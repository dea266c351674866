// Stand-in for Forge 1.12.2: the game's registries (vanilla entries are added by the classes that create them).
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries
{
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<Block>(Block.class, new ResourceLocation("minecraft", "air"));
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>(Item.class, null);
	public static final IForgeRegistry<Potion> POTIONS = new ForgeRegistry<Potion>(Potion.class, null);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<SoundEvent>(SoundEvent.class, null);
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<Enchantment>(Enchantment.class, null);
	public static final IForgeRegistry<VillagerRegistry.VillagerProfession> VILLAGER_PROFESSIONS = new ForgeRegistry<VillagerRegistry.VillagerProfession>(VillagerRegistry.VillagerProfession.class, null);
	public static final IForgeRegistry<EntityEntry> ENTITIES = new ForgeRegistry<EntityEntry>(EntityEntry.class, null);
	public static final IForgeRegistry<IRecipe> RECIPES = new ForgeRegistry<IRecipe>(IRecipe.class, null);

	// Vanilla entity types: registry path, class, entity name. Classes the stand-in lacks are skipped.
	private static final String[][] VANILLA_ENTITIES = {
		{"item", "net.minecraft.entity.item.EntityItem", "Item"},
		{"xp_orb", "net.minecraft.entity.item.EntityXPOrb", "XPOrb"},
		{"arrow", "net.minecraft.entity.projectile.EntityTippedArrow", "Arrow"},
		{"snowball", "net.minecraft.entity.projectile.EntitySnowball", "Snowball"},
		{"potion", "net.minecraft.entity.projectile.EntityPotion", "ThrownPotion"},
		{"spectral_arrow", "net.minecraft.entity.projectile.EntitySpectralArrow", "SpectralArrow"},
		{"tnt", "net.minecraft.entity.item.EntityTNTPrimed", "PrimedTnt"},
		{"falling_block", "net.minecraft.entity.item.EntityFallingBlock", "FallingSand"},
		{"creeper", "net.minecraft.entity.monster.EntityCreeper", "Creeper"},
		{"skeleton", "net.minecraft.entity.monster.EntitySkeleton", "Skeleton"},
		{"spider", "net.minecraft.entity.monster.EntitySpider", "Spider"},
		{"zombie", "net.minecraft.entity.monster.EntityZombie", "Zombie"},
		{"slime", "net.minecraft.entity.monster.EntitySlime", "Slime"},
		{"ghast", "net.minecraft.entity.monster.EntityGhast", "Ghast"},
		{"zombie_pigman", "net.minecraft.entity.monster.EntityPigZombie", "PigZombie"},
		{"enderman", "net.minecraft.entity.monster.EntityEnderman", "Enderman"},
		{"cave_spider", "net.minecraft.entity.monster.EntityCaveSpider", "CaveSpider"},
		{"silverfish", "net.minecraft.entity.monster.EntitySilverfish", "Silverfish"},
		{"blaze", "net.minecraft.entity.monster.EntityBlaze", "Blaze"},
		{"magma_cube", "net.minecraft.entity.monster.EntityMagmaCube", "LavaSlime"},
		{"ender_dragon", "net.minecraft.entity.boss.EntityDragon", "EnderDragon"},
		{"wither", "net.minecraft.entity.boss.EntityWither", "WitherBoss"},
		{"bat", "net.minecraft.entity.passive.EntityBat", "Bat"},
		{"witch", "net.minecraft.entity.monster.EntityWitch", "Witch"},
		{"endermite", "net.minecraft.entity.monster.EntityEndermite", "Endermite"},
		{"guardian", "net.minecraft.entity.monster.EntityGuardian", "Guardian"},
		{"shulker", "net.minecraft.entity.monster.EntityShulker", "Shulker"},
		{"pig", "net.minecraft.entity.passive.EntityPig", "Pig"},
		{"sheep", "net.minecraft.entity.passive.EntitySheep", "Sheep"},
		{"cow", "net.minecraft.entity.passive.EntityCow", "Cow"},
		{"chicken", "net.minecraft.entity.passive.EntityChicken", "Chicken"},
		{"squid", "net.minecraft.entity.passive.EntitySquid", "Squid"},
		{"wolf", "net.minecraft.entity.passive.EntityWolf", "Wolf"},
		{"mooshroom", "net.minecraft.entity.passive.EntityMooshroom", "MushroomCow"},
		{"snowman", "net.minecraft.entity.monster.EntitySnowman", "SnowMan"},
		{"ocelot", "net.minecraft.entity.passive.EntityOcelot", "Ozelot"},
		{"villager_golem", "net.minecraft.entity.monster.EntityIronGolem", "VillagerGolem"},
		{"horse", "net.minecraft.entity.passive.EntityHorse", "Horse"},
		{"rabbit", "net.minecraft.entity.passive.EntityRabbit", "Rabbit"},
		{"villager", "net.minecraft.entity.passive.EntityVillager", "Villager"}
	};

	static
	{
		ClassLoader loader = ForgeRegistries.class.getClassLoader();
		// A class that fails to load is skipped silently, so this stub's ENTITIES holds only the
		// vanilla types available at run time. Forge always registers every vanilla entity type.
		for (String[] e : VANILLA_ENTITIES)
		{
			try
			{
				Class<? extends Entity> cls = Class.forName(e[1], false, loader).asSubclass(Entity.class);
				ENTITIES.register(new EntityEntry(cls, e[2]).setRegistryName(new ResourceLocation("minecraft", e[0])));
			}
			catch (ClassNotFoundException | ClassCastException | LinkageError ex)
			{
				// not in the stand-in
			}
		}
		VillagerRegistry.instance();
	}
}
