/** Stand-in for Forge's LazyOptional. */
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.*;

public class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private final Supplier<T> supplier;
	private T value;

	private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

	public static <T> LazyOptional<T> of(Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

	/**
	 * Forge's LazyOptional resolves once under a lock and rejects a null result; this stub retries
	 * unlocked on each call while the supplier gives null.
	 */
	private T getValue() {
		if (value == null && supplier != null) value = supplier.get();
		return value;
	}

	public boolean isPresent() { return getValue() != null; }

	public void ifPresent(Consumer<? super T> consumer) {
		T v = getValue();
		if (v != null) consumer.accept(v);
	}

	public Optional<T> resolve() { return Optional.ofNullable(getValue()); }
}
