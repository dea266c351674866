// Stand-in for Minecraft 1.12.2: block materials with their solid/liquid/replaceable/burnable flags.
package net.minecraft.block.material;

public class Material {

	public static final Material field_151579_a = new Material().standinNotSolid().standinReplaceable(); // AIR
	public static final Material field_151577_b = new Material(); // GRASS
	public static final Material field_151578_c = new Material(); // GROUND
	public static final Material field_151575_d = new Material().standinBurns(); // WOOD
	public static final Material field_151576_e = new Material().standinToolRequired(); // ROCK
	public static final Material field_151573_f = new Material().standinToolRequired(); // IRON
	public static final Material field_151574_g = new Material().standinToolRequired(); // ANVIL
	public static final Material field_151586_h = new Material().standinLiquid(); // WATER
	public static final Material field_151587_i = new Material().standinLiquid(); // LAVA
	public static final Material field_151584_j = new Material().standinBurns().standinNotOpaque(); // LEAVES
	public static final Material field_151585_k = new Material().standinNotSolid(); // PLANTS
	public static final Material field_151582_l = new Material().standinNotSolid().standinBurns().standinReplaceable(); // VINE
	public static final Material field_151583_m = new Material(); // SPONGE
	public static final Material field_151580_n = new Material().standinBurns(); // CLOTH
	public static final Material field_151581_o = new Material().standinNotSolid().standinReplaceable(); // FIRE
	public static final Material field_151595_p = new Material(); // SAND
	public static final Material field_151594_q = new Material().standinNotSolid(); // CIRCUITS
	public static final Material field_151593_r = new Material().standinNotSolid().standinBurns(); // CARPET
	public static final Material field_151592_s = new Material().standinNotOpaque(); // GLASS
	public static final Material field_151591_t = new Material(); // REDSTONE_LIGHT
	public static final Material field_151590_u = new Material().standinBurns().standinNotOpaque(); // TNT
	public static final Material field_151589_v = new Material(); // CORAL
	public static final Material field_151588_w = new Material().standinNotOpaque(); // ICE
	public static final Material field_151598_x = new Material(); // PACKED_ICE
	public static final Material field_151597_y = new Material().standinNotSolid().standinReplaceable().standinToolRequired(); // SNOW
	public static final Material field_151596_z = new Material().standinToolRequired(); // CRAFTED_SNOW
	public static final Material field_151570_A = new Material().standinNotOpaque(); // CACTUS
	public static final Material field_151571_B = new Material(); // CLAY
	public static final Material field_151572_C = new Material(); // GOURD
	public static final Material field_151566_D = new Material(); // DRAGON_EGG
	public static final Material field_151567_E = new Material().standinNotSolid(); // PORTAL
	public static final Material field_151568_F = new Material(); // CAKE
	public static final Material field_151569_G = new Material().standinNotSolid().standinToolRequired(); // WEB
	public static final Material field_76233_E = new Material(); // PISTON
	public static final Material field_189963_J = new Material().standinToolRequired(); // BARRIER
	public static final Material field_189964_K = new Material().standinNotSolid().standinReplaceable(); // STRUCTURE_VOID

	private boolean solid = true;
	private boolean liquid;
	private boolean opaque = true;
	private boolean canBurn;
	private boolean replaceable;
	private boolean requiresNoTool = true;

	private Material() {
	}

	private Material standinNotSolid() {
		solid = false;
		opaque = false;
		return this;
	}

	private Material standinLiquid() {
		liquid = true;
		replaceable = true;
		return standinNotSolid();
	}

	private Material standinNotOpaque() {
		opaque = false;
		return this;
	}

	private Material standinBurns() {
		canBurn = true;
		return this;
	}

	private Material standinReplaceable() {
		replaceable = true;
		return this;
	}

	private Material standinToolRequired() {
		requiresNoTool = false;
		return this;
	}

	public boolean func_76224_d() {
		return liquid;
	}

	public boolean func_76220_a() {
		return solid;
	}

	public boolean func_76230_c() {
		return solid;
	}

	public boolean func_76228_b() {
		return canBurn;
	}

	public boolean func_76222_j() {
		return replaceable;
	}

	public boolean func_76218_k() {
		return opaque && solid;
	}

	public boolean func_76229_l() {
		return requiresNoTool;
	}
}
