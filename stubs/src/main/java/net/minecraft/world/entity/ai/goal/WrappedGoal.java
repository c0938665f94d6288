/** Stand-in for Minecraft's WrappedGoal. */
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal {
	final int priority;
	final Goal goal;
	boolean running;

	WrappedGoal(int priority, Goal goal) {
		this.priority = priority;
		this.goal = goal;
	}

	public Goal m_26015_() { return goal; }

	public int m_26012_() { return priority; }

	public boolean m_7620_() { return running; }

	/**
	 * Unlike Minecraft, this calls the goal's m_8041_ even when the goal is not running.
	 */
	void stop() {
		running = false;
		goal.m_8041_();
	}
}
