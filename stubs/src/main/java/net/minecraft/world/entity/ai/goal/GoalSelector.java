/** Stand-in for Minecraft's GoalSelector. */
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import java.util.function.Predicate;

/** Runs the goals by priority (lower first); a running goal holds its flags until a better goal takes them. */
public class GoalSelector {
	private final Map<Goal.Flag, WrappedGoal> f_25344_ = new EnumMap<>(Goal.Flag.class);
	private final Set<WrappedGoal> f_25345_ = new LinkedHashSet<>();

	public void m_25352_(int priority, Goal goal) { f_25345_.add(new WrappedGoal(priority, goal)); }

	public void m_262460_(Predicate<Goal> filter) { remove(filter); }

	public void m_25363_(Goal goal) { remove(g -> g == goal); }

	private void remove(Predicate<Goal> filter) {
		for (WrappedGoal wrapped : List.copyOf(f_25345_)) {
			if (!filter.test(wrapped.goal)) continue;
			if (wrapped.running) wrapped.stop();
			f_25345_.remove(wrapped);
		}
	}

	public Set<WrappedGoal> m_148105_() { return f_25345_; }

	public void m_25373_() {
		for (WrappedGoal wrapped : f_25345_) {
			if (wrapped.running && !wrapped.goal.m_8045_()) wrapped.stop();
		}
		f_25344_.entrySet().removeIf(e -> !e.getValue().running);
		// Minecraft does not sort here but walks the goals in insertion order, so a lower-priority
		// goal added first may start and be replaced within one tick.
		List<WrappedGoal> byPriority = new ArrayList<>(f_25345_);
		byPriority.sort(Comparator.comparingInt(w -> w.priority));
		for (WrappedGoal wrapped : byPriority) {
			if (wrapped.running || !canReplaceAll(wrapped) || !wrapped.goal.m_8036_()) continue;
			for (Goal.Flag flag : wrapped.goal.m_7684_()) {
				WrappedGoal old = f_25344_.put(flag, wrapped);
				if (old != null && old.running) old.stop();
			}
			wrapped.running = true;
			wrapped.goal.m_8056_();
		}
		for (WrappedGoal wrapped : f_25345_) if (wrapped.running) wrapped.goal.m_8037_();
	}

	private boolean canReplaceAll(WrappedGoal wrapped) {
		for (Goal.Flag flag : wrapped.goal.m_7684_()) {
			WrappedGoal holder = f_25344_.get(flag);
			if (holder != null && holder.running && !(holder.goal.m_6767_() && wrapped.priority < holder.priority)) return false;
		}
		return true;
	}
}
