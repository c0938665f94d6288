/** Stand-in for Minecraft's NbtIo. */
package net.minecraft.nbt;

import java.io.*;
import javax.annotation.Nullable;

public class NbtIo {
	/** read(File): an uncompressed file; null when it does not exist */
	@Nullable
	public static CompoundTag m_128953_(File file) throws IOException {
		if (!file.exists()) return null;
		try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
			return m_128928_(in);
		}
	}

	/** write(CompoundTag, File): uncompressed */
	public static void m_128955_(CompoundTag tag, File file) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
			m_128941_(tag, out);
		}
	}

	/** write(CompoundTag, DataOutput): a root tag with an empty name */
	public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(tag.m_7060_());
		out.writeUTF("");
		tag.m_6434_(out);
	}

	/** read(DataInput) */
	public static CompoundTag m_128928_(DataInput in) throws IOException {
		byte type = in.readByte();
		// An end byte gives null here; the game's reader throws, and FriendlyByteBuf checks for
		// that byte itself.
		if (type == 0) return null;
		in.readUTF();
		if (readPayload(type, in, 0) instanceof CompoundTag c) return c;
		throw new IOException("Root tag must be a named compound tag");
	}

	static Tag readPayload(byte type, DataInput in, int depth) throws IOException {
		if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
		switch (type) {
			case 1: return ByteTag.m_128266_(in.readByte());
			case 3: return IntTag.m_128679_(in.readInt());
			case 4: return LongTag.m_128882_(in.readLong());
			case 5: return FloatTag.m_128566_(in.readFloat());
			case 6: return DoubleTag.m_128500_(in.readDouble());
			case 8: return StringTag.m_129297_(in.readUTF());
			case 9: {
				byte el = in.readByte();
				int n = in.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < n; i++) list.add(readPayload(el, in, depth + 1));
				return list;
			}
			case 10: {
				CompoundTag tag = new CompoundTag();
				for (byte t; (t = in.readByte()) != 0; ) {
					String key = in.readUTF();
					tag.tags.put(key, readPayload(t, in, depth + 1));
				}
				return tag;
			}
			case 11: {
				int[] a = new int[in.readInt()];
				for (int i = 0; i < a.length; i++) a[i] = in.readInt();
				return new IntArrayTag(a);
			}
			// Short, byte-array and long-array payloads end here and throw, though the game reads
			// them.
			default: throw new IOException("Unknown NBT tag type " + type);
		}
	}
}
