/** Stand-in for Minecraft's EntityDataSerializers. */
package net.minecraft.network.syncher;

import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;

public class EntityDataSerializers {
	/**
	 * Unlike Minecraft's EntityDataSerializers, serializers built here are never registered, so
	 * they get no serializer id.
	 */
	private static <T> EntityDataSerializer<T> simple(BiConsumer<FriendlyByteBuf, T> writer, Function<FriendlyByteBuf, T> reader) {
		return new EntityDataSerializer<>() {
			@Override public void m_135025_(FriendlyByteBuf buf, T value) { writer.accept(buf, value); }
			@Override public T m_6709_(FriendlyByteBuf buf) { return reader.apply(buf); }
		};
	}

	/** INT */
	public static final EntityDataSerializer<Integer> f_135028_ = simple(FriendlyByteBuf::m_130130_, FriendlyByteBuf::m_130242_);
	/** FLOAT */
	public static final EntityDataSerializer<Float> f_135029_ = simple(FriendlyByteBuf::writeFloat, FriendlyByteBuf::readFloat);
}
