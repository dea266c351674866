// Stand-in for Minecraft 1.12.2: the client's resource pack manager (no resources are loaded here).
package net.minecraft.client.resources;

public interface IResourceManager
{
}
