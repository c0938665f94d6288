/** Stand-in for Minecraft's NonNullList. */
package net.minecraft.core;

import java.util.*;
import javax.annotation.Nullable;

public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	@Nullable private final E defaultValue;

	protected NonNullList(List<E> list, @Nullable E defaultValue) {
		this.list = list;
		this.defaultValue = defaultValue;
	}

	/** withSize: a fixed-size list filled with the default */
	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> m_122780_(int size, E defaultValue) {
		Objects.requireNonNull(defaultValue);
		Object[] items = new Object[size];
		Arrays.fill(items, defaultValue);
		return new NonNullList<>(Arrays.asList((E[]) items), defaultValue);
	}

	@Override public E get(int i) { return list.get(i); }
	@Override public E set(int i, E value) { return list.set(i, Objects.requireNonNull(value)); }
	@Override public void add(int i, E value) { list.add(i, Objects.requireNonNull(value)); }
	@Override public E remove(int i) { return list.remove(i); }
	@Override public int size() { return list.size(); }

	/** Empties the list, or refills it with the default when it has one. */
	@Override public void clear() {
		if (defaultValue == null) super.clear();
		else for (int i = 0; i < size(); i++) set(i, defaultValue);
	}
}
