// Stand-in for Minecraft 1.12.2: the vertex buffer; it counts vertices and keeps the format, nothing is uploaded.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder
{
	private int field_178997_d;
	private boolean field_78939_q;
	private int field_179006_k;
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
		this.field_179010_r = true;
		this.func_178965_a();
		this.field_179006_k = glMode;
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

	/** tex */
	public BufferBuilder func_187315_a(double u, double v)
	{
		return this;
	}

	/** lightmap */
	public BufferBuilder func_187314_a(int skyLight, int blockLight)
	{
		return this;
	}

	/** color */
	public BufferBuilder func_181666_a(float red, float green, float blue, float alpha)
	{
		return this;
	}

	/** color */
	public BufferBuilder func_181669_b(int red, int green, int blue, int alpha)
	{
		return this;
	}

	/** pos */
	public BufferBuilder func_181662_b(double x, double y, double z)
	{
		return this;
	}

	/** normal */
	public BufferBuilder func_181663_c(float x, float y, float z)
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

	/** setTranslation */
	public void func_178969_c(double x, double y, double z)
	{
		this.field_179004_l = x;
		this.field_179005_m = y;
		this.field_179002_n = z;
	}

	/** noColor */
	public void func_78914_f()
	{
		this.field_78939_q = true;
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

	/** getVertexCount */
	public int func_178989_h()
	{
		return this.field_178997_d;
	}

	/** getDrawMode */
	public int func_178979_i()
	{
		return this.field_179006_k;
	}
}
