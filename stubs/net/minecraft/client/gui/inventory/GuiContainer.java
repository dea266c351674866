// Stand-in for Minecraft 1.12.2: a screen over a container: window placement, slot clicks sent through the container, close on Escape or the inventory key.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public abstract class GuiContainer extends GuiScreen
{
	/** xSize */
	protected int field_146999_f = 176;
	/** ySize */
	protected int field_147000_g = 166;
	/** inventorySlots */
	public Container field_147002_h;
	/** guiLeft */
	protected int field_147003_i;
	/** guiTop */
	protected int field_147009_r;
	/** hoveredSlot */
	private Slot field_147006_u;

	public GuiContainer(Container inventorySlotsIn)
	{
		this.field_147002_h = inventorySlotsIn;
		this.field_146291_p = true;
	}

	/** initGui: the player's open container becomes this one, the window is centred. */
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		if (this.field_146297_k.field_71439_g != null)
			this.field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;
		this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
		this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
	}

	/** drawScreen: background layer, buttons, foreground layer (nothing is drawn here). */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.field_147006_u = this.getSlotAtPosition(mouseX, mouseY);
		this.func_146979_b(mouseX, mouseY);
	}

	/** drawGuiContainerForegroundLayer */
	protected void func_146979_b(int mouseX, int mouseY)
	{
	}

	/** drawGuiContainerBackgroundLayer */
	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	private Slot getSlotAtPosition(int x, int y)
	{
		for (int i = 0; i < this.field_147002_h.field_75151_b.size(); ++i)
		{
			Slot slot = this.field_147002_h.field_75151_b.get(i);
			if (this.func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, x, y) && slot.func_111238_b())
				return slot;
		}
		return null;
	}

	/** mouseClicked: buttons first, then the slot under the point (shift = quick move), outside the window = drop (-999). */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		if (this.field_146297_k.field_71462_r != this)
			return;
		if (mouseButton != 0 && mouseButton != 1)
			return;
		// Unlike Minecraft, this has no middle-click clone, drag splitting or double-click
		// collect. Only pickup and shift quick-move are sent.
		Slot slot = this.getSlotAtPosition(mouseX, mouseY);
		boolean outside = mouseX < this.field_147003_i || mouseY < this.field_147009_r || mouseX >= this.field_147003_i + this.field_146999_f || mouseY >= this.field_147009_r + this.field_147000_g;
		int slotId = -1;
		if (slot != null)
			slotId = slot.field_75222_d;
		if (outside && slot == null)
			slotId = -999;
		if (slotId == -1)
			return;
		boolean shift = slotId != -999 && GuiScreen.func_146272_n();
		this.func_184098_a(slot, slotId, mouseButton, shift ? ClickType.QUICK_MOVE : ClickType.PICKUP);
	}

	/** isPointInRegion */
	protected boolean func_146978_c(int rectX, int rectY, int rectWidth, int rectHeight, int pointX, int pointY)
	{
		int i = this.field_147003_i;
		int j = this.field_147009_r;
		pointX = pointX - i;
		pointY = pointY - j;
		return pointX >= rectX - 1 && pointX < rectX + rectWidth + 1 && pointY >= rectY - 1 && pointY < rectY + rectHeight + 1;
	}

	/**
	 * handleMouseClick: the click goes to the server's open container with the server player (as the
	 * window-click packet would), whose changes are then sent to the client container. Without a
	 * server side, the client container handles it.
	 */
	protected void func_184098_a(Slot slotIn, int slotId, int mouseButton, ClickType type)
	{
		if (slotIn != null)
			slotId = slotIn.field_75222_d;
		EntityPlayer client = this.field_146297_k.field_71439_g;
		NetHandlerPlayClient connection = this.field_146297_k.func_147114_u();
		EntityPlayer server = connection == null ? null : connection.standinServerPlayer();
		if (server == null || server.field_71070_bA == null || server.field_71070_bA == server.field_71069_bz)
		{
			this.field_147002_h.func_184996_a(slotId, mouseButton, type, client);
			return;
		}
		Container serverContainer = server.field_71070_bA;
		Side old = FMLCommonHandler.instance().standinSetEffectiveSide(Side.SERVER);
		try
		{
			serverContainer.func_184996_a(slotId, mouseButton, type, server);
			serverContainer.func_75142_b();
		}
		finally
		{
			FMLCommonHandler.instance().standinSetEffectiveSide(old);
		}
		client.field_71071_by.func_70437_b(server.field_71071_by.func_70445_o().func_77946_l());
	}

	/** keyTyped: Escape or the inventory key closes the screen through the player. */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Unlike Minecraft, number keys do not swap the hovered slot with the hotbar, and the drop
		// and pick-block keys do nothing.
		if (keyCode == 1 || this.field_146297_k.field_71474_y.field_151445_Q.isActiveAndMatches(keyCode))
			this.field_146297_k.field_71439_g.func_71053_j();
	}

	/** onGuiClosed: the client container is told it was closed. */
	@Override
	public void func_146281_b()
	{
		if (this.field_146297_k.field_71439_g != null)
			this.field_147002_h.func_75134_a(this.field_146297_k.field_71439_g);
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}

	/** updateScreen */
	@Override
	public void func_73876_c()
	{
		// Unlike Minecraft, the screen is not closed here when the player is dead.
		super.func_73876_c();
	}

	/** Forge: the slot under the mouse at the last draw. */
	public Slot getSlotUnderMouse()
	{
		return this.field_147006_u;
	}

	public int getGuiLeft()
	{
		return this.field_147003_i;
	}

	public int getGuiTop()
	{
		return this.field_147009_r;
	}

	public int getXSize()
	{
		return this.field_146999_f;
	}

	public int getYSize()
	{
		return this.field_147000_g;
	}

	/** Stand-in: a click on a container slot by slot number, as a mouse click on it would send. */
	public void standinSlotClick(int slotId, int mouseButton, ClickType type)
	{
		Slot slot = slotId >= 0 && slotId < this.field_147002_h.field_75151_b.size() ? this.field_147002_h.field_75151_b.get(slotId) : null;
		Side old = FMLCommonHandler.instance().standinSetEffectiveSide(Side.CLIENT);
		try
		{
			this.func_184098_a(slot, slotId, mouseButton, type);
		}
		finally
		{
			FMLCommonHandler.instance().standinSetEffectiveSide(old);
		}
	}
}
