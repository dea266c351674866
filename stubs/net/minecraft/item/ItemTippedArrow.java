// Stand-in for Minecraft 1.12.2: an arrow carrying potion effects.
package net.minecraft.item;

public class ItemTippedArrow extends ItemArrow {
}
