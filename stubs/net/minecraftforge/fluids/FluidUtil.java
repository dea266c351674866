// Stand-in for Forge 1.12.2: moving fluid between a held container (buckets) and a fluid handler.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.ItemHandlerHelper;

public class FluidUtil
{
	private static final int BUCKET = 1000;

	private FluidUtil()
	{
	}

	// Fills an empty bucket from the handler, or empties a filled bucket into it; the result goes to the hand or the inventory.
	public static boolean interactWithFluidHandler(EntityPlayer player, EnumHand hand, IFluidHandler handler)
	{
		ItemStack heldItem = player.func_184586_b(hand);
		if (heldItem.func_190926_b() || handler == null)
			return false;
		Item item = heldItem.func_77973_b();
		ItemStack result = ItemStack.field_190927_a;
		// Containers are matched only by item identity against the vanilla empty, water and lava
		// buckets. Forge reads the held item's fluid handler capability instead, so other
		// containers and fluids that work in Forge are refused here.
		if (item == Items.field_151133_ar)
		{
			FluidStack simulated = handler.drain(BUCKET, false);
			if (simulated == null || simulated.amount < BUCKET)
				return false;
			ItemStack filled = getFilledBucket(simulated);
			if (filled.func_190926_b())
				return false;
			handler.drain(BUCKET, true);
			result = filled;
		}
		else
		{
			FluidStack contained = getFluidContained(heldItem);
			if (contained == null)
				return false;
			if (handler.fill(contained, false) < BUCKET)
				return false;
			handler.fill(contained, true);
			result = new ItemStack(Items.field_151133_ar);
		}
		if (player.field_71075_bZ.field_75098_d)
			return true;
		if (heldItem.func_190916_E() == 1)
		{
			player.func_184611_a(hand, result);
		}
		else
		{
			heldItem.func_190918_g(1);
			ItemHandlerHelper.giveItemToPlayer(player, result);
		}
		return true;
	}

	public static ItemStack getFilledBucket(FluidStack fluidStack)
	{
		Fluid fluid = fluidStack.getFluid();
		if (fluid == FluidRegistry.WATER)
			return new ItemStack(Items.field_151131_as);
		if (fluid == FluidRegistry.LAVA)
			return new ItemStack(Items.field_151129_at);
		return ItemStack.field_190927_a;
	}

	@Nullable
	public static FluidStack getFluidContained(ItemStack container)
	{
		if (container.func_190926_b())
			return null;
		Item item = container.func_77973_b();
		if (item == Items.field_151131_as)
			return new FluidStack(FluidRegistry.WATER, BUCKET);
		if (item == Items.field_151129_at)
			return new FluidStack(FluidRegistry.LAVA, BUCKET);
		return null;
	}
}
