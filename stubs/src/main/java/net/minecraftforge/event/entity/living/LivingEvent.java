/** Stand-in for Forge's LivingEvent. */
package net.minecraftforge.event.entity.living;

import com.mega.revelationfix.safe.entity.LivingEventEC;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingEvent extends EntityEvent implements LivingEventEC {
	private final LivingEntity livingEntity;
	private boolean unCancelable, onlyAmountUp; // Revelation Fix's flags (LivingEventEC)

	public LivingEvent(LivingEntity entity) {
		super(entity);
		this.livingEntity = entity;
	}

	@Override
	public LivingEntity getEntity() { return livingEntity; }

	/** Posted at the start of every living entity tick; cancelling skips that tick. */
	@Cancelable
	public static class LivingTickEvent extends LivingEvent {
		public LivingTickEvent(LivingEntity entity) { super(entity); }
	}

	/**
	 * Cancelling is ignored while unCancelable is set; Forge's setCanceled always applies the
	 * value to a cancelable event.
	 */
	@Override
	public void setCanceled(boolean cancel) {
		if (!(cancel && unCancelable)) super.setCanceled(cancel);
	}

	@Override
	public void revelationfix$hackedUnCancelable(boolean unCancelable) { this.unCancelable = unCancelable; }

	@Override
	public void revelationfix$hackedOnlyAmountUp(boolean onlyAmountUp) { this.onlyAmountUp = onlyAmountUp; }

	@Override
	public boolean revelationfix$isHackedUnCancelable() { return unCancelable; }

	@Override
	public boolean revelationfix$isHackedOnlyAmountUp() { return onlyAmountUp; }
}
