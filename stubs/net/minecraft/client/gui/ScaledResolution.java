// Stand-in for Minecraft 1.12.2: the GUI scale computed from the display size.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	private final double field_78332_c;
	private final double field_78329_d;
	private int field_78333_a;
	private int field_78331_b;
	private int field_78330_e;

	public ScaledResolution(Minecraft mc)
	{
		this.field_78333_a = mc.field_71443_c;
		this.field_78331_b = mc.field_71440_d;
		this.field_78330_e = 1;
		int guiScale = mc.field_71474_y.field_74335_Z;
		if (guiScale == 0)
			guiScale = 1000;
		while (this.field_78330_e < guiScale && this.field_78333_a / (this.field_78330_e + 1) >= 320 && this.field_78331_b / (this.field_78330_e + 1) >= 240)
			++this.field_78330_e;
		// Minecraft also lowers an odd scale above 1 by one while the Unicode font is in use; this
		// stub skips that step.
		this.field_78332_c = (double)this.field_78333_a / (double)this.field_78330_e;
		this.field_78329_d = (double)this.field_78331_b / (double)this.field_78330_e;
		this.field_78333_a = (int)Math.ceil(this.field_78332_c);
		this.field_78331_b = (int)Math.ceil(this.field_78329_d);
	}

	/** getScaledWidth */
	public int func_78326_a()
	{
		return this.field_78333_a;
	}

	/** getScaledHeight */
	public int func_78328_b()
	{
		return this.field_78331_b;
	}
}
