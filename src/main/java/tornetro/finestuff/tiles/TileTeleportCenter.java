/*
 * Holds a teleporter block's settings and saves them to NBT and loads them back. A static helper
 * turns a layout axis, a block position and a facing into the point where an entity should land.
 * The fields are public and are set from outside. On save, each optional field is written only
 * when it is set, and on load the same keys restore it, with the linked teleporter position packed
 * into a long.
 */
package tornetro.finestuff.tiles;

import tornetro.satako.GeneralTileEntity;
import tornetro.satako.NBTWriter;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class TileTeleportCenter extends GeneralTileEntity {

	public EnumFacing.Axis layout;
	public String channel;
	public String colliderChannel = "";
	public EnumFacing direction;
	public Vec3d collidersDestination;
	public int d;
	public BlockPos linkedTeleporter = BlockPos.field_177992_a;

	/**
	 * Returns the horizontal centre of a block at its floor height. For a Y layout that block is
	 * the given one. For an X or Z layout it is the neighbour in direction when direction lies on
	 * that axis, and otherwise the east neighbour (X) or the north neighbour (Z). Example: pos
	 * (10,64,5), X layout, facing west gives (9.5,64,5.5).
	 */
	public static Vec3d getDestinationPosition(EnumFacing.Axis axis, BlockPos pos, EnumFacing direction) {
		switch (axis) {
			default: return null;
			case Y: return new Vec3d(pos).func_72441_c(0.5D, 0D, 0.5D);
			case X: {
				if (direction.func_176740_k() == EnumFacing.Axis.X) {
					return new Vec3d(pos.func_177972_a(direction)).func_72441_c(0.5D, 0D, 0.5D);
				} else {
					return new Vec3d(pos.func_177972_a(EnumFacing.EAST)).func_72441_c(0.5D, 0D, 0.5D);
				}
			}
			case Z: {
				if (direction.func_176740_k() == EnumFacing.Axis.Z) {
					return new Vec3d(pos.func_177972_a(direction)).func_72441_c(0.5D, 0D, 0.5D);
				} else {
					return new Vec3d(pos.func_177972_a(EnumFacing.NORTH)).func_72441_c(0.5D, 0D, 0.5D);
				}
			}
		}
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		// The layout is stored as its ordinal byte, so it must be set before saving.
		compound.func_74774_a("Layout axis", (byte) layout.ordinal());
		NBTWriter nbtWriter = new NBTWriter(compound);
		nbtWriter.setInt("Dimension", func_145831_w().field_73011_w.getDimension());
		if (channel != null)
			compound.func_74778_a("Channel", channel);
		if (direction != null) {
			compound.func_74774_a("Direction", (byte) direction.ordinal());
		}
		if (colliderChannel != null)
			compound.func_74778_a("Collision channel", colliderChannel);
		if (collidersDestination != null) {
			nbtWriter.setDouble("CDX", collidersDestination.field_72450_a)
					.setDouble("CDY", collidersDestination.field_72448_b)
					.setDouble("CDZ", collidersDestination.field_72449_c);
		}
		nbtWriter.setLong("Linked teleporter", linkedTeleporter.func_177986_g());
		return super.func_189515_b(nbtWriter.getResult());
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		// A missing byte key reads as 0, which gives the first constant of each enum.
		layout = EnumFacing.Axis.values()[compound.func_74771_c("Layout axis")];
		direction = EnumFacing.values()[compound.func_74771_c("Direction")];
		// The destination is replaced only when it was saved; otherwise the field keeps its
		// current value.
		if (compound.func_74764_b("CDX")) {
			double x = compound.func_74769_h("CDX");
			double y = compound.func_74769_h("CDY");
			double z = compound.func_74769_h("CDZ");
			collidersDestination = new Vec3d(x,y,z);
		}
		colliderChannel = compound.func_74779_i("Collision channel");
		channel = compound.func_74779_i("Channel");
		linkedTeleporter = BlockPos.func_177969_a(compound.func_74763_f("Linked teleporter"));
	}
}
