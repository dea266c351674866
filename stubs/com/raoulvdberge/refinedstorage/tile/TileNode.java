// Stand-in for Refined Storage: a tile holding a network node, which getNode() gives; the node's update() runs one network tick.
package com.raoulvdberge.refinedstorage.tile;

import net.minecraft.tileentity.TileEntity;

public class TileNode extends TileEntity
{
	private final Node node = new Node();

	public Node getNode()
	{
		return node;
	}

	public static class Node
	{
		/** The network ticks run so far. */
		public int ticks;

		public void update()
		{
			ticks++;
		}
	}
}
