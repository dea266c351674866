/*
 * Keeps a list of linked blocks, each a state and coordinates with an optional label, plus an
 * owner UUID, and saves them to NBT. Each entry is written under keys suffixed with its index,
 * such as "X3" or "Label_3", with a count under "Amount" that bounds the read loop. A one-slot
 * item handler is the only item capability, offered on every face. A second handler with one slot
 * per link is saved but not exposed.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.satako.BlockData;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.ItemHandler;
import tornetro.satako.PrivateProperty;

import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;

public class TileRemoteActivator extends GeneralTileEntity implements PrivateProperty
{
	/**
	 * Slots may be null; index n pairs with blockLabels[n] and with the keys suffixed by n.
	 */
	public BlockData[] connections = new BlockData[FT.maximumLinks];
	public static final String ID = "Block type", X = "X", Y = "Y", Z = "Z", amount = "Amount",
							   Label = "Label_", STATE = "State_", OWNER = "Owner";
	public String[] blockLabels = new String[FT.maximumLinks];
	public ItemHandler upgradeHandler = new ItemHandler(1);
	public ItemHandler displayHandler = new ItemHandler(FT.maximumLinks);


	private UUID owner;

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tagCompound)
	{
		super.func_189515_b(tagCompound);
		tagCompound.func_74782_a("Providers", upgradeHandler.serializeNBT());
		tagCompound.func_74782_a("Blocks", displayHandler.serializeNBT());
		// The counter rises on every pass, whether the slot is filled or empty, so it ends equal
		// to connections.length and the read loop visits each index.
		byte amount = 0;
		for(short n = 0; n < connections.length; n++)
		{
			BlockData data = connections[n];
			if(data != null)
			{
				// The block is stored as the name string from Block.field_149771_c, and the state
				// as the int Block.func_176210_f gives, which func_145839_a turns back with
				// Block.func_176220_d.
				tagCompound.func_74778_a(ID + n, Block.field_149771_c.func_177774_c(data.block).toString());
				tagCompound.func_74768_a(STATE+n, Block.func_176210_f(data.blockState));
				tagCompound.func_74768_a(X+n, data.getX());
				tagCompound.func_74768_a(Y+n, data.getY());
				tagCompound.func_74768_a(Z+n, data.getZ());
				// A null label is saved as an empty string, which loading turns back into no
				// label.
				if(blockLabels[n] != null)
					tagCompound.func_74778_a(Label+n, blockLabels[n]);
				else tagCompound.func_74778_a(Label+n, "");
			}
			amount++;
		}
		tagCompound.func_74774_a(TileRemoteActivator.amount, amount);
		if(owner != null)
			tagCompound.func_186854_a(OWNER, owner);
		return tagCompound;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tagCompound)
	{
        super.func_145839_a(tagCompound);
		displayHandler.deserializeNBT(tagCompound.func_74775_l("Blocks"));
		upgradeHandler.deserializeNBT(tagCompound.func_74775_l("Providers"));
		byte amount = tagCompound.func_74771_c(TileRemoteActivator.amount);
		for(short n = 0; n < amount; n++) 
		{
			final String name = tagCompound.func_74779_i(TileRemoteActivator.ID+n);
			Block block = Block.func_149684_b(name);
			// Indices whose name yields no block are skipped, leaving that slot as it was.
			if(block != null)
			{
				// Only the saved state int builds the entry; the name only decides whether the
				// entry is kept.
				IBlockState blockState = Block.func_176220_d(tagCompound.func_74762_e(TileRemoteActivator.STATE+n));
				BlockData newData = new BlockData(blockState, 
												  tagCompound.func_74762_e(TileRemoteActivator.X+n), 
												  tagCompound.func_74762_e(TileRemoteActivator.Y+n), 
												  tagCompound.func_74762_e(TileRemoteActivator.Z+n), null);
				connections[n] = newData;
				String blockLabel = tagCompound.func_74779_i(TileRemoteActivator.Label+n);
				if(!blockLabel.equals(""))
					blockLabels[n] = blockLabel;
			}
		}
		// The owner is read only when it was written, so a tile saved with no owner has none.
		owner = tagCompound.func_186855_b(OWNER) ? tagCompound.func_186857_a(OWNER) : null;
    }
	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing)
	{
		if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return true;
		return super.hasCapability(capability, facing);
	}
		
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing)
	{
		if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			return (T) upgradeHandler;
		}
		return super.getCapability(capability, facing);
	}
	
	@Override
	public UUID getOwnerIdentifier()
	{
		return owner;
	}
	
	@Override
	public void setOwnerIdentifier(UUID identifier)
	{
		owner = identifier;
	}
}
