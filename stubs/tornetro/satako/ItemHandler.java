// Stand-in for the satako library: an ItemStackHandler with an owner tile and a shareable backing list.
package tornetro.satako;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraftforge.items.ItemStackHandler;

public class ItemHandler extends ItemStackHandler {

	@Nullable
	protected TileEntity owner;

	public ItemHandler(int size) {
		super(size);
	}

	public ItemHandler(int size, @Nullable TileEntity owner) {
		super(size);
		this.owner = owner;
	}

	/** Wraps the given list itself, so several handlers can share one inventory. */
	public ItemHandler(NonNullList<ItemStack> stacks) {
		super(stacks);
	}

	public NonNullList<ItemStack> getItems() {
		return stacks;
	}

	@Nullable
	public TileEntity getOwner() {
		return owner;
	}

	public boolean isEmpty() {
		for (ItemStack s : stacks) {
			if (!s.func_190926_b()) return false;
		}
		return true;
	}

	@Override
	protected void onContentsChanged(int slot) {
		if (owner != null) owner.func_70296_d();
	}
}
