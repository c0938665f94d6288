/** Stand-in for FML's ParallelDispatchEvent. */
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public synchronized CompletableFuture<Void> enqueueWork(Runnable runnable) {
		CompletableFuture<Void> future = new CompletableFuture<>();
		work.add(() -> {
			try {
				runnable.run();
				future.complete(null);
			} catch (Throwable t) {
				future.completeExceptionally(t);
				// This rethrow stops the remaining tasks; FML's queue runs them all regardless.
				throw t;
			}
		});
		return future;
	}

	/** Host: runs the enqueued work in order (work enqueued meanwhile included). */
	public void runEnqueuedWork() {
		for (int i = 0; i < work.size(); i++) work.get(i).run();
		work.clear();
	}
}
