/*
 * Debug aid that logs an error with a stack trace whenever goals are added, removed or cleared on
 * a goal selector while that same selector is inside its tick.
 */
package org.calnono.chapterofyuusha3.mixin.minecraft;

import net.minecraft.world.entity.ai.goal.GoalSelector;

import org.calnono.chapterofyuusha3.ChapterOfYuusha3Core;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GoalSelector.class)
public class GoalSelectorDebugMixin {
    
    /**
     * Per-selector flag that is true from the start of tick until tick returns normally.
     */
    @Unique
    private boolean cy3$isIterating = false;

    @Inject(method = "tick", at = @At("HEAD"))
    private void startIteration(CallbackInfo ci) {
        cy3$isIterating = true;
    }

    @Inject(method = "tick", at = @At("RETURN"))
    private void endIteration(CallbackInfo ci) {
        cy3$isIterating = false;
    }

    /**
     * The descriptor picks the addGoal overload that takes a priority and a goal. These handlers
     * take only the callback info because they ignore the arguments.
     */
    @Inject(method = "addGoal(ILnet/minecraft/world/entity/ai/goal/Goal;)V", at = @At("HEAD"))
    private void onAddGoal(CallbackInfo ci) {
        if (cy3$isIterating) {
            // The new Throwable is never thrown; it only carries the caller's stack trace into the
            // log.
            ChapterOfYuusha3Core.LOGGER.error("=== 逮住真凶：遍历中 addGoal ===", new Throwable());
        }
    }

    @Inject(method = "removeGoal", at = @At("HEAD"))
    private void onRemoveGoal(CallbackInfo ci) {
        if (cy3$isIterating) {
            ChapterOfYuusha3Core.LOGGER.error("=== 逮住真凶：遍历中 removeGoal ===", new Throwable());
        }
    }

    @Inject(method = "removeAllGoals", at = @At("HEAD"))
    private void onClearGoals(CallbackInfo ci) {
        if (cy3$isIterating) {
            ChapterOfYuusha3Core.LOGGER.error("=== 逮住真凶：遍历中 removeAllGoals ===", new Throwable());
        }
    }
}
