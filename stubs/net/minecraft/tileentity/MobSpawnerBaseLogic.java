// Stand-in for Minecraft 1.12.2: the spawner logic (delays, counts, ranges, entity to spawn); field order as in the game.
package net.minecraft.tileentity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class MobSpawnerBaseLogic {
	private int field_98286_b = 20;
	private final List<NBTTagCompound> field_98285_e = new ArrayList<NBTTagCompound>();
	private NBTTagCompound field_98282_f = new NBTTagCompound();
	private double field_98287_c;
	private double field_98284_d;
	private int field_98283_g = 200;
	private int field_98293_h = 800;
	private int field_98294_i = 4;
	private Entity field_98291_j;
	private int field_98292_k = 6;
	private int field_98289_l = 16;
	private int field_98290_m = 4;

	@Nullable
	private ResourceLocation func_190895_a() {
		String s = this.field_98282_f.func_74779_i("id");
		return s.isEmpty() ? null : new ResourceLocation(s);
	}

	public void func_190894_a(@Nullable ResourceLocation id) {
		if (id != null) this.field_98282_f.func_74778_a("id", id.toString());
	}

	private boolean func_98279_f() {
		BlockPos pos = this.func_177221_b();
		World world = this.func_98271_a();
		if (world == null) return false;
		for (EntityPlayer player : world.field_73010_i) {
			if (player.func_70011_f(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) < this.field_98289_l) return true;
		}
		return false;
	}

	public void func_98278_g() {
		if (!this.func_98279_f()) {
			this.field_98284_d = this.field_98287_c;
			return;
		}
		World world = this.func_98271_a();
		BlockPos pos = this.func_177221_b();
		// The client branch only turns the displayed rotation; Minecraft also spawns smoke and
		// flame particles here.
		if (world.field_72995_K) {
			this.field_98284_d = this.field_98287_c;
			this.field_98287_c = (this.field_98287_c + 1000.0F / ((float) this.field_98286_b + 200.0F)) % 360.0D;
			if (this.field_98286_b > 0) --this.field_98286_b;
			return;
		}
		if (this.field_98286_b == -1) this.func_98273_j();
		if (this.field_98286_b > 0) {
			--this.field_98286_b;
			return;
		}
		boolean spawned = false;
		// Unlike Minecraft, no cap on nearby entities (field_98292_k), no placement check and no
		// Forge spawn event guard each spawn, and no initial-spawn setup is run.
		for (int i = 0; i < this.field_98294_i; ++i) {
			if (this.func_190895_a() == null) break;
			double x = pos.func_177958_n() + (world.field_73012_v.nextDouble() - world.field_73012_v.nextDouble()) * this.field_98290_m + 0.5D;
			double y = pos.func_177956_o() + world.field_73012_v.nextInt(3) - 1;
			double z = pos.func_177952_p() + (world.field_73012_v.nextDouble() - world.field_73012_v.nextDouble()) * this.field_98290_m + 0.5D;
			Entity entity = EntityList.func_75615_a(this.field_98282_f.func_74737_b(), world);
			if (entity == null) break;
			entity.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
			world.func_72838_d(entity);
			spawned = true;
		}
		if (spawned) this.func_98273_j();
	}

	/**
	 * Unlike Minecraft, the next spawn entry is not picked from field_98285_e here, so
	 * field_98282_f stays the same after each spawn.
	 */
	private void func_98273_j() {
		if (this.field_98293_h <= this.field_98283_g) {
			this.field_98286_b = this.field_98283_g;
		} else {
			this.field_98286_b = this.field_98283_g + this.func_98271_a().field_73012_v.nextInt(this.field_98293_h - this.field_98283_g);
		}
		this.func_98267_a(1);
	}

	public void func_98270_a(NBTTagCompound nbt) {
		this.field_98286_b = nbt.func_74765_d("Delay");
		this.field_98285_e.clear();
		if (nbt.func_150297_b("SpawnPotentials", 9)) {
			NBTTagList list = nbt.func_150295_c("SpawnPotentials", 10);
			for (int i = 0; i < list.func_74745_c(); ++i) this.field_98285_e.add(list.func_150305_b(i).func_74737_b());
		}
		// When SpawnData is absent, Minecraft picks one from the spawn potentials; this stub keeps
		// the previous field_98282_f.
		if (nbt.func_150297_b("SpawnData", 10)) this.field_98282_f = nbt.func_74775_l("SpawnData").func_74737_b();
		if (nbt.func_150297_b("MinSpawnDelay", 99)) {
			this.field_98283_g = nbt.func_74765_d("MinSpawnDelay");
			this.field_98293_h = nbt.func_74765_d("MaxSpawnDelay");
			this.field_98294_i = nbt.func_74765_d("SpawnCount");
		}
		if (nbt.func_150297_b("MaxNearbyEntities", 99)) {
			this.field_98292_k = nbt.func_74765_d("MaxNearbyEntities");
			this.field_98289_l = nbt.func_74765_d("RequiredPlayerRange");
		}
		if (nbt.func_150297_b("SpawnRange", 99)) this.field_98290_m = nbt.func_74765_d("SpawnRange");
		this.field_98291_j = null;
	}

	public NBTTagCompound func_189530_b(NBTTagCompound nbt) {
		nbt.func_74777_a("Delay", (short) this.field_98286_b);
		nbt.func_74777_a("MinSpawnDelay", (short) this.field_98283_g);
		nbt.func_74777_a("MaxSpawnDelay", (short) this.field_98293_h);
		nbt.func_74777_a("SpawnCount", (short) this.field_98294_i);
		nbt.func_74777_a("MaxNearbyEntities", (short) this.field_98292_k);
		nbt.func_74777_a("RequiredPlayerRange", (short) this.field_98289_l);
		nbt.func_74777_a("SpawnRange", (short) this.field_98290_m);
		nbt.func_74782_a("SpawnData", this.field_98282_f.func_74737_b());
		NBTTagList list = new NBTTagList();
		if (this.field_98285_e.isEmpty()) {
			NBTTagCompound entry = new NBTTagCompound();
			entry.func_74782_a("Entity", this.field_98282_f.func_74737_b());
			entry.func_74768_a("Weight", 1);
			list.func_74742_a(entry);
		} else {
			for (NBTTagCompound entry : this.field_98285_e) list.func_74742_a(entry.func_74737_b());
		}
		nbt.func_74782_a("SpawnPotentials", list);
		return nbt;
	}

	public boolean func_98268_b(int delay) {
		if (delay == 1 && this.func_98271_a().field_72995_K) {
			this.field_98286_b = this.field_98283_g;
			return true;
		}
		return false;
	}

	public abstract void func_98267_a(int id);

	public abstract World func_98271_a();

	public abstract BlockPos func_177221_b();
}
