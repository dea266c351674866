// Stand-in for Minecraft 1.12.2: progress reporting of a long task.
package net.minecraft.util;

/**
 * Declares no methods, unlike the game's interface.
 */
public interface IProgressUpdate {
}
