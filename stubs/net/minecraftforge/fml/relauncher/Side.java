// Stand-in for Forge 1.12.2: the two sides of the game.
package net.minecraftforge.fml.relauncher;

public enum Side
{
	CLIENT,
	SERVER;

	public boolean isServer()
	{
		return !isClient();
	}

	public boolean isClient()
	{
		return this == CLIENT;
	}
}
