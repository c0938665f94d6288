/** Stand-in for Forge EventBus's EventBus. */
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	private final Set<Object> registered = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

	@Override
	public void register(Object target) {
		if (!registered.add(target)) return;
		boolean isClass = target instanceof Class<?>;
		Class<?> cls = isClass ? (Class<?>) target : target.getClass();
		for (Method m : cls.getMethods()) {
			if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
			SubscribeEvent sub = annotation(cls, m);
			if (sub == null) continue;
			Class<?>[] params = m.getParameterTypes();
			if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
				throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + params.length + " arguments. Event handler methods must require a single argument of an Event subtype.");
			m.setAccessible(true);
			Object receiver = isClass ? null : target;
			listeners.add(new Listener(params[0], sub.priority(), sub.receiveCanceled(), e -> invoke(m, receiver, e)));
		}
	}

	private static SubscribeEvent annotation(Class<?> cls, Method m) {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				SubscribeEvent s = c.getDeclaredMethod(m.getName(), m.getParameterTypes()).getAnnotation(SubscribeEvent.class);
				if (s != null) return s;
			} catch (NoSuchMethodException ignored) {}
		}
		return null;
	}

	private static void invoke(Method m, Object receiver, Event e) {
		try {
			m.invoke(receiver, e);
		} catch (InvocationTargetException ex) {
			if (ex.getCause() instanceof RuntimeException r) throw r;
			if (ex.getCause() instanceof Error err) throw err;
			// A checked exception from a handler arrives wrapped in a RuntimeException in this
			// stub, unlike Forge, whose generated listeners call the method directly so it
			// propagates unwrapped.
			throw new RuntimeException(ex.getCause());
		} catch (IllegalAccessException ex) {
			throw new IllegalStateException(ex);
		}
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, false, consumer); }

	@Override
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) { addListener(priority, false, consumer); }

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Consumer<T> consumer) {
		Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
		if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type))
			throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
		addListener(priority, receiveCancelled, (Class<T>) type, consumer);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
		listeners.add(new Listener(eventType, priority, receiveCancelled, e -> consumer.accept((T) e)));
	}

	@Override
	public boolean post(Event event) {
		List<Listener> matching = new ArrayList<>();
		for (Listener l : listeners) if (l.type.isInstance(event)) matching.add(l);
		matching.sort(Comparator.comparing(Listener::priority));
		for (Listener l : matching) if (!event.isCanceled() || l.receiveCanceled) l.call.accept(event);
		return event.isCancelable() && event.isCanceled();
	}
}
