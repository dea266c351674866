// Stand-in for Minecraft 1.12.2: the base of every entity (position, motion, box, id, NBT, chat kept for tests).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;

public abstract class Entity implements ICapabilityProvider, INBTSerializable<NBTTagCompound>
{
	private static int field_70152_a;

	private int field_145783_c;
	public World field_70170_p;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;
	private AxisAlignedBB field_70121_D;
	public boolean field_70122_E;
	public boolean field_70123_F;
	public boolean field_70124_G;
	public boolean field_70132_H;
	public boolean field_70128_L;
	public float field_70130_N;
	public float field_70131_O;
	public float field_70143_R;
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	protected Random field_70146_Z;
	public int field_70173_aa;
	private int field_190534_ay;
	public int field_70172_ad;
	protected boolean field_70178_ae;
	public int field_71093_bK;
	protected UUID field_96093_i;
	public boolean field_70160_al;
	private boolean standinSneaking;
	private String standinCustomName = "";

	/** Chat lines this entity received through sendMessage, kept so tests can read them. */
	public List<ITextComponent> standinChat = new ArrayList<ITextComponent>();

	public Entity(World worldIn)
	{
		this.field_145783_c = field_70152_a++;
		this.field_70170_p = worldIn;
		this.field_70146_Z = new Random();
		this.field_96093_i = UUID.randomUUID();
		this.field_70130_N = 0.6F;
		this.field_70131_O = 1.8F;
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		if (worldIn != null && worldIn.field_73011_w != null)
			this.field_71093_bK = worldIn.field_73011_w.getDimension();
		this.func_70088_a();
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(NBTTagCompound compound);

	protected abstract void func_70014_b(NBTTagCompound compound);

	public int func_145782_y()
	{
		return field_145783_c;
	}

	public void func_145769_d(int id)
	{
		this.field_145783_c = id;
	}

	public UUID func_110124_au()
	{
		return field_96093_i;
	}

	public World func_130014_f_()
	{
		return field_70170_p;
	}

	protected void func_70105_a(float width, float height)
	{
		this.field_70130_N = width;
		this.field_70131_O = height;
		// The box is re-centred on the position; Minecraft instead anchors a widened box at its
		// old minimum corner.
		this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public AxisAlignedBB func_174813_aQ()
	{
		return field_70121_D;
	}

	public void func_70107_b(double x, double y, double z)
	{
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float w = field_70130_N / 2.0F;
		this.field_70121_D = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70169_q = this.field_70142_S = x;
		this.field_70167_r = this.field_70137_T = y;
		this.field_70166_s = this.field_70136_U = z;
		this.field_70177_z = this.field_70126_B = yaw;
		this.field_70125_A = this.field_70127_C = pitch;
		this.func_70107_b(x, y, z);
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		// No clamping here, and the last-tick position is reset; Minecraft clamps x and z to
		// thirty million and pitch to ninety degrees, and keeps the last-tick position.
		this.func_70012_b(x, y, z, yaw, pitch);
	}

	public void func_70634_a(double x, double y, double z)
	{
		this.func_70012_b(x, y, z, field_70177_z, field_70125_A);
	}

	public void func_70106_y()
	{
		this.field_70128_L = true;
	}

	public boolean func_70089_S()
	{
		return !field_70128_L;
	}

	/** processInitialInteract: the entity's own answer to a player's right click, before the held item's. */
	public boolean func_184230_a(EntityPlayer player, EnumHand hand)
	{
		return false;
	}

	public void func_70071_h_()
	{
		this.func_70030_z();
	}

	public void func_70030_z()
	{
		this.field_70169_q = this.field_70142_S = field_70165_t;
		this.field_70167_r = this.field_70137_T = field_70163_u;
		this.field_70166_s = this.field_70136_U = field_70161_v;
		this.field_70126_B = field_70177_z;
		this.field_70127_C = field_70125_A;
		++this.field_70173_aa;
		// Burning only counts down; Minecraft also deals one fire damage every twentieth tick to
		// entities not immune to fire.
		if (field_190534_ay > 0)
		{
			if (field_70178_ae)
				field_190534_ay = Math.max(0, field_190534_ay - 4);
			else
				--field_190534_ay;
		}
		if (field_70163_u < -64.0D)
			this.func_70106_y();
	}

	/** Moves by the given offsets, stopped by the collision boxes of the blocks in the way. */
	public void func_70091_d(MoverType type, double x, double y, double z)
	{
		double ox = x, oy = y, oz = z;
		AxisAlignedBB bb = field_70121_D;
		List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
		if (field_70170_p != null)
			collectBlockBoxes(bb, x, y, z, boxes);
		// No step-up, web slowdown, sneak edge guard or fall distance update happens here;
		// Minecraft's move does all of these.
		for (AxisAlignedBB b : boxes)
			y = offsetY(b, bb, y);
		bb = bb.func_72317_d(0.0D, y, 0.0D);
		for (AxisAlignedBB b : boxes)
			x = offsetX(b, bb, x);
		bb = bb.func_72317_d(x, 0.0D, 0.0D);
		for (AxisAlignedBB b : boxes)
			z = offsetZ(b, bb, z);
		bb = bb.func_72317_d(0.0D, 0.0D, z);
		this.field_70121_D = bb;
		this.field_70165_t = (bb.field_72340_a + bb.field_72336_d) / 2.0D;
		this.field_70163_u = bb.field_72338_b;
		this.field_70161_v = (bb.field_72339_c + bb.field_72334_f) / 2.0D;
		this.field_70123_F = ox != x || oz != z;
		this.field_70124_G = oy != y;
		this.field_70122_E = field_70124_G && oy < 0.0D;
		this.field_70132_H = field_70123_F || field_70124_G;
		if (ox != x)
			this.field_70159_w = 0.0D;
		if (oy != y)
			this.field_70181_x = 0.0D;
		if (oz != z)
			this.field_70179_y = 0.0D;
		this.func_145775_I();
	}

	/** doBlockCollisions: every block the entity's box is inside is told (onEntityCollidedWithBlock). */
	protected void func_145775_I()
	{
		if (field_70170_p == null)
			return;
		AxisAlignedBB bb = field_70121_D;
		BlockPos min = new BlockPos(bb.field_72340_a + 0.001D, bb.field_72338_b + 0.001D, bb.field_72339_c + 0.001D);
		BlockPos max = new BlockPos(bb.field_72336_d - 0.001D, bb.field_72337_e - 0.001D, bb.field_72334_f - 0.001D);
		for (BlockPos pos : BlockPos.func_177980_a(min, max))
		{
			IBlockState state = field_70170_p.func_180495_p(pos);
			state.func_177230_c().func_180634_a(field_70170_p, pos, state, this);
		}
	}

	private void collectBlockBoxes(AxisAlignedBB bb, double x, double y, double z, List<AxisAlignedBB> out)
	{
		int x0 = (int) Math.floor(Math.min(bb.field_72340_a, bb.field_72340_a + x)) - 1;
		int x1 = (int) Math.floor(Math.max(bb.field_72336_d, bb.field_72336_d + x)) + 1;
		int y0 = (int) Math.floor(Math.min(bb.field_72338_b, bb.field_72338_b + y)) - 1;
		int y1 = (int) Math.floor(Math.max(bb.field_72337_e, bb.field_72337_e + y)) + 1;
		int z0 = (int) Math.floor(Math.min(bb.field_72339_c, bb.field_72339_c + z)) - 1;
		int z1 = (int) Math.floor(Math.max(bb.field_72334_f, bb.field_72334_f + z)) + 1;
		// Over 4096 block positions nothing is gathered and the move is unblocked; Minecraft has
		// no such limit and also collects entity boxes, the world border and multi-box shapes.
		if ((long) (x1 - x0) * (y1 - y0) * (z1 - z0) > 4096L)
			return;
		for (int i = x0; i <= x1; i++)
			for (int j = y0; j <= y1; j++)
				for (int k = z0; k <= z1; k++)
				{
					BlockPos pos = new BlockPos(i, j, k);
					if (field_70170_p.func_175623_d(pos))
						continue;
					IBlockState state = field_70170_p.func_180495_p(pos);
					AxisAlignedBB box = state.func_177230_c().func_180646_a(state, field_70170_p, pos);
					if (box != null)
						out.add(box.func_72317_d(i, j, k));
				}
	}

	private static double offsetY(AxisAlignedBB b, AxisAlignedBB e, double dy)
	{
		if (e.field_72336_d > b.field_72340_a && e.field_72340_a < b.field_72336_d && e.field_72334_f > b.field_72339_c && e.field_72339_c < b.field_72334_f)
		{
			if (dy > 0.0D && e.field_72337_e <= b.field_72338_b)
				dy = Math.min(dy, b.field_72338_b - e.field_72337_e);
			else if (dy < 0.0D && e.field_72338_b >= b.field_72337_e)
				dy = Math.max(dy, b.field_72337_e - e.field_72338_b);
		}
		return dy;
	}

	private static double offsetX(AxisAlignedBB b, AxisAlignedBB e, double dx)
	{
		if (e.field_72337_e > b.field_72338_b && e.field_72338_b < b.field_72337_e && e.field_72334_f > b.field_72339_c && e.field_72339_c < b.field_72334_f)
		{
			if (dx > 0.0D && e.field_72336_d <= b.field_72340_a)
				dx = Math.min(dx, b.field_72340_a - e.field_72336_d);
			else if (dx < 0.0D && e.field_72340_a >= b.field_72336_d)
				dx = Math.max(dx, b.field_72336_d - e.field_72340_a);
		}
		return dx;
	}

	private static double offsetZ(AxisAlignedBB b, AxisAlignedBB e, double dz)
	{
		if (e.field_72336_d > b.field_72340_a && e.field_72340_a < b.field_72336_d && e.field_72337_e > b.field_72338_b && e.field_72338_b < b.field_72337_e)
		{
			if (dz > 0.0D && e.field_72334_f <= b.field_72339_c)
				dz = Math.min(dz, b.field_72339_c - e.field_72334_f);
			else if (dz < 0.0D && e.field_72339_c >= b.field_72334_f)
				dz = Math.max(dz, b.field_72334_f - e.field_72339_c);
		}
		return dz;
	}

	public float func_70047_e()
	{
		return field_70131_O * 0.85F;
	}

	public Vec3d func_174824_e(float partialTicks)
	{
		// partialTicks is ignored; Minecraft interpolates from the previous tick's position unless
		// it is one.
		return new Vec3d(field_70165_t, field_70163_u + (double) func_70047_e(), field_70161_v);
	}

	public Vec3d func_70676_i(float partialTicks)
	{
		// partialTicks is ignored here as well; Minecraft interpolates the previous rotation
		// unless it is one.
		float yaw = field_70177_z * 0.017453292F;
		float pitch = field_70125_A * 0.017453292F;
		double f = Math.cos(-yaw - Math.PI);
		double f1 = Math.sin(-yaw - Math.PI);
		double f2 = -Math.cos(-pitch);
		double f3 = Math.sin(-pitch);
		return new Vec3d(f1 * f2, f3, f * f2);
	}

	public BlockPos func_180425_c()
	{
		return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
	}

	public EnumFacing func_174811_aO()
	{
		int i = ((int) Math.floor((double) (field_70177_z * 4.0F / 360.0F) + 0.5D)) & 3;
		switch (i)
		{
		case 0:
			return EnumFacing.SOUTH;
		case 1:
			return EnumFacing.WEST;
		case 2:
			return EnumFacing.NORTH;
		default:
			return EnumFacing.EAST;
		}
	}

	public EnumFacing func_184172_bi()
	{
		return func_174811_aO();
	}

	public double func_70011_f(double x, double y, double z)
	{
		return Math.sqrt(func_70092_e(x, y, z));
	}

	public double func_70092_e(double x, double y, double z)
	{
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public float func_70032_d(Entity other)
	{
		return (float) Math.sqrt(func_70068_e(other));
	}

	public double func_70068_e(Entity other)
	{
		return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
	}

	public double func_174818_b(BlockPos pos)
	{
		return func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public double func_174831_c(BlockPos pos)
	{
		return func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
	}

	public boolean func_70093_af()
	{
		return standinSneaking;
	}

	public void func_70095_a(boolean sneaking)
	{
		this.standinSneaking = sneaking;
	}

	public boolean func_70090_H()
	{
		if (field_70170_p == null)
			return false;
		// Only the block at the feet is checked; Minecraft returns a flag its tick sets when the
		// box overlaps water.
		BlockPos pos = new BlockPos(field_70165_t, field_70163_u + 0.1D, field_70161_v);
		return !field_70170_p.func_175623_d(pos) && field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h;
	}

	public void func_70015_d(int seconds)
	{
		// Fire Protection does not shorten the time here, unlike Minecraft for living entities.
		int ticks = seconds * 20;
		if (field_190534_ay < ticks)
			field_190534_ay = ticks;
	}

	public boolean func_70027_ad()
	{
		return !field_70178_ae && field_190534_ay > 0;
	}

	public boolean func_70045_F()
	{
		return field_70178_ae;
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	public void func_70018_K()
	{
		this.field_70160_al = true;
	}

	public void func_70100_b_(EntityPlayer player)
	{
	}

	public String func_70005_c_()
	{
		if (!standinCustomName.isEmpty())
			return standinCustomName;
		return EntityList.standinDisplayName(this);
	}

	public ITextComponent func_145748_c_()
	{
		// Plain text only; Minecraft applies team formatting and attaches a hover event and
		// insertion text.
		return new TextComponentString(func_70005_c_());
	}

	public String func_95999_t()
	{
		return standinCustomName;
	}

	public boolean func_145818_k_()
	{
		return !standinCustomName.isEmpty();
	}

	public void func_145747_a(ITextComponent component)
	{
		standinChat.add(component);
	}

	// NBT

	@Nullable
	protected final String func_70022_Q()
	{
		net.minecraft.util.ResourceLocation key = EntityList.func_191301_a(this);
		return key == null ? null : key.toString();
	}

	public NBTTagCompound func_189511_e(NBTTagCompound compound)
	{
		NBTTagList pos = new NBTTagList();
		pos.func_74742_a(new NBTTagDouble(field_70165_t));
		pos.func_74742_a(new NBTTagDouble(field_70163_u));
		pos.func_74742_a(new NBTTagDouble(field_70161_v));
		compound.func_74782_a("Pos", pos);
		NBTTagList motion = new NBTTagList();
		motion.func_74742_a(new NBTTagDouble(field_70159_w));
		motion.func_74742_a(new NBTTagDouble(field_70181_x));
		motion.func_74742_a(new NBTTagDouble(field_70179_y));
		compound.func_74782_a("Motion", motion);
		NBTTagList rotation = new NBTTagList();
		rotation.func_74742_a(new NBTTagFloat(field_70177_z));
		rotation.func_74742_a(new NBTTagFloat(field_70125_A));
		compound.func_74782_a("Rotation", rotation);
		compound.func_74776_a("FallDistance", field_70143_R);
		compound.func_74777_a("Fire", (short) field_190534_ay);
		compound.func_74757_a("OnGround", field_70122_E);
		compound.func_74768_a("Dimension", field_71093_bK);
		compound.func_186854_a("UUID", field_96093_i);
		if (!standinCustomName.isEmpty())
			compound.func_74778_a("CustomName", standinCustomName);
		// Air, Invulnerable, Silent, NoGravity, Glowing, Tags, passengers and Forge data and
		// capabilities are not written here, unlike Minecraft.
		this.func_70014_b(compound);
		return compound;
	}

	public void func_70020_e(NBTTagCompound compound)
	{
		NBTTagList pos = compound.func_150295_c("Pos", 6);
		NBTTagList motion = compound.func_150295_c("Motion", 6);
		NBTTagList rotation = compound.func_150295_c("Rotation", 5);
		// A list of the wrong length leaves its fields unchanged; Minecraft reads missing entries
		// as zero and zeroes any motion component above ten.
		if (motion.func_74745_c() == 3)
		{
			this.field_70159_w = motion.func_150309_d(0);
			this.field_70181_x = motion.func_150309_d(1);
			this.field_70179_y = motion.func_150309_d(2);
		}
		if (rotation.func_74745_c() == 2)
		{
			this.field_70177_z = rotation.func_150308_e(0);
			this.field_70125_A = rotation.func_150308_e(1);
		}
		if (pos.func_74745_c() == 3)
			this.func_70012_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2), field_70177_z, field_70125_A);
		this.field_70143_R = compound.func_74760_g("FallDistance");
		this.field_190534_ay = compound.func_74765_d("Fire");
		this.field_70122_E = compound.func_74767_n("OnGround");
		if (compound.func_74764_b("Dimension"))
			this.field_71093_bK = compound.func_74762_e("Dimension");
		if (compound.func_186855_b("UUID"))
			this.field_96093_i = compound.func_186857_a("UUID");
		if (compound.func_150297_b("CustomName", 8))
			this.standinCustomName = compound.func_74779_i("CustomName");
		this.func_70037_a(compound);
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound ret = new NBTTagCompound();
		String id = this.func_70022_Q();
		if (id != null)
			ret.func_74778_a("id", id);
		return this.func_189511_e(ret);
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		this.func_70020_e(nbt);
	}

	// Forge capabilities: an entity has none of its own.

	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		// Capabilities attached through Forge events are never found here; Forge's Entity checks
		// them.
		return false;
	}

	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		return null;
	}

	@Override
	public String toString()
	{
		return getClass().getSimpleName() + "['" + func_70005_c_() + "'/" + field_145783_c + ", x=" + field_70165_t + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
	}
}
