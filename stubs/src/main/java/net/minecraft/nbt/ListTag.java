/** Stand-in for Minecraft's ListTag. */
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();
	private byte type;

	public ListTag() {}

	/** getElementType */
	public int m_7264_() { return type; }

	private boolean accepts(Tag tag) {
		if (tag.m_7060_() == 0) return false;
		if (type == 0 || list.isEmpty()) { type = tag.m_7060_(); return true; }
		return type == tag.m_7060_();
	}

	@Override public Tag get(int i) { return list.get(i); }
	@Override public int size() { return list.size(); }
	@Override public Tag set(int i, Tag tag) {
		if (!accepts(tag)) throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
		return list.set(i, tag);
	}
	@Override public void add(int i, Tag tag) {
		if (!accepts(tag)) throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + type);
		list.add(i, tag);
	}
	/**
	 * The old element type stays after the last removal; the game resets it to 0.
	 */
	@Override public Tag remove(int i) { return list.remove(i); }

	/** getCompound: the element at i when it is a compound, else a new empty one */
	public CompoundTag m_128728_(int i) {
		return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
	}

	@Override public byte m_7060_() { return 9; }

	@Override public ListTag m_6426_() {
		ListTag copy = new ListTag();
		copy.type = type;
		for (Tag t : list) copy.list.add(t.m_6426_());
		return copy;
	}

	@Override public void m_6434_(DataOutput out) throws IOException {
		out.writeByte(list.isEmpty() ? 0 : type);
		out.writeInt(list.size());
		for (Tag t : list) t.m_6434_(out);
	}

	@Override public boolean equals(Object o) { return o instanceof ListTag t && t.list.equals(list); }
	@Override public int hashCode() { return list.hashCode(); }
	/**
	 * Joins with ", "; the game's text form uses a bare comma.
	 */
	@Override public String toString() { return list.toString(); }
}
