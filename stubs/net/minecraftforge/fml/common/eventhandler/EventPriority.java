// Stand-in for Forge 1.12.2: the priority order of event listeners (highest runs first).
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority
{
	HIGHEST,
	HIGH,
	NORMAL,
	LOW,
	LOWEST
}
