// Stand-in for Forge 1.12.2: villager professions and their careers (with trade lists per level).
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipe;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class VillagerRegistry
{
	private static final VillagerRegistry INSTANCE = new VillagerRegistry();

	static
	{
		// The vanilla professions in their numeric order, with their careers.
		String[][] vanilla = {
			{"farmer", "farmer", "fisherman", "shepherd", "fletcher"},
			{"librarian", "librarian", "cartographer"},
			{"priest", "cleric"},
			{"smith", "armor", "weapon", "tool"},
			{"butcher", "butcher", "leather"},
			{"nitwit", "nitwit"}
		};
		for (String[] p : vanilla)
		{
			VillagerProfession prof = new VillagerProfession("minecraft:" + p[0], "minecraft:textures/entity/villager/" + p[0] + ".png", "minecraft:textures/entity/zombie_villager/zombie_" + p[0] + ".png");
			for (int i = 1; i < p.length; i++)
			{
				// This stub gives each career except the nitwit only one fixed first-level trade.
				// Forge fills the vanilla careers with vanilla's full trade lists over several
				// levels.
				VillagerCareer career = new VillagerCareer(prof, p[i]);
				// a plain first-level trade for every career but the nitwit's, which has none
				if (!"nitwit".equals(p[i]))
					career.addTrade(1, (merchant, recipes, random) -> recipes.add(new MerchantRecipe(new ItemStack(Items.field_151121_aF, 24), new ItemStack(Items.field_151166_bC))));
			}
			ForgeRegistries.VILLAGER_PROFESSIONS.register(prof);
		}
	}

	private VillagerRegistry()
	{
	}

	public static VillagerRegistry instance()
	{
		return INSTANCE;
	}

	public static VillagerProfession getById(int id)
	{
		return ((ForgeRegistry<VillagerProfession>) ForgeRegistries.VILLAGER_PROFESSIONS).getValue(id);
	}

	public static int getId(VillagerProfession prof)
	{
		return ((ForgeRegistry<VillagerProfession>) ForgeRegistries.VILLAGER_PROFESSIONS).getID(prof);
	}

	public static class VillagerProfession extends IForgeRegistryEntry.Impl<VillagerProfession>
	{
		// Field order matters: the mod reads the careers list as declared field 3 by reflection.
		private ResourceLocation name;
		private ResourceLocation texture;
		private ResourceLocation zombie;
		private List<VillagerCareer> careers = new ArrayList<VillagerCareer>();

		public VillagerProfession(String name, String texture, String zombie)
		{
			this.name = new ResourceLocation(name);
			this.texture = new ResourceLocation(texture);
			this.zombie = new ResourceLocation(zombie);
			this.setRegistryName(this.name);
		}

		public ResourceLocation getSkin()
		{
			return texture;
		}

		public ResourceLocation getZombieSkin()
		{
			return zombie;
		}

		public VillagerCareer getCareer(int id)
		{
			for (VillagerCareer career : careers)
				if (career.id == id)
					return career;
			return careers.get(0);
		}

		public int getRandomCareer(Random rand)
		{
			return careers.get(rand.nextInt(careers.size())).id;
		}

		private void register(VillagerCareer career)
		{
			if (careers.contains(career))
				throw new IllegalArgumentException("Attempted to register career that is already registered.");
			career.id = careers.size();
			careers.add(career);
		}
	}

	public static class VillagerCareer
	{
		// Field order matters: the mod reads the career id as declared field 2 by reflection.
		private VillagerProfession profession;
		private String name;
		private int id;
		private List<List<EntityVillager.ITradeList>> trades = new ArrayList<List<EntityVillager.ITradeList>>();

		public VillagerCareer(VillagerProfession parent, String name)
		{
			this.profession = parent;
			this.name = name;
			parent.register(this);
		}

		public String getName()
		{
			return name;
		}

		public VillagerProfession getProfession()
		{
			return profession;
		}

		public VillagerCareer addTrade(int level, EntityVillager.ITradeList... tradeList)
		{
			if (level <= 0)
				throw new IllegalArgumentException("Levels start at 1");
			List<EntityVillager.ITradeList> levelTrades = level <= trades.size() ? trades.get(level - 1) : null;
			if (levelTrades == null)
			{
				while (trades.size() < level)
					trades.add(new ArrayList<EntityVillager.ITradeList>());
				levelTrades = trades.get(level - 1);
			}
			for (EntityVillager.ITradeList t : tradeList)
				levelTrades.add(t);
			return this;
		}

		public List<EntityVillager.ITradeList> getTrades(int level)
		{
			return level >= 0 && level < trades.size() ? trades.get(level) : null;
		}
	}
}
