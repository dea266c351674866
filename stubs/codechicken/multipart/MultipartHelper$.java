// Stand-in for Forge Multipart: the helper object (MODULE$); createTileFromNBT builds a multipart tile with its parts from its saved NBT.
package codechicken.multipart;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public final class MultipartHelper$
{
	public static final MultipartHelper$ MODULE$ = new MultipartHelper$();

	private MultipartHelper$()
	{
	}

	public TileEntity createTileFromNBT(World world, NBTTagCompound tag)
	{
		TileMultipart tile = new TileMultipart();
		tile.func_145834_a(world);
		tile.func_145839_a(tag);
		NBTTagList list = tag.func_150295_c("parts", 10);
		for (int i = 0; i < list.func_74745_c(); i++)
			tile.parts.add(list.func_150305_b(i).func_74737_b());
		return tile;
	}
}
