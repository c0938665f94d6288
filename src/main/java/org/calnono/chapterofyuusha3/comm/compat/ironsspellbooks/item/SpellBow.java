/*
 * A bow whose arrows deal damage multiplied by the shooter's spell power attribute. This applies
 * only when the shooter's checked item is a SpellBow at the moment of the hit. Its tooltip is one
 * gray line translated from a key built from the item's name.
 */
package org.calnono.chapterofyuusha3.comm.compat.ironsspellbooks.item;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

import org.calnono.chapterofyuusha3.utils.TextBuilder;
import org.jetbrains.annotations.NotNull;

/**
 * 法术弓: 射出的箭的伤害乘以射手的法术强度
 */
public class SpellBow extends BowItem {
    /**
     * Name given at construction, used only to build the tooltip key.
     */
    private final String NAME;

    public SpellBow(String name) {
        super(new Item.Properties().m_41503_(384));
        this.NAME = name;
    }

    /**
     * Called from EventHandler.onLivingHurt. A shooter without the spell power attribute leaves the
     * damage unchanged.
     */
    public static void onHurt(LivingHurtEvent event) {
        if (!(event.getSource().m_7640_() instanceof AbstractArrow arrow)) return;
        if (!(arrow.m_19749_() instanceof LivingEntity shooter)) return;
        // The bow is checked on the shooter when the hit lands, not recorded on the arrow, so the
        // item held then decides.
        if (!(shooter.m_21205_().m_41720_() instanceof SpellBow)) return;
        AttributeInstance spellPower = shooter.m_21051_(AttributeRegistry.SPELL_POWER.get());
        if (spellPower == null) return;
        // Damage is scaled by the attribute's value: 10 damage at spell power 1.5 becomes 15, and
        // a value below 1 lowers it.
        event.setAmount((float) (event.getAmount() * spellPower.m_22135_()));
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, List<Component> info, @NotNull TooltipFlag flag) {
        // The key is built from the constructor's name, so each registered name needs its own
        // translation entry.
        info.add(TextBuilder.translate("item.chapter_of_yuusha_3_core." + this.NAME + ".tooltip").gray().build());
    }
}
