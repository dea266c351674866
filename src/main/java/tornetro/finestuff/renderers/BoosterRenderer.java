/*
 * Adds nothing to TileEntityRenderer; a TileBooster is drawn by the base renderer alone.
 */
package tornetro.finestuff.renderers;

import tornetro.finestuff.basics.TileEntityRenderer;
import tornetro.finestuff.tiles.TileBooster;

public class BoosterRenderer extends TileEntityRenderer<TileBooster> {
}
