/*
 * Builds a container with no slots; the tile argument is not used.
 */
package tornetro.finestuff.containers;

import tornetro.finestuff.tiles.TileSignalCounter;
import tornetro.satako.Container2;

public class ContainerSignalCounter extends Container2{
	public ContainerSignalCounter(TileSignalCounter tileSignalCounter) {
	}
}
