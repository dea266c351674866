// Stand-in for Minecraft 1.12.2: a throwable splash potion item.
package net.minecraft.item;

public class ItemSplashPotion extends ItemPotion {
}
