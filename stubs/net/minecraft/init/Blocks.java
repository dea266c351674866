// Stand-in for Minecraft 1.12.2: the vanilla blocks the mod names, with names, hardness, materials and tools; registered into ForgeRegistries.BLOCKS.
package net.minecraft.init;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockClay;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockDynamicLiquid;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockGlowstone;
import net.minecraft.block.BlockGravel;
import net.minecraft.block.BlockMobSpawner;
import net.minecraft.block.BlockObsidian;
import net.minecraft.block.BlockOldLog;
import net.minecraft.block.BlockOre;
import net.minecraft.block.BlockRedstoneComparator;
import net.minecraft.block.BlockRedstoneOre;
import net.minecraft.block.BlockSandStone;
import net.minecraft.block.BlockSoulSand;
import net.minecraft.block.BlockStaticLiquid;
import net.minecraft.block.BlockStone;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {

	private static final List<Block> STANDIN_VANILLA = new ArrayList<Block>();

	public static final Block field_150350_a = reg("air", "air", "Air", new BlockAir());
	public static final Block field_150348_b = tool(reg("stone", "stone", "Stone", new BlockStone().func_149711_c(1.5F).func_149752_b(10.0F)), "pickaxe", 0);
	/**
	 * A plain block, so it drops itself and never spreads. Minecraft's grass block drops dirt and
	 * spreads to nearby dirt.
	 */
	public static final Block field_150349_c = tool(reg("grass", "grass", "Grass Block", new Block(Material.field_151577_b).func_149711_c(0.6F).func_149672_a(SoundType.field_185850_c)), "shovel", 0);
	public static final Block field_150346_d = tool(reg("dirt", "dirt", "Dirt", new BlockDirt().func_149711_c(0.5F).func_149672_a(SoundType.field_185849_b)), "shovel", 0);
	public static final Block field_150347_e = tool(reg("cobblestone", "stonebrick", "Cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F)), "pickaxe", 0);
	public static final Block field_150344_f = tool(reg("planks", "wood", "Oak Wood Planks", new Block(Material.field_151575_d).func_149711_c(2.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185848_a)), "axe", 0);
	public static final Block field_150357_h = reg("bedrock", "bedrock", "Bedrock", new Block(Material.field_151576_e).func_149722_s().func_149752_b(6000000.0F));
	public static final BlockDynamicLiquid field_150358_i = (BlockDynamicLiquid) reg("flowing_water", "water", "Water", new BlockDynamicLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149713_g(3));
	public static final BlockStaticLiquid field_150355_j = (BlockStaticLiquid) reg("water", "water", "Water", new BlockStaticLiquid(Material.field_151586_h).func_149711_c(100.0F).func_149713_g(3));
	public static final BlockDynamicLiquid field_150356_k = (BlockDynamicLiquid) reg("flowing_lava", "lava", "Lava", new BlockDynamicLiquid(Material.field_151587_i).func_149711_c(100.0F).func_149715_a(1.0F));
	public static final BlockStaticLiquid field_150353_l = (BlockStaticLiquid) reg("lava", "lava", "Lava", new BlockStaticLiquid(Material.field_151587_i).func_149711_c(100.0F).func_149715_a(1.0F));
	public static final Block field_150354_m = tool(reg("sand", "sand", "Sand", new Block(Material.field_151595_p).func_149711_c(0.5F).func_149672_a(SoundType.field_185855_h)), "shovel", 0);
	public static final Block field_150351_n = tool(reg("gravel", "gravel", "Gravel", new BlockGravel().func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b)), "shovel", 0);
	public static final Block field_150352_o = tool(reg("gold_ore", "oreGold", "Gold Ore", new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F)), "pickaxe", 2);
	public static final Block field_150366_p = tool(reg("iron_ore", "oreIron", "Iron Ore", new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F)), "pickaxe", 1);
	public static final Block field_150365_q = tool(reg("coal_ore", "oreCoal", "Coal Ore", new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F)), "pickaxe", 0);
	public static final Block field_150364_r = tool(reg("log", "log", "Oak Wood", new BlockOldLog().func_149711_c(2.0F).func_149672_a(SoundType.field_185848_a)), "axe", 0);
	public static final Block field_150362_t = reg("leaves", "leaves", "Oak Leaves", seeThrough(Material.field_151584_j).func_149711_c(0.2F).func_149713_g(1).func_149672_a(SoundType.field_185850_c));
	public static final Block field_150361_u = reg("leaves2", "leaves", "Acacia Leaves", seeThrough(Material.field_151584_j).func_149711_c(0.2F).func_149713_g(1).func_149672_a(SoundType.field_185850_c));
	public static final Block field_150359_w = reg("glass", "glass", "Glass", seeThrough(Material.field_151592_s).func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f));
	public static final Block field_150369_x = tool(reg("lapis_ore", "oreLapis", "Lapis Lazuli Ore", new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F)), "pickaxe", 1);
	public static final Block field_150322_A = tool(reg("sandstone", "sandStone", "Sandstone", new BlockSandStone().func_149711_c(0.8F)), "pickaxe", 0);
	public static final Block field_150329_H = reg("tallgrass", "tallgrass", "Grass", plant(Material.field_151582_l).func_149672_a(SoundType.field_185850_c));
	public static final Block field_150330_I = reg("deadbush", "deadbush", "Dead Bush", plant(Material.field_151582_l).func_149672_a(SoundType.field_185850_c));
	public static final Block field_150327_N = reg("yellow_flower", "flower1", "Dandelion", plant(Material.field_151585_k).func_149672_a(SoundType.field_185850_c));
	public static final Block field_150328_O = reg("red_flower", "flower2", "Poppy", plant(Material.field_151585_k).func_149672_a(SoundType.field_185850_c));
	public static final Block field_150338_P = reg("brown_mushroom", "mushroom", "Mushroom", plant(Material.field_151585_k).func_149672_a(SoundType.field_185850_c).func_149715_a(0.125F));
	public static final Block field_150337_Q = reg("red_mushroom", "mushroom", "Mushroom", plant(Material.field_151585_k).func_149672_a(SoundType.field_185850_c));
	public static final Block field_150339_S = tool(reg("iron_block", "blockIron", "Block of Iron", new Block(Material.field_151573_f).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e)), "pickaxe", 1);
	/**
	 * A plain block here, while Minecraft's TNT primes when lit or powered.
	 */
	public static final Block field_150335_W = reg("tnt", "tnt", "TNT", new Block(Material.field_151590_u).func_149672_a(SoundType.field_185850_c));
	public static final Block field_150343_Z = tool(reg("obsidian", "obsidian", "Obsidian", new BlockObsidian().func_149711_c(50.0F).func_149752_b(2000.0F)), "pickaxe", 3);
	public static final Block field_150478_aa = reg("torch", "torch", "Torch", plant(Material.field_151594_q).func_149715_a(0.9375F).func_149672_a(SoundType.field_185848_a));
	public static final BlockFire field_150480_ab = (BlockFire) reg("fire", "fire", "Fire", new BlockFire().func_149715_a(1.0F).func_149672_a(SoundType.field_185854_g));
	public static final Block field_150474_ac = tool(reg("mob_spawner", "mobSpawner", "Monster Spawner", new BlockMobSpawner().func_149711_c(5.0F).func_149672_a(SoundType.field_185852_e)), "pickaxe", 0);
	public static final BlockChest field_150486_ae = (BlockChest) tool(reg("chest", "chest", "Chest", new BlockChest(BlockChest.Type.BASIC).func_149711_c(2.5F).func_149672_a(SoundType.field_185848_a)), "axe", 0);
	public static final Block field_150488_af = reg("redstone_wire", "redstoneDust", "Redstone Dust", wire());
	public static final Block field_150482_ag = tool(reg("diamond_ore", "oreDiamond", "Diamond Ore", new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F)), "pickaxe", 2);
	public static final Block field_150450_ax = tool(reg("redstone_ore", "oreRedstone", "Redstone Ore", new BlockRedstoneOre(false).func_149711_c(3.0F).func_149752_b(5.0F)), "pickaxe", 2);
	public static final Block field_150439_ay = tool(reg("lit_redstone_ore", "oreRedstone", "Redstone Ore", new BlockRedstoneOre(true).func_149715_a(0.625F).func_149711_c(3.0F).func_149752_b(5.0F)), "pickaxe", 2);
	/**
	 * Drops itself here, where Minecraft's snow layer drops snowballs.
	 */
	public static final Block field_150431_aC = tool(reg("snow_layer", "snow", "Snow", plant(Material.field_151597_y).func_149711_c(0.1F).func_149672_a(SoundType.field_185856_i)), "shovel", 0);
	public static final Block field_150435_aG = tool(reg("clay", "clay", "Clay", new BlockClay().func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b)), "shovel", 0);
	public static final Block field_150423_aK = tool(reg("pumpkin", "pumpkin", "Pumpkin", new Block(Material.field_151572_C).func_149711_c(1.0F).func_149672_a(SoundType.field_185848_a)), "axe", 0);
	public static final Block field_150440_ba = tool(reg("melon_block", "melon", "Melon", melon()), "axe", 0);
	public static final Block field_150424_aL = tool(reg("netherrack", "hellrock", "Netherrack", new Block(Material.field_151576_e).func_149711_c(0.4F)), "pickaxe", 0);
	public static final Block field_150425_aM = tool(reg("soul_sand", "hellsand", "Soul Sand", new BlockSoulSand().func_149711_c(0.5F).func_149672_a(SoundType.field_185855_h)), "shovel", 0);
	public static final Block field_150426_aN = reg("glowstone", "lightgem", "Glowstone", new BlockGlowstone().func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f).func_149715_a(1.0F));
	public static final Block field_150385_bj = tool(reg("nether_brick", "netherBrick", "Nether Brick", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F)), "pickaxe", 0);
	/**
	 * Drops itself here, while Minecraft's vines drop nothing unless sheared.
	 */
	public static final Block field_150395_bd = tool(reg("vine", "vine", "Vines", plant(Material.field_151582_l).func_149711_c(0.2F).func_149672_a(SoundType.field_185850_c)), "axe", 0);
	public static final Block field_150375_by = reg("cocoa", "cocoa", "Cocoa", plant(Material.field_151585_k).func_149711_c(0.2F).func_149752_b(5.0F).func_149672_a(SoundType.field_185848_a));
	public static final Block field_150412_bA = tool(reg("emerald_ore", "oreEmerald", "Emerald Ore", new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F)), "pickaxe", 2);
	public static final BlockRedstoneComparator field_150441_bU = (BlockRedstoneComparator) reg("unpowered_comparator", "comparator", "Redstone Comparator", new BlockRedstoneComparator(false).func_149672_a(SoundType.field_185848_a));
	public static final BlockRedstoneComparator field_150455_bV = (BlockRedstoneComparator) reg("powered_comparator", "comparator", "Redstone Comparator", new BlockRedstoneComparator(true).func_149715_a(0.625F).func_149672_a(SoundType.field_185848_a));
	public static final Block field_150451_bX = tool(reg("redstone_block", "blockRedstone", "Block of Redstone", powerBlock().func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e)), "pickaxe", 0);
	public static final Block field_150449_bY = tool(reg("quartz_ore", "netherquartz", "Nether Quartz Ore", new BlockOre().func_149711_c(3.0F).func_149752_b(5.0F)), "pickaxe", 0);
	public static final Block field_150398_cm = reg("double_plant", "doublePlant", "Sunflower", plant(Material.field_151582_l).func_149672_a(SoundType.field_185850_c));
	public static final Block field_189877_df = tool(reg("magma", "magma", "Magma Block", new Block(Material.field_151576_e).func_149711_c(0.5F).func_149715_a(0.2F)), "pickaxe", 0);

	/**
	 * Builds, names and queues each block. In Minecraft, Blocks only looks ready blocks up by name
	 * in the block registry, which Block.registerBlocks fills.
	 */
	private static Block reg(String name, String unlocalizedName, String englishName, Block block) {
		block.setRegistryName("minecraft:" + name);
		block.func_149663_c(unlocalizedName);
		block.standinSetLocalizedName(englishName);
		STANDIN_VANILLA.add(block);
		return block;
	}

	private static Block tool(Block block, String toolClass, int level) {
		block.setHarvestLevel(toolClass, level);
		return block;
	}

	/** Full but see-through block (leaves, glass). */
	private static Block seeThrough(Material material) {
		return new Block(material) {
			@Override
			public boolean func_149662_c(IBlockState state) {
				return false;
			}

			@Override
			public BlockRenderLayer func_180664_k() {
				// Both glass and leaves use CUTOUT_MIPPED here, while Minecraft's glass uses
				// CUTOUT.
				return BlockRenderLayer.CUTOUT_MIPPED;
			}

			@Override
			public int func_149745_a(Random random) {
				// glass breaks into nothing
				return material == Material.field_151592_s ? 0 : 1;
			}
		};
	}

	/** Small non-solid block without collision: plants, torches, wire, snow layer. */
	private static Block plant(Material material) {
		// These blocks drop themselves and stay in place without support. Minecraft's plants and
		// torches break when their support goes, tall grass gives seeds only sometimes, and a dead
		// bush gives sticks.
		return new Block(material) {
			@Override
			public boolean func_149662_c(IBlockState state) {
				return false;
			}

			@Override
			public boolean func_149686_d(IBlockState state) {
				return false;
			}

			@Override
			@Nullable
			public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
				return field_185506_k;
			}

			@Override
			public BlockRenderLayer func_180664_k() {
				return BlockRenderLayer.CUTOUT;
			}
		};
	}

	/** Melon block: drops three to seven melon slices. */
	private static Block melon() {
		return new Block(Material.field_151572_C) {
			@Override
			public Item func_180660_a(IBlockState state, Random rand, int fortune) {
				Item slice = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "melon"));
				return slice != null ? slice : Item.func_150898_a(this);
			}

			@Override
			public int func_149745_a(Random random) {
				return 3 + random.nextInt(5);
			}
		}.func_149711_c(1.0F).func_149672_a(SoundType.field_185848_a);
	}

	/** Redstone dust: a power component that does not carry signals in this stand-in. */
	private static Block wire() {
		return new Block(Material.field_151594_q) {
			@Override
			public boolean func_149662_c(IBlockState state) {
				return false;
			}

			@Override
			public boolean func_149686_d(IBlockState state) {
				return false;
			}

			@Override
			@Nullable
			public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
				return field_185506_k;
			}

			@Override
			public boolean func_149744_f(IBlockState state) {
				return true;
			}
		};
	}

	/** Block of redstone: weak power 15 to every side. */
	private static Block powerBlock() {
		return new Block(Material.field_151573_f) {
			@Override
			public boolean func_149744_f(IBlockState state) {
				return true;
			}

			@Override
			public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
				return 15;
			}
		};
	}

	static {
		// registered once every field is set, so registry code that reads Blocks sees them all
		for (Block block : STANDIN_VANILLA) {
			ForgeRegistries.BLOCKS.register(block);
		}
	}
}
