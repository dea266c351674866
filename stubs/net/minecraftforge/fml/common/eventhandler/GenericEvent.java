// Stand-in for Forge 1.12.2: an event carrying a generic type that listeners are filtered on.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Type;

public class GenericEvent<T> extends Event
{
	private Class<T> type;

	public GenericEvent()
	{
	}

	protected GenericEvent(Class<T> type)
	{
		this.type = type;
	}

	public Type getGenericType()
	{
		return type;
	}
}
