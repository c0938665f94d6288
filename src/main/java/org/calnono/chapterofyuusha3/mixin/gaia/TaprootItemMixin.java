/*
 * Replaces the taproot's eat handling. On the server, each harmful effect on the eater first gets
 * this item added as a cure, and the eater is then cured with the eaten stack. The returned stack
 * comes from the plain item eating logic, not from the target's own method body.
 */
package org.calnono.chapterofyuusha3.mixin.gaia;

import gaia.item.edible.TaprootItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TaprootItem.class)
public abstract class TaprootItemMixin extends Item {


    public TaprootItemMixin(Properties properties) {
        super(properties);
    }

    @Inject(method = "finishUsingItem", at = @At("HEAD"), cancellable = true)
    private void finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity,
                                 CallbackInfoReturnable<ItemStack> cir) {
        if (!level.f_46443_) {
            ItemStack rootStack = new ItemStack(this);
            // 让该物品成为所有有害效果的解除物品
            new ArrayList<>(livingEntity.m_21220_()).forEach(effect -> {
                if (!effect.m_19544_().m_19486_()) {
                    List<ItemStack> curativeItems = new ArrayList<>(effect.getCurativeItems());
                    if (!curativeItems.contains(rootStack)) {
                        curativeItems.add(rootStack);
                        effect.setCurativeItems(List.copyOf(curativeItems));
                    }
                }
            });
            livingEntity.curePotionEffects(stack);
        }
        // This runs on both sides and always cancels the original method, so the caller receives
        // whatever the base item logic returns.
        cir.setReturnValue(super.m_5922_(stack, level, livingEntity));
    }
}
