/*
 * Runs on the server tick and moves the first enchantment of the item in slot 0 onto a new stack
 * in slot 2, using one item from slot 1 and energy from the collector. Slot 3 receives the item
 * once it has no enchantments left. The first tick of a job only computes energyToReach from that
 * enchantment's level and rarity. Later ticks draw energy into energyAccumulated until the goal is
 * met, then build the result and reset both counters. Automation reaches the slots through
 * side-dependent views: inputs on every side but the bottom, outputs on the bottom, and the full
 * handler for a null side.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.energy.EnergyCollector;
import tornetro.finestuff.itemhandlers.DisenchanterHandler;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.ItemHandler;
import tornetro.satako.Tools;

import java.util.HashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;

public class TileDisenchanter extends GeneralTileEntity implements ITickable
{
	/**
	 * Replaced as a whole by loadEnergy when NBT is read, so other code must read it through this
	 * field rather than keep its own reference.
	 */
	private EnergyCollector energyCollector = new EnergyCollector(100000, 160);
	/**
	 * Four slots as used by the tick: 0 holds the enchanted item, 1 the books, 2 the finished
	 * result and 3 the stripped item.
	 */
	public DisenchanterHandler handler = new DisenchanterHandler(4, this);
	//Keys for NBT
	private static final String ENERGY_ACCUMULATED = "Accumulated energy";
	/**
	 * Both keys are read back by the NBT loader, so renaming one makes saved progress load as
	 * zero.
	 */
	private static final String ENERGY_TO_REACH = "Energy goal";
	//Handlers for capability
	private ItemHandler inserter = new ItemHandler(2, this)
	{
		// Any slot other than 0 or 1 returns the stack untouched, so pipes can never insert into
		// the two output slots.
		@Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
		{if (slot != 0 && slot != 1) return stack; else return handler.insertItem(slot, stack, simulate);}
	};
	private ItemHandler extractor = new ItemHandler(2, this)
	{
		// Exposed slot 0 maps to handler slot 2 and exposed slot 1 maps to handler slot 3; any
		// other index yields the empty stack.
		@Override @Nonnull public ItemStack extractItem(int slot, int amount, boolean simulate)
		{if (slot == 0) return handler.extractItem(2, amount, simulate);
		else if (slot == 1) return handler.extractItem(3, amount, simulate);
		else return ItemStack.field_190927_a;}
	};
	//Energy stored for transforming books
	public int energyAccumulated = 0;
	//Energy to reach before resulting in end of the process
	public int energyToReach = 0;
	
	@Override public void func_73660_a()
	{
		if (!field_145850_b.field_72995_K)
		{
			ItemStack enchanteditem = handler.getStackInSlot(0);
			ItemStack books = handler.getStackInSlot(1);
			ItemStack enchantedbook = handler.getStackInSlot(2);
			// Work only starts when there are books and an enchanted item, and slot 2 is empty, so
			// a finished result is never overwritten.
			if (!books.func_190926_b() && !enchanteditem.func_190926_b() && enchantedbook.func_190926_b() && enchanteditem.func_77948_v())
			{
				// A goal of zero means no job is running, so this tick only prices the job and
				// draws no energy.
				if (energyToReach == 0)
				{
					NBTTagList enchantmentLevels = enchanteditem.func_77986_q();
					// Only the first entry of the enchantment list (index 0) is priced and later
					// transferred.
					NBTTagCompound nbtTagCompound = enchantmentLevels.func_150305_b(0);
					Enchantment enchantment = Enchantment.func_185262_c(nbtTagCompound.func_74765_d("id"));
					//Level of the enchantment
					short level = nbtTagCompound.func_74765_d("lvl");
					Enchantment.Rarity rarity = enchantment.func_77324_c();
					// Common rarity falls through the switch and keeps the factor 2. For example,
					// a rare level 3 enchantment gives 3*6 = 18, times 1600 = 28800, plus 3200 if
					// it is not allowed on books = 32000.
					int cost = level * 2;
					switch (rarity)
					{
						case UNCOMMON:
							cost = level * 4;
							break;
						case RARE:
							cost = level * 6;
							break;
						case VERY_RARE:
							cost = level * 8;
							break;
					}
					cost *= 1600;
					if (!enchantment.isAllowedOnBooks()) cost += 3200;
					energyToReach = cost;
					// Marks the tile changed and sends a block update so the new goal is saved and
					// reaches clients.
					func_70296_d();
					Tools.sendBlockUpdate((WorldServer) field_145850_b, field_174879_c);
				} else
				{
					// Asks for the whole goal each tick rather than the remainder, so
					// energyAccumulated can pass energyToReach; the surplus disappears at the
					// reset below.
					int energyAvailable = energyCollector.extractEnergy(energyToReach, true);
					if (energyAvailable > 0)
					{
						energyAccumulated += energyCollector.extractEnergy(energyToReach, false);
						if (energyAccumulated >= energyToReach)
						{
							// The enchantment is read again at completion instead of being stored,
							// so whatever sits at index 0 now is what gets transferred.
							NBTTagList enchantmentLevels = enchanteditem.func_77986_q();
							NBTTagCompound nbtTagCompound = enchantmentLevels.func_150305_b(0);
							Enchantment enchantment = Enchantment.func_185262_c(nbtTagCompound.func_74765_d("id"));
							short level = nbtTagCompound.func_74765_d("lvl");
							
							ItemStack book = new ItemStack(Items.field_151134_bR);
							handler.setStackInSlot(2, book);
							books.func_190918_g(1);
							
							// A one-entry map whose single enchantment and level are written onto
							// the new stack already placed in slot 2.
							HashMap<Enchantment, Integer> oneEnchantment = new HashMap<>(1, 1);
							oneEnchantment.put(enchantment, (int) level);
							EnchantmentHelper.func_82782_a(oneEnchantment, book);
							//Removes the transferred enchantment from the item
							enchantmentLevels.func_74744_a(0);
							
							// Clearing both counters makes the next tick price the next
							// enchantment on the same item.
							energyToReach = 0;
							energyAccumulated = 0;
						}
						func_70296_d();
						Tools.sendBlockUpdate((WorldServer) field_145850_b, field_174879_c);
					}
				}
			}
			// Checked after the transfer block, so an item whose last enchantment was just removed
			// moves to slot 3 in the same tick, but only if slot 3 is empty, since the slot is
			// replaced rather than merged.
			if (!enchanteditem.func_190926_b() && handler.getStackInSlot(3).func_190926_b() && !enchanteditem.func_77948_v())
			{
				handler.setStackInSlot(3, enchanteditem);
				handler.setStackInSlot(0, ItemStack.field_190927_a);
				func_70296_d();
			}
		}
	}
	
	/**
	 * Stores items under "Items", lets the collector write its own data, then stores job progress.
	 */
	@Nonnull @Override public NBTTagCompound func_189515_b(@Nonnull NBTTagCompound compound)
	{
		compound.func_74782_a("Items", handler.serializeNBT());
		energyCollector.saveData(compound);
		compound.func_74768_a(ENERGY_ACCUMULATED, energyAccumulated);
		compound.func_74768_a(ENERGY_TO_REACH, energyToReach);
		return super.func_189515_b(compound);
	}
	
	@Override public void func_145839_a(NBTTagCompound compound)
	{
		handler.deserializeNBT(compound.func_74775_l("Items"));
		energyCollector = EnergyCollector.loadEnergy(compound);
		energyAccumulated = compound.func_74762_e(ENERGY_ACCUMULATED);
		energyToReach = compound.func_74762_e(ENERGY_TO_REACH);
		super.func_145839_a(compound);
	}
	
	/**
	 * Both capabilities are claimed for every side, including a null side.
	 */
	@Override public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		if (capability == CapabilityEnergy.ENERGY) return true;
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return true;
		return false;
	}
	
	@Nullable @Override public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{
		if (capability == CapabilityEnergy.ENERGY)
		{
			return CapabilityEnergy.ENERGY.cast(energyCollector);
		} else if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			// Any non-null side other than DOWN, UP included, gets the insert-only view; DOWN gets
			// the extract-only view; a null side gets the unrestricted handler.
			if (facing == EnumFacing.UP || (facing != null && facing != EnumFacing.DOWN)) return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(inserter);
			else if (facing == EnumFacing.DOWN) return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(extractor);
			else if (facing == null) return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(handler);
		}
		return super.getCapability(capability, facing);
	}
}
