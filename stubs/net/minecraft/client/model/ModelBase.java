// Stand-in for Minecraft 1.12.2: base of entity/tile models with their texture size and parts.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelBase
{
	/** boxList */
	public List<ModelRenderer> field_78092_r = new ArrayList<ModelRenderer>();
	/** textureWidth */
	public int field_78090_t = 64;
	/** textureHeight */
	public int field_78089_u = 32;
}
