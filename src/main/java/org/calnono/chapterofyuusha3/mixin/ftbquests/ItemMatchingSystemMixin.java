/*
 * Loosens NBT matching in FTB Quests item comparison. The redirect replaces the compareNbt call in
 * areItemStacksEqual and also receives the two stacks being compared. When both tags are
 * compounds, it strips chosen keys from copies and then hands the copies to the original
 * compareNbt with the same flags. The celestial forge option TRUE strips itemModifier from every
 * item. DEFAULT strips it only for two slash blades, and only when slash blade compat is on.
 */
package org.calnono.chapterofyuusha3.mixin.ftbquests;

import dev.ftb.mods.ftbquests.integration.item_filtering.ItemMatchingSystem;
import dev.ftb.mods.ftbquests.util.NBTUtils;

import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.config.ftbquests.FtbQuestsConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = ItemMatchingSystem.class, remap = false)
public class ItemMatchingSystemMixin {

    @Redirect(method = "areItemStacksEqual", at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftbquests/util/NBTUtils;compareNbt(Lnet/minecraft/nbt/Tag;Lnet/minecraft/nbt/Tag;ZZ)Z"))
    private boolean redirectCompareNbt(Tag tagA, Tag tagB, boolean shouldCompareNBT, boolean isFuzzy, ItemStack stackA, ItemStack stackB) {
        if (tagA instanceof CompoundTag && tagB instanceof CompoundTag) {
            // 深拷贝防止修改原始数据
            CompoundTag modifiedTagA = ((CompoundTag) tagA).m_6426_();
            CompoundTag modifiedTagB = ((CompoundTag) tagB).m_6426_();
            // 应用各种兼容处理
            handleCelestialForgeCompat(modifiedTagA, modifiedTagB);
            if (FtbQuestsConfig.slashBladeCompat) {
                handleSlashBladeCompat(modifiedTagA, modifiedTagB, stackA, stackB);
            }
            return NBTUtils.compareNbt(modifiedTagA, modifiedTagB, shouldCompareNBT, isFuzzy);
        }
        // Non-compound tags, including null, are compared unchanged.
        return NBTUtils.compareNbt(tagA, tagB, shouldCompareNBT, isFuzzy);
    }

    private void handleCelestialForgeCompat(CompoundTag tagA, CompoundTag tagB) {
        if (FtbQuestsConfig.TriStateOption.TRUE.equals(FtbQuestsConfig.celestialForgeCompat)) {
            tagA.m_128473_("itemModifier");
            tagB.m_128473_("itemModifier");
        }
    }

    private void handleSlashBladeCompat(CompoundTag tagA, CompoundTag tagB, ItemStack stackA, ItemStack stackB) {
        // Both stacks must be slash blades; otherwise no keys are removed here.
        if (!(stackA.m_41720_() instanceof ItemSlashBlade) || !(stackB.m_41720_() instanceof ItemSlashBlade)) return;
        // CF 兼容处理
        if (FtbQuestsConfig.TriStateOption.DEFAULT.equals(FtbQuestsConfig.celestialForgeCompat)) {
            tagA.m_128473_("itemModifier");
            tagB.m_128473_("itemModifier");
        }
        // 清理无关数据
        tagA.m_128473_("Crafter");
        tagB.m_128473_("Crafter");
        // 处理刀状态标签
        processBladeStateTag(tagA.m_128469_("bladeState"), tagB.m_128469_("bladeState"));
    }

    /**
     * The rule is one-sided, and a missing key reads as 0. If A has killCount 100 and B has 150,
     * both keys are dropped and ignored. If B has 50, the keys stay and take part in the
     * comparison.
     */
    private void processBladeStateTag(CompoundTag bladeStateA, CompoundTag bladeStateB) {
        // 处理击杀计数：B不小于A时，两边都移除击杀计数，不参与比较
        int killA = bladeStateA.m_128451_("killCount");
        int killB = bladeStateB.m_128451_("killCount");
        if (killB >= killA) {
            bladeStateA.m_128473_("killCount");
            bladeStateB.m_128473_("killCount");
        }
        // 处理灵魂值：同样在B不小于A时两边都移除
        int proudSoulA = bladeStateA.m_128451_("proudSoul");
        int proudSoulB = bladeStateB.m_128451_("proudSoul");
        if (proudSoulB >= proudSoulA) {
            bladeStateA.m_128473_("proudSoul");
            bladeStateB.m_128473_("proudSoul");
        }
        // 始终移除最后行为时间
        bladeStateA.m_128473_("lastActionTime");
        bladeStateB.m_128473_("lastActionTime");
    }
}
