/** Stand-in for Minecraft's EntityDataAccessor. */
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int f_135010_, EntityDataSerializer<T> f_135011_) {
	/** getId */
	public int m_135015_() { return f_135010_; }

	@Override public boolean equals(Object o) { return o instanceof EntityDataAccessor<?> a && a.f_135010_ == f_135010_; }
	@Override public int hashCode() { return f_135010_; }
}
