// Stand-in for Minecraft 1.12.2: an ordered list of vertex elements with their byte offsets.
package net.minecraft.client.renderer.vertex;

import java.util.ArrayList;
import java.util.List;

public class VertexFormat
{
	private final List<VertexFormatElement> field_177355_b = new ArrayList<VertexFormatElement>();
	private final List<Integer> field_177356_c = new ArrayList<Integer>();
	private int field_177353_d;
	private int field_177354_e = -1;

	public VertexFormat(VertexFormat vertexFormatIn)
	{
		this();
		for (int i = 0; i < vertexFormatIn.func_177345_h(); ++i)
			this.func_181721_a(vertexFormatIn.func_177348_c(i));
	}

	public VertexFormat()
	{
	}

	/** addElement */
	public VertexFormat func_181721_a(VertexFormatElement element)
	{
		// A second position element is dropped silently here; Minecraft logs a warning before
		// ignoring it.
		if (element.func_177374_g() && this.func_177341_i())
			return this;
		this.field_177355_b.add(element);
		this.field_177356_c.add(Integer.valueOf(this.field_177353_d));
		if (element.func_177375_c() == VertexFormatElement.EnumUsage.COLOR && this.field_177354_e < 0)
			this.field_177354_e = this.field_177353_d;
		this.field_177353_d += element.func_177368_f();
		return this;
	}

	/** getIntegerSize */
	public int func_181719_f()
	{
		return this.field_177353_d / 4;
	}

	/** getSize: bytes per vertex */
	public int func_177338_f()
	{
		return this.field_177353_d;
	}

	private boolean func_177341_i()
	{
		for (VertexFormatElement e : this.field_177355_b)
			if (e.func_177374_g())
				return true;
		return false;
	}

	/** getElementCount */
	public int func_177345_h()
	{
		return this.field_177355_b.size();
	}

	/** getElement */
	public VertexFormatElement func_177348_c(int index)
	{
		return this.field_177355_b.get(index);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (!(o instanceof VertexFormat))
			return false;
		VertexFormat f = (VertexFormat)o;
		return this.field_177353_d == f.field_177353_d && this.field_177355_b.equals(f.field_177355_b) && this.field_177356_c.equals(f.field_177356_c);
	}

	@Override
	public int hashCode()
	{
		int i = this.field_177355_b.hashCode();
		i = 31 * i + this.field_177356_c.hashCode();
		i = 31 * i + this.field_177353_d;
		return i;
	}
}
