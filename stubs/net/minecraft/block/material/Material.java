// Stand-in for Minecraft 1.12.2: block materials with their solid/liquid/replaceable/burnable flags.
package net.minecraft.block.material;

public class Material {

	public static final Material field_151579_a = new Material().standinNotSolid().standinReplaceable(); // AIR
	public static final Material field_151577_b = new Material(); // GRASS
	public static final Material field_151578_c = new Material(); // GROUND
	public static final Material field_151575_d = new Material().standinBurns(); // WOOD
	public static final Material field_151576_e = new Material(); // ROCK
	public static final Material field_151573_f = new Material(); // IRON
	public static final Material field_151586_h = new Material().standinLiquid(); // WATER
	public static final Material field_151587_i = new Material().standinLiquid(); // LAVA
	public static final Material field_151584_j = new Material().standinBurns().standinNotOpaque(); // LEAVES
	public static final Material field_151585_k = new Material().standinNotSolid(); // PLANTS
	public static final Material field_151582_l = new Material().standinNotSolid().standinBurns().standinReplaceable(); // VINE
	public static final Material field_151581_o = new Material().standinNotSolid().standinReplaceable(); // FIRE
	public static final Material field_151595_p = new Material(); // SAND
	public static final Material field_151594_q = new Material().standinNotSolid(); // CIRCUITS
	public static final Material field_151592_s = new Material().standinNotOpaque(); // GLASS
	public static final Material field_151590_u = new Material().standinBurns().standinNotOpaque(); // TNT
	public static final Material field_151597_y = new Material().standinNotSolid().standinReplaceable(); // SNOW
	public static final Material field_151571_B = new Material(); // CLAY
	public static final Material field_151572_C = new Material(); // GOURD

	private boolean solid = true;
	private boolean opaque = true;
	private boolean canBurn;
	private boolean replaceable;

	/**
	 * Private and without a map colour in this stub, unlike Minecraft, whose Material(MapColor)
	 * constructor is public, so no material beyond the constants above can be made.
	 */
	private Material() {
	}

	private Material standinNotSolid() {
		solid = false;
		opaque = false;
		return this;
	}

	private Material standinLiquid() {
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
}
