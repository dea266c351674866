/*
 * A model holding one renderer, door, on a 38 by 18 layout, with a single 16 by 16 by 2 box
 * starting at 0, 0, 7.
 */
package tornetro.finestuff.tiles;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

public class ModelSlidingDoor extends ModelBase
{
	public ModelRenderer door;
	
	public ModelSlidingDoor()
	{
		this.field_78090_t = 38;
		this.field_78089_u = 18;
		this.door = new ModelRenderer(this, 0, 0);
		this.door.func_78789_a(0.0F, 0.0F, 7.0F, 16, 16, 2);
	}
}
