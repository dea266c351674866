/*
 * Moves items one at a time between item-handler blocks, on the server side only, driven by the
 * per-tick update. The block behind this one, judged by its facing, is its target. When positions
 * are linked, it pulls from its own target and pushes into the target of a linked translocator,
 * reading the target field that the partner refreshes in its own update. Without links it passes
 * items straight from the block in front to the block behind. Links, channel and mode flags are
 * saved to NBT, loaded channels are gathered in a static list shared by all instances, and the
 * display name summarises the channel and links.
 */
package tornetro.finestuff.tiles;

import tornetro.finestuff.blocks.BlockTranslocator;
import tornetro.satako.GeneralTileEntity;
import tornetro.satako.Tools;
import tornetro.satako.UniqueList;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class TileTranslocator extends GeneralTileEntity implements ITickable {
	/**
	 * Block positions of linked translocators, indexed by currentConnection.
	 */
	public UniqueList<BlockPos> positions = new UniqueList<BlockPos>(1);
	public String ownchannel = "";
	/**
	 * SIDEEXTRACTION and FULLEXTRACTION act as fixed false and true values that the extraction and
	 * insertion flags are compared against.
	 */
	public boolean extraction, SIDEEXTRACTION = false, FULLEXTRACTION = true, insertion;
	final String EXTRACTION_OP = "Extraction operation", INSERTION_OP = "Insertion operation", CHANNEL = "Channel", CONNECTION = "Connection",
			LINKED = "Is linked", CONNECTIONS = "Connection amount", POSITION = "Connection position";
	/**
	 * Both handlers are recomputed during each update before they are used.
	 */
	private IItemHandler extractionHandler, insertionHandler;
	public int currentConnection;
	/**
	 * Set on each server tick to the tile behind this block; partners read it to find where to
	 * insert.
	 */
	private TileEntity targetEntity;
	/**
	 * Collects every non-empty channel loaded from NBT, across all translocators.
	 */
	public static UniqueList<String> allChannels = new UniqueList<String>(2);

	@Override
	public void func_73660_a() {
		if (!field_145850_b.field_72995_K) {
			EnumFacing facing = field_145850_b.func_180495_p(field_174879_c).func_177229_b(BlockTranslocator.DIRECTION);
			targetEntity = field_145850_b.func_175625_s(field_174879_c.func_177972_a(facing.func_176734_d()));
			extractionHandler = null;
			if (targetEntity != null) {
				// FULLEXTRACTION is true, so extraction == true asks for the unsided handler (null
				// side). Otherwise the facing side is used. No handler is kept once the target or
				// its capability is gone.
				if (extraction == FULLEXTRACTION) {
					if (targetEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)) {
						extractionHandler = targetEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
					}
				} else {
					if (targetEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing)) {
						extractionHandler = targetEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing);
					}
				}
			}
			// Cycle through the linked translocators, one per tick
			if (!positions.isEmpty()) {
				// Only one link is resolved per tick, and currentConnection wraps after it. With
				// three links, each partner is tried every third tick. The handler stays cleared when
				// the partner has no target, or when the position no longer holds a translocator.
				insertionHandler = null;
				TileEntity connected = func_145831_w().func_175625_s(positions.get(currentConnection));
				if (connected instanceof TileTranslocator) {
					TileTranslocator translocator = ((TileTranslocator)connected);
					// The partner's target was set during the partner's own last update, so it
					// stays null until that partner has ticked.
					if (translocator.targetEntity != null) {
						// An insertion flag of false uses the partner target's handler on the side
						// named by the partner's facing; true uses the unsided handler.
						if (translocator.insertion == SIDEEXTRACTION) {
							EnumFacing partnerFacing = field_145850_b.func_180495_p(connected.func_174877_v()).func_177229_b(BlockTranslocator.DIRECTION);
							if (translocator.targetEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, partnerFacing)) {
								insertionHandler = translocator.targetEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, partnerFacing);
							}
						} else {
							if (translocator.targetEntity.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null)) {
								insertionHandler = translocator.targetEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
							}
						}
					}
				}
				currentConnection++;
				if (currentConnection >= positions.size()) {
					currentConnection = 0;
				}
			}

			if (!positions.isEmpty()) {
				if (extractionHandler != null && insertionHandler != null) {
					final int slots = extractionHandler.getSlots();
					final int otherSlots = insertionHandler.getSlots();
					// Finds the first slot holding an item that can be extracted, then the first
					// partner slot whose simulated insert takes that one item entirely. Only then
					// are the real extract and insert done, and the update returns, so at most one
					// item moves per tick. A slot that would hand back the item is skipped.
					for (int i = 0; i < slots; i++) {
						if (!extractionHandler.getStackInSlot(i).func_190926_b()) {
							ItemStack ex = extractionHandler.extractItem(i, 1, true);
							if (!ex.func_190926_b()) {
								for (int j = 0; j < otherSlots; j++) {
									ItemStack result = insertionHandler.insertItem(j, ex, true);
									if (result.func_190926_b()) {
										ItemStack extr = extractionHandler.extractItem(i, 1, false);
										insertionHandler.insertItem(j, extr, false);
										return;
									}
								}
							}
						}
					}
				}
			} else {
				// Without links, pass items from the block in front to the block behind
				final TileEntity tilefrom = field_145850_b.func_175625_s(field_174879_c.func_177972_a(facing));
				final TileEntity tileto;
				if (tilefrom != null) {
					// The front block is reached through its side that faces this block, and the
					// back block, which is the same tile as the target, through its side that
					// faces this block too.
					if (tilefrom.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing.func_176734_d())) {
						extractionHandler = tilefrom.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing.func_176734_d());
						if (extractionHandler != null) {
							tileto = field_145850_b.func_175625_s(field_174879_c.func_177972_a(facing.func_176734_d()));
							if (tileto != null) {
								if (tileto.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing)) {
									insertionHandler = tileto.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, facing);
									for (int i=0; i<extractionHandler.getSlots(); i++) {
										final	ItemStack stack = extractionHandler.extractItem(i, 1, true);
										// The stack from a simulated one-item extract is checked
										// with the helper first, so a real extract happens only
										// for a stack the helper reports as insertable. At most
										// one item moves per tick.
										if (Tools.canInsertItem(insertionHandler, stack)) {
											Tools.tryInsertItem(insertionHandler, extractionHandler.extractItem(i, 1, false));
											return;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		NBTTagCompound s = super.func_189515_b(compound);
		if (ownchannel != null)
			s.func_74778_a(CHANNEL, ownchannel);
		s.func_74757_a(EXTRACTION_OP, extraction);
		s.func_74757_a(INSERTION_OP, insertion);
		// Each link is stored as a packed long under the position key plus its index, with the
		// count as a short. No count is written when there are no links, so loading reads zero.
		if (!positions.isEmpty()) {
			for (int i=0; i<positions.size(); i++) {
				BlockPos connected = positions.get(i);
				if (connected != null) {
					s.func_74772_a(POSITION + i, connected.func_177986_g());
				}
			}
			s.func_74777_a(CONNECTIONS, (short)positions.size());
		}
		return s;
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		ownchannel = compound.func_74779_i(CHANNEL);
		if(!ownchannel.isEmpty()) {
			allChannels.add(ownchannel);
		}
		short connections = compound.func_74765_d(CONNECTIONS);
		for (int i=0; i<connections; i++) {
			BlockPos connectPosition = BlockPos.func_177969_a(compound.func_74763_f(POSITION+i));
			positions.add(connectPosition);
		}
		extraction = compound.func_74767_n(EXTRACTION_OP);
		insertion = compound.func_74767_n(INSERTION_OP);
	}
	@Override
	@Nullable
	public ITextComponent func_145748_c_() {
		// Builds the name from the own channel and the links. With channel north and three links
		// it is north->3 links; with one linked translocator whose channel is south it is
		// north->south; otherwise it is just north. Without a channel the same forms drop the
		// prefix, and null is returned when none of them applies.
		if (ownchannel == null || ownchannel.isEmpty()) {
			if (positions.size() > 1) {
				return new TextComponentString("->" + positions.size() + " links");
			} else if (positions.size()==1) {
				final TileEntity connected = field_145850_b.func_175625_s(positions.get(0));
				if (connected != null) {
					if (connected instanceof TileTranslocator) {
						return new TextComponentString("->" + ((TileTranslocator) connected).ownchannel);
					}
				}
			}
		} else {
			if (positions.size() > 1) {
				return new TextComponentString(ownchannel + "->" + positions.size() + " links");
			} else if (positions.size()==1) {
				final TileEntity connected = field_145850_b.func_175625_s(positions.get(0));
				if (connected != null) {
					if (connected instanceof TileTranslocator) {
						return new TextComponentString(ownchannel + "->" + ((TileTranslocator) connected).ownchannel);
					}
				}
			}
			return new TextComponentString(ownchannel);
		}
		return null;
	}

}
