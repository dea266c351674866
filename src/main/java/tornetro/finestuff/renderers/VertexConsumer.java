/*
 * Receives vertex elements from the Forge model pipeline, packs them into an int array one vertex
 * at a time, and once four vertices are in, adds them to the BufferBuilder as one quad and moves
 * that quad by the offsets given to setOffsets.
 */
package tornetro.finestuff.renderers;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.client.renderer.vertex.VertexFormatElement;
import net.minecraftforge.client.model.pipeline.LightUtil;
import net.minecraftforge.client.model.pipeline.VertexBufferConsumer;

public class VertexConsumer extends VertexBufferConsumer {	
	private static final float[] dummyColor = new float[] { 1f, 1f, 1f, 1f };
	
	double x;
	double y;
	double z;

	/**
	 * Index of the vertex being filled within the current quad, from 0 to 3.
	 */
	short v;

	private final int[] quadData;
	
	BufferBuilder bufferBuilder;

	public VertexConsumer(BufferBuilder bufferBuilder) {
		super(bufferBuilder);
		
		this.bufferBuilder = bufferBuilder;

		quadData = new int[bufferBuilder.func_178973_g().func_177338_f()];
	}

	public void put(final int element, float... data) {
		VertexFormat format = getVertexFormat();

		// When the buffer has colour turned off, colour elements are packed as opaque white
		// instead of the data given.
		if (bufferBuilder.isColorDisabled() && format.func_177348_c(element).func_177375_c() == VertexFormatElement.EnumUsage.COLOR)
			data = dummyColor;
		
		LightUtil.pack(data, quadData, format, v, element);
		
		// After the last element of the fourth vertex, push the whole quad
		if (element == (format.func_177345_h()) - 1)
		{
			// A vertex ends on its last format element, so v advances there. The offsets are
			// applied to the quad after it is added, so setOffsets must be called before that
			// quad's last element arrives.
			v++;
			if (v == 4) {
				bufferBuilder.func_178981_a(quadData);
				bufferBuilder.func_178987_a(x, y, z);
				v = 0;
			}
		}
		
	}
	
	public void setOffsets(double x, double y, double z) {
			this.x = x;
			this.y = y;
			this.z = z;
	}

	public void setTexture(TextureAtlasSprite texture) {
	}
}
