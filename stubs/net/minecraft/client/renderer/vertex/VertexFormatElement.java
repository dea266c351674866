// Stand-in for Minecraft 1.12.2: one element (position, colour, uv...) of a vertex format.
package net.minecraft.client.renderer.vertex;

public class VertexFormatElement
{
	private final VertexFormatElement.EnumType field_177379_b;
	private final VertexFormatElement.EnumUsage field_177380_c;
	private final int field_177377_d;
	private final int field_177378_e;

	public VertexFormatElement(int indexIn, VertexFormatElement.EnumType typeIn, VertexFormatElement.EnumUsage usageIn, int count)
	{
		// The usage is kept as given; Minecraft forces it to UV, with a warning, when the index is
		// nonzero and the usage is not UV.
		this.field_177379_b = typeIn;
		this.field_177380_c = usageIn;
		this.field_177377_d = indexIn;
		this.field_177378_e = count;
	}

	/** getUsage */
	public final VertexFormatElement.EnumUsage func_177375_c()
	{
		return this.field_177380_c;
	}

	/** getSize: bytes */
	public final int func_177368_f()
	{
		return this.field_177379_b.func_177395_a() * this.field_177378_e;
	}

	/** isPositionElement */
	public final boolean func_177374_g()
	{
		return this.field_177380_c == VertexFormatElement.EnumUsage.POSITION;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (!(o instanceof VertexFormatElement))
			return false;
		VertexFormatElement e = (VertexFormatElement)o;
		return this.field_177378_e == e.field_177378_e && this.field_177377_d == e.field_177377_d && this.field_177379_b == e.field_177379_b && this.field_177380_c == e.field_177380_c;
	}

	@Override
	public int hashCode()
	{
		int i = this.field_177379_b.hashCode();
		i = 31 * i + this.field_177380_c.hashCode();
		i = 31 * i + this.field_177377_d;
		i = 31 * i + this.field_177378_e;
		return i;
	}

	@Override
	public String toString()
	{
		return this.field_177378_e + "," + this.field_177380_c + "," + this.field_177379_b;
	}

	public static enum EnumType
	{
		FLOAT(4, "Float", 5126),
		UBYTE(1, "Unsigned Byte", 5121),
		BYTE(1, "Byte", 5120),
		USHORT(2, "Unsigned Short", 5123),
		SHORT(2, "Short", 5122),
		UINT(4, "Unsigned Int", 5125),
		INT(4, "Int", 5124);

		private final int field_177407_h;

		private EnumType(int sizeIn, String displayNameIn, int glConstantIn)
		{
			// Display name and GL constant are dropped; Minecraft keeps both.
			this.field_177407_h = sizeIn;
		}

		/** getSize */
		public int func_177395_a()
		{
			return this.field_177407_h;
		}
	}

	public static enum EnumUsage
	{
		POSITION("Position"),
		NORMAL("Normal"),
		COLOR("Vertex Color"),
		UV("UV"),
		MATRIX("Bone Matrix"),
		BLEND_WEIGHT("Blend Weight"),
		PADDING("Padding"),
		GENERIC("Generic");


		private EnumUsage(String displayNameIn)
		{
		}
	}
}
