// Stand-in for Minecraft 1.12.2: the per-view item transforms; only the view kinds are used.
package net.minecraft.client.renderer.block.model;

public class ItemCameraTransforms
{
	/** DEFAULT */
	public static final ItemCameraTransforms field_178357_a = new ItemCameraTransforms();

	private ItemCameraTransforms()
	{
	}

	public static enum TransformType
	{
		NONE,
		THIRD_PERSON_LEFT_HAND,
		THIRD_PERSON_RIGHT_HAND,
		FIRST_PERSON_LEFT_HAND,
		FIRST_PERSON_RIGHT_HAND,
		HEAD,
		GUI,
		GROUND,
		FIXED;
	}
}
