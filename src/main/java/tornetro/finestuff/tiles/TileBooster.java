/*
 * While FT.tileBoosterEnabled is set and the block's ACTIVE property is true, it spends energy
 * from an EnergyCollector to run extra updates on each of the six neighbours. Tickable tiles get
 * extra func_73660_a calls, and tiles matching FT.TileNode get their node's update invoked by
 * reflection. When FT.boostBlocksWithoutEntity is set, other non-air blocks get func_180650_b
 * calls. Each extra call costs one unit, at most boostStrength per side per tick. Running dry ends
 * the side scan for that tick. The server sends a block update whenever the stored energy changes,
 * and boostStrength and the collector are saved in NBT.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.FT;
import tornetro.finestuff.blocks.BlockTileBooster;
import tornetro.finestuff.energy.EnergyCollector;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.Tools;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;

public class TileBooster extends GeneralTileEntity implements ITickable {
	
	/**
	 * Stored energy at the last block update, used to send updates only when it changes.
	 */
	public int prevEnergy;
    public short boostStrength = 1;
    final String LEVEL = "Level";
    /**
     * Capacity and rate arguments go to EnergyCollector as given; this collector is the energy
     * capability.
     */
    public EnergyCollector collector = new EnergyCollector(12800, 36);

	@Override
	public void func_73660_a() {
		if (FT.tileBoosterEnabled) {
			IBlockState blockState = field_145850_b.func_180495_p(field_174879_c);
			if (blockState.func_177229_b(BlockTileBooster.ACTIVE)) {
				for (EnumFacing direction : EnumFacing.field_82609_l) {
					TileEntity sideTile = field_145850_b.func_175625_s(field_174879_c.func_177972_a(direction));
					// Other boosters, energy cables and accumulators are never given extra ticks,
					// even though they may tick.
					if (sideTile instanceof ITickable && !(sideTile instanceof TileBooster) && !(sideTile instanceof TileEnergyCable) && !(sideTile instanceof TileAccumulator)) {
						// The simulation caps the calls at what is available. If boostStrength is
						// 4 and it returns 3, the neighbour ticks 3 extra times and 3 units are
						// drawn. Extra ticks run on both sides, but energy is only drawn on the
						// server. A zero result breaks out of the loop, so the remaining sides get
						// nothing this tick.
						if (collector.extractEnergy(boostStrength, true) > 0) {
							int extracted = collector.extractEnergy(boostStrength, true);
							for (int i = 0; i < extracted; i++) ((ITickable) sideTile).func_73660_a();
							if (!field_145850_b.field_72995_K) collector.extractEnergy(extracted, false);
						} else break;
					}
					else {
						// Only when FT.RefinedStorage is set and the tile's class is assignable to
						// FT.TileNode. getNode and update are looked up by name on the runtime
						// classes, and any failure is printed and skips that side.
						if (FT.RefinedStorage && sideTile != null && FT.TileNode.isAssignableFrom(sideTile.getClass())) {
							try {
								if (collector.extractEnergy(boostStrength, true) > 0) {
									int extracted = collector.extractEnergy(boostStrength, true);
									Method getNode = sideTile.getClass().getMethod("getNode");
									Object node =  getNode.invoke(sideTile);
									Method update = node.getClass().getMethod("update");
									for (int i = 0; i < extracted; i++) update.invoke(node);
									if (!field_145850_b.field_72995_K) collector.extractEnergy(extracted, false);
								} else break;
							} catch (Exception e) {e.printStackTrace();}
						}
						else {
							// Here the extraction is committed directly and the calls run only on
							// the server. Air is skipped by comparing against
							// Blocks.field_150350_a's default state.
							if (FT.boostBlocksWithoutEntity) {
								IBlockState sideState = field_145850_b.func_180495_p(field_174879_c.func_177972_a(direction));
								if (sideState != Blocks.field_150350_a.func_176223_P()) {
									Block block = sideState.func_177230_c();
									if (collector.extractEnergy(boostStrength, true) > 0) {
										if (!field_145850_b.field_72995_K) {
											int extracted = collector.extractEnergy(boostStrength, false);
											for (int i = 0; i < extracted; i++) block.func_180650_b(field_145850_b, field_174879_c.func_177972_a(direction), sideState, field_145850_b.field_73012_v);
										}
									} else break;
								}
							}
						}
					}
				}
			}
			// Syncing only on change avoids a block update every tick while the store is static.
			if (!field_145850_b.field_72995_K && prevEnergy != collector.getEnergyStored()) {
				prevEnergy = collector.getEnergyStored();
				Tools.sendBlockUpdate((WorldServer)field_145850_b, field_174879_c);
			}
		}
	}
	
    @Nullable
	@Override
    public ITextComponent func_145748_c_() {
		// When boosting is disabled the text is "Disabled"; otherwise it is the stored energy as a
		// number.
		if (!FT.tileBoosterEnabled) return new TextComponentString("Disabled");
        return new TextComponentString(String.valueOf(collector.getEnergyStored()));
    }
    
    @Override
	public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
		// The energy capability is reported only while boosting is enabled, though getCapability
		// returns the collector for ENERGY either way.
		return (FT.tileBoosterEnabled && capability == CapabilityEnergy.ENERGY) ? true : super.hasCapability(capability, facing);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public<T> T getCapability(Capability<T> capability, EnumFacing facing) {
		if (capability == CapabilityEnergy.ENERGY) return (T)collector;
		return super.getCapability(capability, facing);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		boostStrength = compound.func_74765_d(LEVEL);
		// A missing or zero level reads as 0 and is raised to 1, so boostStrength is always at
		// least 1 after loading.
		if (boostStrength == 0) boostStrength = 1;
		// collector is reassigned to the one EnergyCollector.loadEnergy builds from the data
		// saveData wrote.
		collector = EnergyCollector.loadEnergy(compound);
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		NBTTagCompound s = super.func_189515_b(compound);
		s.func_74777_a(LEVEL, boostStrength);
		collector.saveData(s);
		return s;
	}
}
