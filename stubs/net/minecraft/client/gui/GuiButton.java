// Stand-in for Minecraft 1.12.2: a button with position, size, caption and enabled/visible state (drawing does nothing).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
	/** width */
	public int field_146120_f;
	/** height */
	public int field_146121_g;
	/** x */
	public int field_146128_h;
	/** y */
	public int field_146129_i;
	/** displayString */
	public String field_146126_j;
	/** id */
	public int field_146127_k;
	/** enabled */
	public boolean field_146124_l;
	/** visible */
	public boolean field_146125_m;
	/** hovered */
	protected boolean field_146123_n;

	public GuiButton(int buttonId, int x, int y, String buttonText)
	{
		this(buttonId, x, y, 200, 20, buttonText);
	}

	public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText)
	{
		this.field_146120_f = 200;
		this.field_146121_g = 20;
		this.field_146124_l = true;
		this.field_146125_m = true;
		this.field_146127_k = buttonId;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = widthIn;
		this.field_146121_g = heightIn;
		this.field_146126_j = buttonText;
	}

	/** drawButton: only tracks hovering. */
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
	{
		if (this.field_146125_m)
		{
			this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
			this.func_146119_b(mc, mouseX, mouseY);
		}
	}

	/** mouseDragged */
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY)
	{
	}

	/** mouseReleased */
	public void func_146118_a(int mouseX, int mouseY)
	{
	}

	/** mousePressed: true when enabled, visible and the point is on the button. */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		return this.field_146124_l && this.field_146125_m && mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
	}
}
