// Stand-in for Minecraft 1.12.2: a model location "domain:path#variant".
package net.minecraft.client.renderer.block.model;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
	private final String field_177519_c;

	public ModelResourceLocation(String pathIn)
	{
		this(pathIn.indexOf('#') < 0 ? pathIn : pathIn.substring(0, pathIn.indexOf('#')), pathIn.indexOf('#') < 0 ? "normal" : pathIn.substring(pathIn.indexOf('#') + 1));
	}

	public ModelResourceLocation(ResourceLocation location, String variantIn)
	{
		this(location.toString(), variantIn);
	}

	public ModelResourceLocation(String location, String variantIn)
	{
		super(location);
		// An empty variant, as from "a:b#", stays empty in this stub, while Minecraft replaces it
		// with "normal".
		this.field_177519_c = (variantIn == null ? "normal" : variantIn).toLowerCase(Locale.ROOT);
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other)
			return true;
		if (other instanceof ModelResourceLocation && super.equals(other))
			return this.field_177519_c.equals(((ModelResourceLocation)other).field_177519_c);
		return false;
	}

	@Override
	public int hashCode()
	{
		return 31 * super.hashCode() + this.field_177519_c.hashCode();
	}

	@Override
	public String toString()
	{
		return super.toString() + '#' + this.field_177519_c;
	}
}
