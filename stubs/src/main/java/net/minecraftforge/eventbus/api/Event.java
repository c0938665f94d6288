/** Stand-in for Forge EventBus's Event. */
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

public class Event {
	public enum Result { DENY, DEFAULT, ALLOW }

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	public @interface HasResult {}

	private boolean canceled;
	private Result result = Result.DEFAULT;

	public boolean isCancelable() { return marked(getClass(), Cancelable.class); }

	public boolean isCanceled() { return canceled; }

	public void setCanceled(boolean cancel) {
		if (!isCancelable()) throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getName());
		canceled = cancel;
	}

	public boolean hasResult() { return marked(getClass(), HasResult.class); }

	public Result getResult() { return result; }

	public void setResult(Result value) { result = value; }

	private static boolean marked(Class<?> c, Class<? extends java.lang.annotation.Annotation> a) {
		for (; c != null; c = c.getSuperclass()) if (c.isAnnotationPresent(a)) return true;
		return false;
	}
}
