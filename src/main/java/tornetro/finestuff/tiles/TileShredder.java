/*
 * Turns one input item at a time into one or two outputs from FT.shredderRecipes, paid for with
 * energy from an EnergyCollector. On each server tick with an input present, the update method
 * spends one tick of progress and one of burntime. Once progress is 0, it looks the input item up
 * among the recipes, places the outputs, takes one input and resets progress to 160. Burntime is
 * bought by drawing 1600 energy and dividing it by 10, so one draw pays for one 160-tick run. The
 * item and energy capabilities hand out the handler and collector that the tick works on.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.finestuff.ShredderRecipe;
import tornetro.finestuff.energy.EnergyCollector;
import tornetro.finestuff.itemhandlers.ShredderItemHandler;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.Tools;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class TileShredder extends GeneralTileEntity implements ITickable {

	//Energy system
	
	/**Progress and burntime are synchronized.<br>
	 * However, progress takes up ticks, while burntime also counts fuel*/
	public int progress = 160;
	/**
	 * Ticks of paid-for running time left; it is only refilled once it drops below 1, and never
	 * from the recipe step.
	 */
	private int burntime;

	
	/**Saving and loading data*/
	private final String Progress = "Progress", Burntime = "Fuel left", ITEMS = "Items";
	
	
	//Storage system
	
	public static final int INPUT = 0, SECOND_OUPUT = 2, MAIN_OUPUT = 3, OPERATION_COST = 1600;
	
	public ShredderItemHandler shredderItemHandler = new ShredderItemHandler();
	
	//For getCapability - combines all slots for default handler
	private ItemStackHandler wholeHandler = new ItemStackHandler(shredderItemHandler.getItems());
	
	/**
	 * Built from 12800 (16000 * 80 / 100) and OPERATION_COST; loading replaces this object, so the
	 * energy capability returns a different collector afterwards.
	 */
	public EnergyCollector collector = new EnergyCollector(16000 * 80 / 100, OPERATION_COST);
	
	
	public TileShredder() {};

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound c)
	{
		super.func_189515_b(c);
		
		c.func_74768_a(Progress, progress);
		c.func_74768_a(Burntime, burntime);
		
		c.func_74782_a(ITEMS, shredderItemHandler.serializeNBT());
        
        collector.saveData(c);
		
		return c;
	}

	@Override
	public void func_145839_a(NBTTagCompound c)
	{
		super.func_145839_a(c);
		
		progress = c.func_74762_e(Progress);
		// A stored 0 and an absent key both read back as 0; either becomes a fresh 160-tick run,
		// so a machine saved while waiting at 0 starts counting again.
		if (progress == 0) progress = 160;
		burntime = c.func_74762_e(Burntime);
		
		shredderItemHandler.deserializeNBT(c.func_74775_l(ITEMS));
    	// Rebuilt from getItems() after loading, so the handler handed out for a null side is
    	// built from the loaded contents rather than those present at construction.
    	wholeHandler = new ItemStackHandler(shredderItemHandler.getItems());

		collector = EnergyCollector.loadEnergy(c);
		
	}
	
	
	@Override
	public void func_73660_a() {

		if (!field_145850_b.field_72995_K){
		
			ItemStack
			input = shredderItemHandler.getStackInSlot(INPUT),
			output1 = shredderItemHandler.getStackInSlot(MAIN_OUPUT),
			output2 = shredderItemHandler.getStackInSlot(SECOND_OUPUT);
		

			// Either output slot at its stack limit halts the machine for this tick, before any
			// progress, fuel use, save mark or update packet.
			if (!output2.func_190926_b() && (output2.func_190916_E() >= output2.func_77976_d())) return;
			if (!output1.func_190926_b() && ((output1.func_190916_E() >= output1.func_77976_d()))) return;
			
			if (!input.func_190926_b())
			{
				// Time only advances while fuel is left; the progress == 0 case lets a finished
				// run look for a recipe even after burntime has reached 0.
				if (burntime > 0 || progress == 0) {
					if (progress == 0)
						recipePieces:
						for (ShredderRecipe shredderRecipe : FT.shredderRecipes) {
							
							ItemStack in = shredderRecipe.getInput();
							
							// Recipes match on the item alone, not the count, and one input is
							// consumed per operation. A recipe whose outputs do not fit is skipped
							// with continue, so a later recipe for the same item may still apply.
							if (in.func_77973_b() == input.func_77973_b()) {
								
								List<ItemStack> outputs = shredderRecipe.getOutputs();
								
								ItemStack mainResult = outputs.get(0);
								
								//There is only one output.
								if (outputs.size() == 1) {
									
									//Stack limit
									if (!output1.func_190926_b() && ((output1.func_77973_b() != mainResult.func_77973_b()) || mainResult.func_190916_E() + output1.func_190916_E() > mainResult.func_77976_d())) continue;
									
									
									// Reached only if the main slot is empty or holds the same
									// item with room: 60 held plus a result of 4 gives 64 and
									// fits, while 61 plus 4 gives 65 and the recipe is skipped.
									shredderItemHandler.extractItem(INPUT, 1, false);
									shredderItemHandler.insertItem(MAIN_OUPUT, mainResult, false);
									// Burntime is not touched here, so fuel left over carries into
									// the next run.
									progress = 160;
									
									break recipePieces;
									
								}
								
								
								
								//There are 2 outputs
								else {
									
									ItemStack otherResult = outputs.get(1);
									
									//Stack limit
									if ((!output1.func_190926_b() && ((output1.func_77973_b() != mainResult.func_77973_b()) || output1.func_190916_E() + mainResult.func_190916_E() > mainResult.func_77976_d())) ||
											(!output2.func_190926_b() && ((output2.func_77973_b() != otherResult.func_77973_b()) || (otherResult.func_190916_E() + output2.func_190916_E() > otherResult.func_77976_d())))) continue;
									
									
									// The main result is placed or grown in the main slot directly,
									// bypassing the handler's insert rules.
									if (output1.func_190926_b()) shredderItemHandler.setStackInSlot(MAIN_OUPUT, mainResult); else output1.func_190917_f(mainResult.func_190916_E());
									
									// Both slots were checked above, so neither growth can pass
									// its stack limit.
									if (output2.func_190926_b()) shredderItemHandler.setStackInSlot(SECOND_OUPUT, otherResult); else output2.func_190917_f(otherResult.func_190916_E());

									shredderItemHandler.extractItem(INPUT, 1, false);
									progress = 160;
									
									break recipePieces;
									
								}
								
								
							}
						}
					else {
						// Each counting tick spends one of each, keeping both in step.
						progress--;
						burntime--;
					}
				}
				
				// The simulated draw must return the full 1600 before the real one runs, so a
				// partly charged collector gives nothing. Example: 1600 drawn, divided by 10,
				// gives a burntime of 160; a failed draw leaves 0, and 0 / 10 stays 0.
				if (burntime < 1) {
					if (collector.extractEnergy(OPERATION_COST, true) == OPERATION_COST) burntime = collector.extractEnergy(OPERATION_COST, false);
					burntime /= 10;

				}
				
				// While input is present this marks the tile changed and sends a block update
				// every server tick, even when nothing advanced.
				func_70296_d();
				Tools.sendBlockUpdate((WorldServer)field_145850_b, field_174879_c);
			}
			
		}
		
	}

	
	@Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		// Both capabilities are reported for every side, including a null one.
		if (
				capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY
				|| capability == CapabilityEnergy.ENERGY
				) return true;
		
		return super.hasCapability(capability, facing);
	}


	@SuppressWarnings("unchecked")
	@Override
	public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
		if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY)
		{
			// A request with a side gets the shredder's own handler; one with no side gets
			// wholeHandler.
			if (facing != null) return (T) shredderItemHandler;
			return (T) wholeHandler;
		}
		if (capability == CapabilityEnergy.ENERGY) {
			return (T) collector;
		}
		return super.getCapability(capability, facing);
	}
}
