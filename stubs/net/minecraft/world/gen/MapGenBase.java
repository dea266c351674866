// Stand-in for Minecraft 1.12.2: a cave or structure generator (nothing is generated here).
package net.minecraft.world.gen;

public class MapGenBase {
}
