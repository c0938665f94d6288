/** Stand-in for Minecraft's DamageSource. */
package net.minecraft.world.damagesource;

import com.mega.revelationfix.safe.DamageSourceInterface;
import javax.annotation.Nullable;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource implements DamageSourceInterface {
	private boolean bypassAll; // Revelation Fix's flag (DamageSourceInterface)
	/**
	 * The type is held directly here, not through a registry holder as in vanilla.
	 */
	private final DamageType f_268637_;
	@Nullable
	private final Entity f_268502_;
	@Nullable
	private final Entity f_268572_;

	/** direct: what hit (arrow, mob); causing: who is responsible (shooter) */
	public DamageSource(DamageType type, @Nullable Entity direct, @Nullable Entity causing) {
		f_268637_ = type;
		f_268502_ = direct;
		f_268572_ = causing;
	}

	public DamageSource(DamageType type, @Nullable Entity entity) { this(type, entity, entity); }

	public DamageSource(DamageType type) { this(type, null, null); }

	public DamageType m_269415_() { return f_268637_; }

	@Nullable
	public Entity m_7640_() { return f_268502_; }

	@Nullable
	public Entity m_7639_() { return f_268572_; }

	public boolean m_269533_(TagKey<DamageType> tag) { return f_268637_.tags().contains(tag); }

	@Override
	public String toString() { return "DamageSource (" + f_268637_.msgId() + ")"; }

	@Override
	public void revelationfix$setBypassAll(boolean bypassAll) { this.bypassAll = bypassAll; }

	@Override
	public boolean revelationfix$isBypassAll() { return bypassAll; }
}
