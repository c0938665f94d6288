/** Stand-in for Minecraft's CompoundTag. */
package net.minecraft.nbt;

import java.io.*;
import java.util.*;
import java.util.stream.Collectors;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
	final Map<String, Tag> tags = new HashMap<>();

	// ---- put ----
	@Nullable public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }
	public void m_128344_(String key, byte v) { tags.put(key, ByteTag.m_128266_(v)); }
	public void m_128405_(String key, int v) { tags.put(key, IntTag.m_128679_(v)); }
	public void m_128356_(String key, long v) { tags.put(key, LongTag.m_128882_(v)); }
	public void m_128350_(String key, float v) { tags.put(key, FloatTag.m_128566_(v)); }
	public void m_128347_(String key, double v) { tags.put(key, DoubleTag.m_128500_(v)); }
	/**
	 * A null string is stored here; the game's StringTag.valueOf throws on null.
	 */
	public void m_128359_(String key, String v) { tags.put(key, StringTag.m_129297_(v)); }
	public void m_128379_(String key, boolean v) { tags.put(key, ByteTag.m_128273_(v)); }
	/** putUUID: stored as an int array of four */
	public void m_128362_(String key, UUID id) {
		long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
		tags.put(key, new IntArrayTag(new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
	}

	// ---- queries ----
	@Nullable public Tag m_128423_(String key) { return tags.get(key); }
	/** getTagType: 0 when absent */
	public byte m_128435_(String key) { Tag t = tags.get(key); return t == null ? 0 : t.m_7060_(); }
	public boolean m_128441_(String key) { return tags.containsKey(key); }
	/** contains(key, type): type 99 matches any number */
	public boolean m_128425_(String key, int type) {
		int t = m_128435_(key);
		return t == type || (type == 99 && t >= 1 && t <= 6);
	}
	/** hasUUID */
	public boolean m_128403_(String key) { return tags.get(key) instanceof IntArrayTag a && a.m_128648_().length == 4; }
	public UUID m_128342_(String key) {
		int[] a = ((IntArrayTag) tags.get(key)).m_128648_();
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}

	private NumericTag num(String key) { return tags.get(key) instanceof NumericTag n ? n : ByteTag.m_128266_((byte) 0); }
	public byte m_128445_(String key) { return num(key).m_7063_(); }
	public int m_128451_(String key) { return num(key).m_7047_(); }
	public float m_128457_(String key) { return num(key).m_7057_(); }
	public double m_128459_(String key) { return num(key).m_7061_(); }
	public boolean m_128471_(String key) { return m_128445_(key) != 0; }
	public String m_128461_(String key) { return tags.get(key) instanceof StringTag s ? s.m_7916_() : ""; }
	/** getCompound: the stored compound, or a new empty one that is not stored */
	public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	/** getList(key, elementType): an empty new list when absent or of another element type */
	public ListTag m_128437_(String key, int type) {
		if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.m_7264_() == type)) return l;
		return new ListTag();
	}

	public void m_128473_(String key) { tags.remove(key); }
	/** getAllKeys: a live view, as in the game */
	public Set<String> m_128431_() { return tags.keySet(); }
	public boolean m_128456_() { return tags.isEmpty(); }

	@Override public byte m_7060_() { return 10; }

	@Override public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	@Override public void m_6434_(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			out.writeByte(e.getValue().m_7060_());
			out.writeUTF(e.getKey());
			e.getValue().m_6434_(out);
		}
		out.writeByte(0);
	}

	@Override public boolean equals(Object o) { return this == o || o instanceof CompoundTag c && c.tags.equals(tags); }
	@Override public int hashCode() { return tags.hashCode(); }
	/**
	 * Keys come in hash-map order, unquoted; the game's text form sorts the keys and quotes those
	 * that need it.
	 */
	@Override public String toString() {
		return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
	}
}
