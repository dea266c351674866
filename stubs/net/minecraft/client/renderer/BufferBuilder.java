// Stand-in for Minecraft 1.12.2: the vertex buffer; it counts vertices and keeps the format, nothing is uploaded.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder
{
	private int field_178997_d;
	private boolean field_78939_q;
	private double field_179004_l;
	private double field_179005_m;
	private double field_179002_n;
	private VertexFormat field_179011_q;
	private boolean field_179010_r;

	public BufferBuilder(int bufferSizeIn)
	{
	}

	/** begin */
	public void func_181668_a(int glMode, VertexFormat format)
	{
		// There is no "already building" check: the game throws IllegalStateException when begin
		// is called again before finishDrawing.
		this.field_179010_r = true;
		this.func_178965_a();
		this.field_179011_q = format;
	}

	/** reset */
	public void func_178965_a()
	{
		this.field_178997_d = 0;
	}

	/** finishDrawing */
	public void func_178977_d()
	{
		this.field_179010_r = false;
	}

	/** color */
	public BufferBuilder func_181666_a(float red, float green, float blue, float alpha)
	{
		return this;
	}

	/** pos */
	public BufferBuilder func_181662_b(double x, double y, double z)
	{
		return this;
	}

	/** endVertex */
	public void func_181675_d()
	{
		++this.field_178997_d;
	}

	/** addVertexData: one or more whole vertices as packed ints. */
	public void func_178981_a(int[] vertexData)
	{
		int ints = this.field_179011_q == null ? 0 : this.field_179011_q.func_181719_f();
		this.field_178997_d += ints == 0 ? 0 : vertexData.length / ints;
	}

	/** putPosition: offset of the last quad. */
	public void func_178987_a(double x, double y, double z)
	{
		this.field_179004_l = x;
		this.field_179005_m = y;
		this.field_179002_n = z;
	}

	/** Forge: isColorDisabled */
	public boolean isColorDisabled()
	{
		return this.field_78939_q;
	}

	/** getVertexFormat */
	public VertexFormat func_178973_g()
	{
		return this.field_179011_q;
	}
}
