// Stand-in for Minecraft 1.12.2: the mob spawner tile, driving its spawner logic each tick.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntityMobSpawner extends TileEntity implements ITickable {
	private final MobSpawnerBaseLogic field_145882_a = new MobSpawnerBaseLogic() {
		public void func_98267_a(int id) {
			TileEntityMobSpawner.this.field_145850_b.func_175641_c(TileEntityMobSpawner.this.field_174879_c, TileEntityMobSpawner.this.func_145838_q(), id, 0);
		}

		public World func_98271_a() {
			return TileEntityMobSpawner.this.field_145850_b;
		}

		public BlockPos func_177221_b() {
			return TileEntityMobSpawner.this.field_174879_c;
		}
	};

	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		this.field_145882_a.func_98270_a(compound);
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		super.func_189515_b(compound);
		this.field_145882_a.func_189530_b(compound);
		return compound;
	}

	public void func_73660_a() {
		this.field_145882_a.func_98278_g();
	}

	public NBTTagCompound func_189517_E_() {
		NBTTagCompound tag = this.func_189515_b(new NBTTagCompound());
		tag.func_82580_o("SpawnPotentials");
		return tag;
	}

	public boolean func_145842_c(int id, int type) {
		return this.field_145882_a.func_98268_b(id) ? true : super.func_145842_c(id, type);
	}

	public MobSpawnerBaseLogic func_145881_a() {
		return this.field_145882_a;
	}
}
