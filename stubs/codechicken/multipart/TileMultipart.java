// Stand-in for Forge Multipart: the tile of a block holding parts; it saves its parts, which only MultipartHelper.createTileFromNBT loads.
package codechicken.multipart;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

public class TileMultipart extends TileEntity
{
	/** Each part as its saved tag. */
	public final List<NBTTagCompound> parts = new ArrayList<NBTTagCompound>();

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tag)
	{
		super.func_189515_b(tag);
		NBTTagList list = new NBTTagList();
		for (NBTTagCompound part : parts)
			list.func_74742_a(part.func_74737_b());
		tag.func_74782_a("parts", list);
		return tag;
	}
}
