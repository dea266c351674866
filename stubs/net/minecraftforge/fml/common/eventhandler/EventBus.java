// Stand-in for Forge 1.12.2: the event bus; finds @SubscribeEvent methods and calls them in priority order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus
{
	private static final class Listener
	{
		final Object owner;
		final Object instance;
		final Method method;
		final Class<?> eventType;
		final Type filter;
		final EventPriority priority;
		final boolean receiveCanceled;

		Listener(Object owner, Object instance, Method method, Class<?> eventType, Type filter, SubscribeEvent sub)
		{
			this.owner = owner;
			this.instance = instance;
			this.method = method;
			this.eventType = eventType;
			this.filter = filter;
			this.priority = sub.priority();
			this.receiveCanceled = sub.receiveCanceled();
		}

		boolean accepts(Event event)
		{
			if (!eventType.isInstance(event))
				return false;
			if (filter != null && event instanceof GenericEvent)
				return filter == ((GenericEvent<?>) event).getGenericType();
			return true;
		}
	}

	private static final Comparator<Listener> ORDER = new Comparator<Listener>()
	{
		@Override
		public int compare(Listener a, Listener b)
		{
			return a.priority.ordinal() - b.priority.ordinal();
		}
	};

	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Object, Boolean> registered = new IdentityHashMap<Object, Boolean>();

	public EventBus()
	{
	}

	public void register(Object target)
	{
		if (registered.containsKey(target))
			return;
		registered.put(target, Boolean.TRUE);
		boolean isStatic = target instanceof Class;
		Class<?> clazz = isStatic ? (Class<?>) target : target.getClass();
		for (Method method : clazz.getMethods())
		{
			if (isStatic != Modifier.isStatic(method.getModifiers()))
				continue;
			Method annotated = findAnnotated(clazz, method);
			if (annotated == null)
				continue;
			Class<?>[] params = method.getParameterTypes();
			// One message covers both a wrong argument count and a single argument that is not an
			// Event. Forge throws a separate message for the second case.
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires " + params.length + " arguments. Event handler methods must require a single argument, a subtype of Event.");
			Type filter = null;
			if (GenericEvent.class.isAssignableFrom(params[0]))
			{
				Type type = method.getGenericParameterTypes()[0];
				if (type instanceof ParameterizedType)
				{
					Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
					if (arg instanceof ParameterizedType)
						arg = ((ParameterizedType) arg).getRawType();
					if (arg instanceof Class)
						filter = arg;
				}
			}
			method.setAccessible(true);
			listeners.add(new Listener(target, isStatic ? null : target, method, params[0], filter, annotated.getAnnotation(SubscribeEvent.class)));
		}
	}

	private static Method findAnnotated(Class<?> clazz, Method method)
	{
		for (Class<?> c = clazz; c != null; c = c.getSuperclass())
		{
			Method m = declared(c, method);
			if (m != null && m.isAnnotationPresent(SubscribeEvent.class))
				return m;
			for (Class<?> i : c.getInterfaces())
			{
				Method im = declared(i, method);
				if (im != null && im.isAnnotationPresent(SubscribeEvent.class))
					return im;
			}
		}
		return null;
	}

	private static Method declared(Class<?> c, Method method)
	{
		try
		{
			return c.getDeclaredMethod(method.getName(), method.getParameterTypes());
		}
		catch (NoSuchMethodException e)
		{
			return null;
		}
	}

	public void unregister(Object object)
	{
		if (registered.remove(object) == null)
			return;
		for (int i = listeners.size() - 1; i >= 0; i--)
			if (listeners.get(i).owner == object)
				listeners.remove(i);
	}

	public boolean post(Event event)
	{
		List<Listener> matching = new ArrayList<Listener>();
		for (Listener listener : listeners)
			if (listener.accepts(event))
				matching.add(listener);
		Collections.sort(matching, ORDER);
		for (Listener listener : matching)
		{
			if (event.isCanceled() && !listener.receiveCanceled)
				continue;
			try
			{
				listener.method.invoke(listener.instance, event);
			}
			catch (InvocationTargetException e)
			{
				// A failing listener's exception goes straight back to the poster without being
				// logged. Forge first hands it to the bus's exception handler, which logs the
				// event and its listeners, and then rethrows it.
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if (cause instanceof Error)
					throw (Error) cause;
				throw new RuntimeException(cause);
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
		return event.isCancelable() && event.isCanceled();
	}
}
