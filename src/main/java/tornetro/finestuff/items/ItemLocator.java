/*
 * A locator item whose use handler acts only on the client and branches on two modifier checks.
 * The first opens the locator GUI, the second clears the last results kept in ClientEvents
 * together with the stack's stored structure position, and otherwise a search runs using the mode
 * and radius stored in the stack's NBT. Mob, block and item searches go through ScannerSearch over
 * a box around the player. Structure searches are sent to the server as a StructureSearch message.
 */
package tornetro.finestuff.items;

import tornetro.finestuff.FT;
import tornetro.finestuff.FTGUIHandler;
import tornetro.finestuff.ScannerSearch;
import tornetro.finestuff.StructureSearch;
import tornetro.finestuff.eventhandlers.ClientEvents;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class ItemLocator extends Item {
	
	/**
	 * NBT keys for the locator's settings. SEARCHMODE holds one of the short constants 0 to 3
	 * below, and STRUCTURE_TYPE holds one of the negative byte constants.
	 */
	public static final String STATE = "Filter state";
	public static final String MOBS = "Mobs";
	public static final String BLOCKS = "Blocks";
	public static final String SEARCHMODE = "Mode";
	public static final String ITEMS = "Items";
	public static final short MAXIMUMRADIUS = 160;
	public static final short MOBSEARCH = 0;
	public static final short BLOCKSEARCH = 1;
	public static final short ITEMSEARCH = 2;
	public static final short STRUCTURE_SEARCH = 3;
	
	public static final String MOBNAME = "Mob name";
	public static final String BLOCKNAME = "Block name";
	public static final String ITEMNAME = "Item name";
	
	public static final String RADIUS = "Vector";
	public static final String STRUCTURE_TYPE = "Structure";
	public static final String STRUCTURE_POSITION = "Structure location";
	public static final String AMOUNT_MOBS = "Mob types";
	public static final String BLOCK_AMOUNT = "Block amount";
	public static final String ITEM_AMOUNT = "Item amount";
	
	public static final byte VILLAGE = -1;
	public static final byte MINESHAFT = -2;
	public static final byte TEMPLE = -3;
	public static final byte NETHERFORTRESS = -4;
	
	public ItemLocator() {
		super();
	}
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
		ItemStack itemStackIn = playerIn.func_184586_b(hand);
		NBTTagCompound tagCompound = itemStackIn.func_77978_p();
		// On the server nothing happens, and SUCCESS is still returned.
		if (worldIn.field_72995_K)
		{
			if (GuiScreen.func_175283_s())
			{
				// The hand's ordinal travels in the first coordinate argument, the only place the
				// GUI handler receives it.
				playerIn.openGui(FT.instance, FTGUIHandler.MOBLOCATOR, worldIn, hand.ordinal(), 0, 0);
			}
			else
			{
				if (GuiScreen.func_146271_m())
				{
					// Resets the client-side results to their -1 and null empty values.
					ClientEvents.lastEntityID = -1;
					ClientEvents.closestBlock = null;
					ClientEvents.closestItem = null;
					ClientEvents.closestItemId = -1;
					if (tagCompound != null)
					{
						tagCompound.func_82580_o(STRUCTURE_POSITION);
					}
					ClientEvents.closestStructure = null;
				}
				else if (tagCompound != null)
				{
					short mode = tagCompound.func_74765_d(SEARCHMODE);
					short rad;
					if (mode != STRUCTURE_SEARCH)
					{
						rad = tagCompound.func_74765_d(RADIUS);
						// The box starts as the player's block and grows by rad on every side. For
						// example, rad 16 gives a box 33 blocks wide on each axis.
						AxisAlignedBB searchBox = new AxisAlignedBB(playerIn.func_180425_c()).func_186662_g(rad);
						ScannerSearch searchThread = new ScannerSearch(mode, rad, searchBox, playerIn, itemStackIn);
						// Creature and item searches read the world's entity lists, so they run on
						// the game thread; the block scan runs off it so a large box doesn't stall
						// the client.
						if (mode == BLOCKSEARCH) searchThread.start(); else searchThread.run();
					}
					else
					{
						byte structure = tagCompound.func_74771_c(STRUCTURE_TYPE);
						FT.SIMPLENETWORKWRAPPER.sendToServer(new StructureSearch(structure, itemStackIn));
					}
				}
			}
		}
		// Returns SUCCESS on both sides, even when the stack has no tag and nothing happened.
		return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
    }
}
