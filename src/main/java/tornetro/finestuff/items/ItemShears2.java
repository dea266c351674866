package tornetro.finestuff.items;

import net.minecraft.item.ItemShears;

/**
 * The mod's own shears; the durability is set where they are registered.
 */
public class ItemShears2 extends ItemShears {

}
