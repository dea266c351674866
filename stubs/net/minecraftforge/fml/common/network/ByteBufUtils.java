// Stand-in for Forge 1.12.2: buffer helpers for strings, NBT tags and item stacks, in the game's wire encodings.
package net.minecraftforge.fml.common.network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTSizeTracker;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class ByteBufUtils
{
	private static int varIntByteCount(int toCount)
	{
		return (toCount & 0xFFFFFF80) == 0 ? 1 : ((toCount & 0xFFFFC000) == 0 ? 2 : ((toCount & 0xFFE00000) == 0 ? 3 : ((toCount & 0xF0000000) == 0 ? 4 : 5)));
	}

	private static int readVarInt(ByteBuf buf, int maxSize)
	{
		int i = 0;
		int j = 0;
		byte b0;
		do
		{
			b0 = buf.readByte();
			i |= (b0 & 127) << j++ * 7;
			if (j > maxSize)
				throw new RuntimeException("VarInt too big");
		}
		while ((b0 & 128) == 128);
		return i;
	}

	private static void writeVarInt(ByteBuf to, int toWrite, int maxSize)
	{
		if (varIntByteCount(toWrite) > maxSize)
			throw new IllegalArgumentException("Integer is too big for " + maxSize + " bytes");
		while ((toWrite & -128) != 0)
		{
			to.writeByte(toWrite & 127 | 128);
			toWrite >>>= 7;
		}
		to.writeByte(toWrite);
	}

	public static String readUTF8String(ByteBuf from)
	{
		int len = readVarInt(from, 2);
		String str = from.toString(from.readerIndex(), len, StandardCharsets.UTF_8);
		from.readerIndex(from.readerIndex() + len);
		return str;
	}

	public static void writeUTF8String(ByteBuf to, String string)
	{
		byte[] utf8Bytes = string.getBytes(StandardCharsets.UTF_8);
		if (varIntByteCount(utf8Bytes.length) >= 3)
			throw new IllegalArgumentException("The string is too long for this encoding.");
		writeVarInt(to, utf8Bytes.length, 2);
		to.writeBytes(utf8Bytes);
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		int start = from.readerIndex();
		if (from.readByte() == 0)
			return null;
		from.readerIndex(start);
		try
		{
			return CompressedStreamTools.func_152456_a(new ByteBufInputStream(from), new NBTSizeTracker(2097152L));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		if (tag == null)
		{
			to.writeByte(0);
			return;
		}
		try
		{
			CompressedStreamTools.func_74800_a(tag, new ByteBufOutputStream(to));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static ItemStack readItemStack(ByteBuf from)
	{
		int id = from.readShort();
		if (id < 0)
			return ItemStack.field_190927_a;
		int count = from.readByte();
		int meta = from.readShort();
		Item item = ((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getValue(id);
		ItemStack stack = new ItemStack(item, count, meta);
		stack.func_77982_d(readTag(from));
		return stack;
	}

	public static void writeItemStack(ByteBuf to, ItemStack stack)
	{
		if (stack.func_190926_b())
		{
			to.writeShort(-1);
			return;
		}
		to.writeShort(((ForgeRegistry<Item>) ForgeRegistries.ITEMS).getID(stack.func_77973_b()));
		to.writeByte(stack.func_190916_E());
		to.writeShort(stack.func_77960_j());
		// The stack's full tag is always written here, but the game sends only the item's share
		// tag, and only for damageable items or items that share tags.
		writeTag(to, stack.func_77978_p());
	}
}
