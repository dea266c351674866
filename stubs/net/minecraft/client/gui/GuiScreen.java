// Stand-in for Minecraft 1.12.2: a screen with its button list, init, key and mouse handling and close; tests click with standinClick and type with standinType.
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public abstract class GuiScreen extends Gui
{
	/** Stand-in modifier keys: tests set these to hold Shift, Ctrl or Alt. */
	public static boolean standinShiftDown;
	public static boolean standinCtrlDown;
	public static boolean standinAltDown;

	/** mc */
	public Minecraft field_146297_k;
	/** itemRender */
	protected RenderItem field_146296_j;
	/** width */
	public int field_146294_l;
	/** height */
	public int field_146295_m;
	/** buttonList */
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	/** allowUserInput */
	public boolean field_146291_p;
	/** fontRenderer */
	protected FontRenderer field_146289_q;
	/** selectedButton */
	protected GuiButton field_146290_a;

	/** drawScreen: draws the buttons. */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for (int i = 0; i < this.field_146292_n.size(); ++i)
			this.field_146292_n.get(i).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
	}

	/** keyTyped: Escape closes the screen. */
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		if (keyCode == 1)
		{
			this.field_146297_k.func_147108_a((GuiScreen)null);
			if (this.field_146297_k.field_71462_r == null)
				this.field_146297_k.func_71381_h();
		}
	}

	/** addButton */
	protected <T extends GuiButton> T func_189646_b(T buttonIn)
	{
		this.field_146292_n.add(buttonIn);
		return buttonIn;
	}

	/** mouseClicked: a left click on an enabled, visible button runs actionPerformed. */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		if (mouseButton == 0)
		{
			for (int i = 0; i < this.field_146292_n.size(); ++i)
			{
				GuiButton guibutton = this.field_146292_n.get(i);
				if (guibutton.func_146116_c(this.field_146297_k, mouseX, mouseY))
				{
					this.field_146290_a = guibutton;
					// Unlike Forge, no press sound plays and no action-performed events are posted
					// around this call.
					this.func_146284_a(guibutton);
					if (this.field_146297_k.field_71462_r != this)
						break;
				}
			}
		}
	}

	/** mouseReleased */
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if (this.field_146290_a != null && state == 0)
		{
			this.field_146290_a.func_146118_a(mouseX, mouseY);
			this.field_146290_a = null;
		}
	}

	/** actionPerformed */
	protected void func_146284_a(GuiButton button) throws IOException
	{
	}

	/** setWorldAndResolution: sets the client, the size, clears the buttons and runs initGui. */
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		this.field_146297_k = mc;
		this.field_146296_j = mc.func_175599_af();
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		// Unlike Forge, no InitGuiEvent is posted before and after clearing the buttons and
		// running initGui.
		this.field_146292_n.clear();
		this.func_73866_w_();
	}

	/** initGui */
	public void func_73866_w_()
	{
	}

	/** handleMouseInput */
	public void func_146274_d() throws IOException
	{
	}

	/** updateScreen */
	public void func_73876_c()
	{
	}

	/** onGuiClosed */
	public void func_146281_b()
	{
	}

	/** drawDefaultBackground */
	public void func_146276_q_()
	{
		this.func_146270_b(0);
	}

	/** drawWorldBackground */
	public void func_146270_b(int tint)
	{
	}

	/** doesGuiPauseGame */
	public boolean func_73868_f()
	{
		return true;
	}

	/** isCtrlKeyDown */
	public static boolean func_146271_m()
	{
		return standinCtrlDown;
	}

	/** isShiftKeyDown */
	public static boolean func_146272_n()
	{
		return standinShiftDown;
	}

	/** isAltKeyDown */
	public static boolean func_175283_s()
	{
		return standinAltDown;
	}

	/**
	 * Stand-in: a left click in the middle of the button, as the player would do it: the button's
	 * mousePressed decides (enabled, visible, its own toggling), then actionPerformed runs.
	 * Returns whether the button took the click.
	 */
	public boolean standinClick(GuiButton button)
	{
		int x = button.field_146128_h + Math.max(0, button.field_146120_f - 1) / 2;
		int y = button.field_146129_i + Math.max(0, button.field_146121_g - 1) / 2;
		if (!button.func_146116_c(this.field_146297_k, x, y))
			return false;
		this.field_146290_a = button;
		Side old = FMLCommonHandler.instance().standinSetEffectiveSide(Side.CLIENT);
		try
		{
			this.func_146284_a(button);
			this.func_146286_b(x, y, 0);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		finally
		{
			FMLCommonHandler.instance().standinSetEffectiveSide(old);
		}
		return true;
	}

	/** Stand-in: the live button list, for tests to find buttons. */
	public List<GuiButton> standinButtons()
	{
		return this.field_146292_n;
	}

	/** Stand-in: one typed key (character and LWJGL key code) through keyTyped. */
	public void standinType(char typedChar, int keyCode)
	{
		Side old = FMLCommonHandler.instance().standinSetEffectiveSide(Side.CLIENT);
		try
		{
			this.func_73869_a(typedChar, keyCode);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		finally
		{
			FMLCommonHandler.instance().standinSetEffectiveSide(old);
		}
	}

	/** Stand-in: types each character of the text through keyTyped (key code 0). */
	public void standinTypeText(String text)
	{
		for (char c : text.toCharArray())
			this.standinType(c, 0);
	}

	/** Stand-in: a mouse click at a screen point through mouseClicked (focuses text fields, clicks buttons and slots). */
	public void standinMouseClick(int mouseX, int mouseY, int mouseButton)
	{
		Side old = FMLCommonHandler.instance().standinSetEffectiveSide(Side.CLIENT);
		try
		{
			this.func_73864_a(mouseX, mouseY, mouseButton);
			this.func_146286_b(mouseX, mouseY, mouseButton);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		finally
		{
			FMLCommonHandler.instance().standinSetEffectiveSide(old);
		}
	}
}
