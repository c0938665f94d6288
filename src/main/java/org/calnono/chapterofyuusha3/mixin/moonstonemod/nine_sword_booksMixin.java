/*
 * Makes the nine_sword_books item switchable through its "enabled" tag and changes how its sword
 * level grows. The redirect replaces an ItemStack.is check inside a lambda of att. For a matching
 * stack whose tag has the "enabled" key, it advances the small counter and the level before
 * answering. Click handling passes the same key to IItemsEnabled.updateEnable, and the tooltip
 * shows the state through NineSwordBooks.
 */
package org.calnono.chapterofyuusha3.mixin.moonstonemod;

import com.moonstone.moonstonemod.item.maxitem.book.nine_sword_books;
import com.moonstone.moonstonemod.moonstoneitem.BookSkill;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.calnono.chapterofyuusha3.api.IItemsEnabled;
import org.calnono.chapterofyuusha3.comm.compat.curios.item.moonstone.NineSwordBooks;
import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("UnreachableCode")
@Mixin(nine_sword_books.class)
public class nine_sword_booksMixin extends BookSkill implements IItemsEnabled {

    @Unique
    private static final String cy3$enabled = "enabled";
    @Unique
    private static final String cy3$intensify = "isIntensify";

    /**
     * remap = false on the injector keeps the lambda name as written, while remap = true on the
     * target lets the ItemStack.is reference be remapped.
     */
    @Redirect(method = "lambda$att$0", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;is(Lnet/minecraft/world/item/Item;)Z", remap = true), remap = false)
    private static boolean isEnabled(ItemStack instance, Item item) {
        if (instance.m_150930_(item)) {
            if (instance.m_41783_() != null) {
                // Progress depends on m_128441_ for the "enabled" key, while the return below
                // reads that key with m_128471_; these are two separate checks.
                if (instance.m_41783_().m_128441_(cy3$enabled)) {
                    // The small counter rises only while it is at most 1501, so it stops at 1502.
                    // Example: 99 becomes 100, which is divisible by 100, so nineSwordBookSwordLvl
                    // rises by one on the same call.
                    if (instance.m_41783_().m_128451_("nineSwordBookSwordLvlSmall") <= 1501)
                        instance.m_41783_().m_128405_("nineSwordBookSwordLvlSmall", instance.m_41783_().m_128451_("nineSwordBookSwordLvlSmall") + 1);
                    if (instance.m_41783_().m_128451_("nineSwordBookSwordLvlSmall") % 100 == 0)
                        instance.m_41783_().m_128405_("nineSwordBookSwordLvl", instance.m_41783_().m_128451_("nineSwordBookSwordLvl") + 1);
                }
                // A matching stack counts as a match only when m_128471_ is false for "enabled",
                // so an enabled book reads as not matching to the caller. A matching stack with no
                // tag always counts as a match.
                return !instance.m_41783_().m_128471_(cy3$enabled);
            } else return true;
        } else return false;
    }

    @Override
    public boolean m_142305_(@NotNull ItemStack me, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess slotAccess) {
        // Uses the same "enabled" key that the redirect reads, so clicks and level growth act on
        // one tag.
        return this.updateEnable(me, other, slot, action, player, cy3$enabled);
    }

    @Inject(method = "appendHoverText", at = @At("RETURN"))
    public void appendHoverText(ItemStack stack, Level pContext, List<Component> tooltip, TooltipFlag pTooltipFlag, CallbackInfo ci) {
        // Injected at RETURN so the enabled-state line comes after the item's own tooltip lines.
        NineSwordBooks.addEnabledTooltip(stack, tooltip, cy3$enabled);
    }
}
