// Stand-in for Minecraft 1.12.2 + Forge: the villager, with profession, career, career level and trade list (fields 7, 13, 14 are read by index).
package net.minecraft.entity.passive;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class EntityVillager extends EntityAgeable implements IMerchant
{
	// Declaration order matters: the mod reads fields 7 (trade list), 13 (career id) and 14 (career level) by index.
	private static final String field_190674_bx = "EntityVillager";
	private static final String field_184752_bw = "Profession";
	private int field_70955_e;
	private boolean field_70952_f;
	private boolean field_70953_g;
	private Object field_70954_d;
	@Nullable
	private EntityPlayer field_70962_h;
	@Nullable
	private MerchantRecipeList field_70963_i;
	private int field_70961_j;
	private boolean field_70959_by;
	private boolean field_175565_bs;
	private int field_70956_bz;
	private UUID field_82189_bL;
	private int field_175563_bv;
	private int field_175562_bw;
	private boolean field_82190_bM;
	private boolean field_175564_by;
	private int standinProfession;
	private VillagerRegistry.VillagerProfession prof;

	public EntityVillager(World worldIn)
	{
		this(worldIn, 0);
	}

	public EntityVillager(World worldIn, int professionId)
	{
		super(worldIn);
		this.func_70938_b(professionId);
		this.func_70105_a(0.6F, 1.95F);
		// Trades are filled at once on a server world, unlike Minecraft, which fills them the
		// first time they are asked for.
		if (worldIn != null && !worldIn.field_72995_K)
			this.func_175554_cu();
	}

	public void func_70938_b(int professionId)
	{
		this.standinProfession = professionId;
		this.prof = null;
	}

	public int func_70946_n()
	{
		return standinProfession;
	}

	public void setProfession(VillagerRegistry.VillagerProfession profession)
	{
		this.prof = profession;
		this.standinProfession = VillagerRegistry.getId(profession);
	}

	public VillagerRegistry.VillagerProfession getProfessionForge()
	{
		if (this.prof == null)
		{
			this.prof = VillagerRegistry.getById(standinProfession);
			if (this.prof == null)
				return VillagerRegistry.getById(0);
		}
		return this.prof;
	}

	/** Picks a career if there is none yet (else goes one level up) and adds that level's trades. */
	private void func_175554_cu()
	{
		if (field_175563_bv != 0 && field_175562_bw != 0)
			++field_175562_bw;
		else
		{
			VillagerRegistry.VillagerProfession p = getProfessionForge();
			this.field_175563_bv = p == null ? 0 : p.getRandomCareer(field_70146_Z) + 1;
			this.field_175562_bw = 1;
		}
		if (field_70963_i == null)
			field_70963_i = new MerchantRecipeList();
		standinAddTrades(field_175563_bv - 1, field_175562_bw - 1);
	}

	private void standinAddTrades(int career, int level)
	{
		VillagerRegistry.VillagerProfession p = getProfessionForge();
		if (p == null || career < 0)
			return;
		List<EntityVillager.ITradeList> trades;
		try
		{
			trades = p.getCareer(career).getTrades(level);
		}
		catch (RuntimeException e)
		{
			return;
		}
		if (trades != null)
			for (EntityVillager.ITradeList trade : trades)
				trade.func_190888_a(this, field_70963_i, field_70146_Z);
	}

	/** A right click without sneaking opens the trades (on the server) when there are any; the held item is then not used. */
	@Override
	public boolean func_184230_a(EntityPlayer player, EnumHand hand)
	{
		// An existing customer does not stop a new one, unlike Minecraft, which refuses the click
		// while the villager is trading.
		if (player.func_70093_af() || !this.func_70089_S() || this.func_70631_g_() || this.func_70934_b(player).isEmpty())
			return false;
		if (!this.field_70170_p.field_72995_K)
		{
			this.func_70932_a_(player);
			player.func_180472_a(this);
		}
		return true;
	}

	// IMerchant

	@Override
	public void func_70932_a_(@Nullable EntityPlayer player)
	{
		this.field_70962_h = player;
	}

	@Override
	@Nullable
	public EntityPlayer func_70931_l_()
	{
		return field_70962_h;
	}

	@Override
	@Nullable
	public MerchantRecipeList func_70934_b(EntityPlayer player)
	{
		if (field_70963_i == null)
			this.func_175554_cu();
		return field_70963_i;
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		if (this.func_145818_k_())
			return new TextComponentString(this.func_95999_t());
		String name = "Villager";
		VillagerRegistry.VillagerProfession p = getProfessionForge();
		if (p != null && field_175563_bv > 0)
		{
			try
			{
				// The career name is shown capitalised as plain text, unlike Minecraft, which uses
				// it in a translation key and adds a hover event.
				String career = p.getCareer(field_175563_bv - 1).getName();
				if (career != null && !career.isEmpty())
					name = Character.toUpperCase(career.charAt(0)) + career.substring(1);
			}
			catch (RuntimeException e)
			{
			}
		}
		return new TextComponentString(name);
	}

	// NBT

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a(field_184752_bw, func_70946_n());
		VillagerRegistry.VillagerProfession p = getProfessionForge();
		if (p != null && p.getRegistryName() != null)
			compound.func_74778_a("ProfessionName", p.getRegistryName().toString());
		compound.func_74768_a("Riches", field_70956_bz);
		compound.func_74768_a("Career", field_175563_bv);
		compound.func_74768_a("CareerLevel", field_175562_bw);
		compound.func_74757_a("Willing", field_175565_bs);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.func_70938_b(compound.func_74762_e(field_184752_bw));
		if (compound.func_74764_b("ProfessionName"))
		{
			VillagerRegistry.VillagerProfession p = ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation(compound.func_74779_i("ProfessionName")));
			if (p != null)
				this.setProfession(p);
		}
		this.field_70956_bz = compound.func_74762_e("Riches");
		this.field_175563_bv = compound.func_74762_e("Career");
		this.field_175562_bw = compound.func_74762_e("CareerLevel");
		this.field_175565_bs = compound.func_74767_n("Willing");
		// Trades are rolled again for every level up to the saved career level, with the entity's
		// random, so they can differ after a load; Minecraft saves them under Offers and reads
		// them back.
		this.field_70963_i = new MerchantRecipeList();
		for (int level = 0; level < field_175562_bw; level++)
			standinAddTrades(field_175563_bv - 1, level);
	}

	public interface ITradeList
	{
		void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random);
	}
}
