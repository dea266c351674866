// Stand-in for Minecraft 1.12.2: something a player can open a container on.
package net.minecraft.world;

public interface IInteractionObject extends IWorldNameable {
}
