// Stand-in for Minecraft 1.12.2: the shared tessellator; draw() just ends the batch.
package net.minecraft.client.renderer;

public class Tessellator
{
	private final BufferBuilder field_178183_a;
	private static final Tessellator field_178182_a = new Tessellator(2097152);

	/** getInstance */
	public static Tessellator func_178181_a()
	{
		return field_178182_a;
	}

	public Tessellator(int bufferSize)
	{
		this.field_178183_a = new BufferBuilder(bufferSize);
	}

	/** draw */
	public void func_78381_a()
	{
		this.field_178183_a.func_178977_d();
	}

	/** getBuffer */
	public BufferBuilder func_178180_c()
	{
		return this.field_178183_a;
	}
}
