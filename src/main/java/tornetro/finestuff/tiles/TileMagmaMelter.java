/*
 * Turns items from a one-slot inventory into lava on the server, paying in energy for each batch.
 * On each tick where the slot holds items, some energy is stored and the tank is not full,
 * progress counts down from 160. At zero, if 800 energy and room for 250 mB are both available, it
 * takes both, removes one item, fills the tank and restarts the count. Progress goes out every
 * active tick as block event 0, and lava and energy after each batch as events 1 and 2, which
 * func_145842_c applies on the client.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.finestuff.MagmaMelterLavaHandler;
import tornetro.finestuff.energy.EnergyCollector;
import tornetro.finestuff.itemhandlers.MagmaMelterHandler;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.Tools;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.items.CapabilityItemHandler;

public class TileMagmaMelter extends GeneralTileEntity implements ITickable
{
	/**
	 * Holds 9000, so 36 batches of 250 fill it.
	 */
	public MagmaMelterLavaHandler lavaHandler = new MagmaMelterLavaHandler(FluidRegistry.LAVA, 9000);
	public MagmaMelterHandler blockHandler = new MagmaMelterHandler(1, this);
	/**
	 * Holds enough for 20 batches of 800.
	 */
	public EnergyCollector energyCollector = new EnergyCollector(16_000, 800);
	private final String MAGMA = "Magma blocks";
	/**
	 * Ticks left before the next batch attempt. It stays at 0 while a batch cannot complete, so
	 * the batch is retried every tick until energy and tank room allow it.
	 */
	public short progress = 160;
	
	private final int LAVA_PRODUCED = 250;
	
	@Override
	public void func_73660_a()
	{
		// Runs only on the server side; clients learn the values through the block events.
		if(!field_145850_b.field_72995_K)
		{
			ItemStack magmablocks = blockHandler.getStackInSlot(0);
			if(magmablocks.func_190926_b())
				return;
			// Any stored energy lets progress count down, even below 800; the batch then waits at
			// 0 until 800 is there.
			if(energyCollector.getEnergyStored() <= 0)
				return;
			if(lavaHandler.getFluidAmount() == lavaHandler.getCapacity())
				return;
			if(progress > 0)
				progress--;
			// Extract and fill are simulated first, so nothing is taken unless the full 800 and
			// the full 250 mB both fit. A tank at 8800 of 9000 accepts only 200, so the batch is
			// skipped.
			if(progress == 0)
				if(energyCollector.extractEnergy(800, true) == 800)
					if(lavaHandler.fillInternal(new FluidStack(FluidRegistry.LAVA, LAVA_PRODUCED), false) == LAVA_PRODUCED)
					{
						energyCollector.extractEnergy(800, false);
						lavaHandler.fillInternal(new FluidStack(FluidRegistry.LAVA, LAVA_PRODUCED), true);
						magmablocks.func_190918_g(1);
						progress = 160;
						func_70296_d();
						field_145850_b.func_175641_c(field_174879_c, FT.magmaMelter, 1, lavaHandler.getFluidAmount());
						field_145850_b.func_175641_c(field_174879_c, FT.magmaMelter, 2, energyCollector.getEnergyStored());
					}
			// Sent on every tick that passed the guards above, not only when a batch completes.
			Tools.sendBlockUpdate((WorldServer)field_145850_b, field_174879_c);
			field_145850_b.func_175641_c(field_174879_c, FT.magmaMelter, 0, progress);
		}
	}
	
	@Override
	public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
	{
		// The tank is offered on every face except the top, a null face included; energy and items
		// are offered on all faces.
		if((capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && facing != EnumFacing.UP) || capability == CapabilityEnergy.ENERGY || capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return true;
		return super.hasCapability(capability, facing);
	}
	
	@Override
	@Nullable
	public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
	{

		if(capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && facing != EnumFacing.UP)
			return (T) lavaHandler;
		if(capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
			return (T) blockHandler;
		if(capability == CapabilityEnergy.ENERGY)
			return (T) energyCollector;
		return super.getCapability(capability, facing);
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		NBTTagCompound magmaBLocks = blockHandler.serializeNBT();
		// The inventory goes under its own key, while the tank and the energy store write straight
		// into the same compound.
		compound.func_74782_a(MAGMA, magmaBLocks);
		lavaHandler.writeToNBT(compound);
		energyCollector.saveData(compound);
		return super.func_189515_b(compound);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		lavaHandler.readFromNBT(compound);
		blockHandler.deserializeNBT(compound.func_74775_l(MAGMA));
		// Replaces the energy store with a new object instead of refilling the existing one.
		energyCollector = EnergyCollector.loadEnergy(compound);
		super.func_145839_a(compound);
	}
	
	// Block event ids: 0 - progress, 1 - lava amount, 2 - stored energy
	@Override
	public boolean func_145842_c(int id, int type)
	{
		if(id == 0)
		{
			// Applied on whichever side handles the event; on the server it only restores the
			// value that was just sent.
			progress = (short)type;
			return true;
		}
		// The levels are for clients; the server's own may have changed since the event was queued.
		if(id == 1)
		{
			if(field_145850_b.field_72995_K)
				lavaHandler.setAmount(type);
			return true;
		}
		if(id == 2)
		{
			if(field_145850_b.field_72995_K)
				energyCollector.setEnergy(type);
			return true;
		}
		return super.func_145842_c(id, type);
	}
}
