// Stand-in for Minecraft 1.12.2: reads and writes NBT compounds in the binary format.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools {
	public static void func_74800_a(NBTTagCompound compound, DataOutput output) throws IOException {
		output.writeByte(10);
		output.writeUTF("");
		compound.func_74734_a(output);
	}

	public static NBTTagCompound func_152456_a(DataInput input, NBTSizeTracker tracker) throws IOException {
		// The size tracker goes unused here, whereas the game's tracker throws once the bytes read
		// pass its limit.
		return read(input);
	}

	private static NBTTagCompound read(DataInput input) throws IOException {
		byte id = input.readByte();
		if (id != 10) throw new IOException("Root tag must be a named compound tag");
		input.readUTF();
		NBTTagCompound c = new NBTTagCompound();
		c.func_152446_a(input, 0);
		return c;
	}
}
