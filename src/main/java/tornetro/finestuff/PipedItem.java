/*
 * Holds one stack moving through a pipe together with its local position, the face it came in by,
 * the face it leaves by, an id and a rotation, and saves these to and loads them from a compound
 * tag under fixed keys. deserializeNBT reads exactly the keys serializeNBT writes, so the two must
 * change together.
 */
package tornetro.finestuff;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * An item travelling inside an item pipe. x/y/z are local to the pipe: 0.5 is its centre, and the
 * item is handed on once it is past -0.5 or 1.5.
 */
public class PipedItem implements INBTSerializable<NBTTagCompound>
{
	/**
	 * Starts as the empty stack rather than null, so an instance made with the no-argument
	 * constructor can still write its content.
	 */
	private ItemStack content = ItemStack.field_190927_a;
	public double x, y, z;
	public EnumFacing from, to;
	public int id;
	public short rotation;

	public PipedItem() {}

	public PipedItem(ItemStack content, double x, double y, double z, EnumFacing from, EnumFacing to, int id)
	{
		this.content = content;
		this.x = x;
		this.y = y;
		this.z = z;
		this.from = from;
		this.to = to;
		this.id = id;
	}

	/**
	 * The live stack, not a copy.
	 */
	public ItemStack getContent()
	{
		return content;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}

	public double getZ()
	{
		return z;
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound compound = new NBTTagCompound();
		compound.func_74782_a("Content", content.func_77955_b(new NBTTagCompound()));
		compound.func_74780_a("X", x);
		compound.func_74780_a("Y", y);
		compound.func_74780_a("Z", z);
		// Each facing is stored as its index in one byte; from and to must be set before saving,
		// as the no-argument constructor leaves them null.
		compound.func_74774_a("From", (byte) from.func_176745_a());
		compound.func_74774_a("To", (byte) to.func_176745_a());
		compound.func_74768_a("Id", id);
		compound.func_74777_a("Rotation", rotation);
		return compound;
	}

	@Override
	public void deserializeNBT(NBTTagCompound compound)
	{
		// A new stack is built from the saved tag, so the stack held before loading is replaced,
		// not updated in place.
		content = new ItemStack(compound.func_74775_l("Content"));
		x = compound.func_74769_h("X");
		y = compound.func_74769_h("Y");
		z = compound.func_74769_h("Z");
		from = EnumFacing.func_82600_a(compound.func_74771_c("From"));
		to = EnumFacing.func_82600_a(compound.func_74771_c("To"));
		id = compound.func_74762_e("Id");
		rotation = compound.func_74765_d("Rotation");
	}

	@Override
	public String toString()
	{
		return "PipedItem " + id + ": " + content + " " + from + "->" + to + " at " + x + " " + y + " " + z;
	}
}
