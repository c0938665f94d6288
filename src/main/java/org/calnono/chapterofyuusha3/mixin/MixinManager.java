/*
 * Decides which mixins get applied by matching parts of each mixin's class name and checking
 * whether a given mod id is in FMLLoader's loading mod list. shouldApplyMixin is the only hook
 * with logic, and it delegates each lookup to checkModLoadedEarly. The remaining hooks do nothing,
 * return no extra mixins and give no refmap override.
 */
package org.calnono.chapterofyuusha3.mixin;

import java.util.List;
import java.util.Set;

import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

@SuppressWarnings("unused")
public class MixinManager implements IMixinConfigPlugin {
    @Override
    public void onLoad(String mixinPackage) {}

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    /**
     * True only when a mod whose id equals modId is listed. A null list or any exception thrown
     * during the lookup gives false, so the dependent mixin is skipped instead of the exception
     * propagating.
     */
    private boolean checkModLoadedEarly(String modId) {
        try {
            var modList = FMLLoader.getLoadingModList();
            if (modList == null) return false;

            return modList.getMods().stream()
                    .map(ModInfo::getModId)
                    .anyMatch(modId::equals);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Matching uses contains on the full mixin class name, so any name holding one of these
        // fragments is gated. Names matching none fall through to true and always apply.
        if (mixinClassName.contains("GraniteDeviceMixin") || mixinClassName.contains("RecordingContextMixin")) {
            return checkModLoadedEarly("modernui");
        }
        if (mixinClassName.contains("RankPointHandlerMixin")){
            return checkModLoadedEarly("ak");
        }

        if (mixinClassName.contains("HealthComponentMixin")) {
            return checkModLoadedEarly("cataclysm");
        }
        if (mixinClassName.contains("PlayerDietTrackerMixin")) {
            return checkModLoadedEarly("crockpot");
        }
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}

    @Override
    public List<String> getMixins() {
        return List.of();
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {

    }
}
