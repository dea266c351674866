/*
 * Tile entity that periodically finds hostile and several neutral creature types near it and gives
 * each one a task to target any EntityLiving. The period countdown runs one step per tick, so the
 * scan runs once every 21 ticks: 20 steps down to 0, then a scan that resets it to 20. Creatures
 * already changed are kept in mobs so each gets the task only once. range and the countdown are
 * saved in NBT.
 */
package tornetro.finestuff.tiles;

import tornetro.satako.GeneralTileEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIFindEntityNearest;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityPolarBear;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.AxisAlignedBB;

public class TileHostilizer extends GeneralTileEntity implements ITickable{
	/**
	 * Creatures already given a task; kept only in memory, not in NBT.
	 */
	private HashSet<EntityLiving> mobs = new HashSet<EntityLiving>();
	//the value is value of 'range' field in TileHostilizer;
	private static final String RANGE = "Range"; private static final String TICKS = "Ticked";
	public static final int LIMIT = 75;
	/**
	 * Ticks left before the next scan.
	 */
	public int period = 20;
	/**
	 * One of these means the blocks next to it;
	 */
	public int range = 1;

	@Override
	public void func_73660_a() {
		if (period == 0){
			AxisAlignedBB boundingbox = new AxisAlignedBB(field_174879_c).func_186662_g(range);
			List<EntityMob> mobs = field_145850_b.func_72872_a(EntityMob.class, boundingbox);
			List<EntityWolf> wolves = field_145850_b.func_72872_a(EntityWolf.class, boundingbox);
			List<EntityPolarBear> polarBears = field_145850_b.func_72872_a(EntityPolarBear.class, boundingbox);
			List<EntityIronGolem> ironGolems = field_145850_b.func_72872_a(EntityIronGolem.class, boundingbox);
			List<EntityShulker> shulkers = field_145850_b.func_72872_a(EntityShulker.class, boundingbox);
			List<EntitySlime> slimes = field_145850_b.func_72872_a(EntitySlime.class, boundingbox);
			List<EntityGhast> ghasts = field_145850_b.func_72872_a(EntityGhast.class, boundingbox);
			// These classes are queried one by one because wolves, polar bears, iron golems,
			// shulkers, slimes and ghasts are not EntityMob.
			List<EntityLiving> everyone = new ArrayList<>();
			everyone.addAll(mobs);
			everyone.addAll(wolves);
			everyone.addAll(polarBears);
			everyone.addAll(ironGolems);
			everyone.addAll(shulkers);
			everyone.addAll(slimes);
			everyone.addAll(ghasts);
			for(EntityLiving creature:everyone){
				if (!this.mobs.contains(creature)){
					// EntityCreature instances get EntityAINearestAttackableTarget at priority 1
					// in field_70715_bh; other living entities get EntityAIFindEntityNearest in
					// the same slot.
					if (creature instanceof EntityCreature){
						EntityAINearestAttackableTarget nearestAttackableTarget = new  EntityAINearestAttackableTarget((EntityCreature) creature, EntityLiving.class, true);
						creature.field_70715_bh.func_75776_a(1, nearestAttackableTarget);
						this.mobs.add(creature);
					}else{
						creature.field_70715_bh.func_75776_a(1, new EntityAIFindEntityNearest(creature,EntityLiving.class));
						this.mobs.add(creature);
					}
				}
			}
			// Reset after the scan, so the next scan comes 21 ticks later.
			period = 20;
		}else{
			period--;
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		compound.func_74768_a(RANGE, range);
		compound.func_74768_a(TICKS, period);
		return super.func_189515_b(compound);
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		// Read back under the same keys that func_189515_b writes.
		period = compound.func_74762_e(TICKS);
		range = compound.func_74762_e(RANGE);
	}
}
