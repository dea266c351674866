/*
 * Adds nothing to TileEntityRenderer; a TileStrongChest is drawn by the base renderer alone.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.tiles.TileStrongChest;

public class BoxRenderer extends TileEntityRenderer<TileStrongChest> {
}
