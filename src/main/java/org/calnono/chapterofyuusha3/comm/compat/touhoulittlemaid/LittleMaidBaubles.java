/*
 * Plugs into the Touhou Little Maid extension API, marked by its extension annotation.
 * bindMaidBauble pairs items with bauble objects that carry their behaviour. The client-only layer
 * methods attach extra render layers to the plain maid renderer and to the GeckoLib maid renderer.
 * Each renderer gets a matching set of three layers in the same order. Some bound items come from
 * the Avaritia and Goety mods, so their classes must be present when this class runs.
 */
package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid;

import com.github.tartaricacid.touhoulittlemaid.api.ILittleMaid;
import com.github.tartaricacid.touhoulittlemaid.api.LittleMaidExtension;
import com.github.tartaricacid.touhoulittlemaid.client.overlay.MaidTipsOverlay;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.EntityMaidRenderer;
import com.github.tartaricacid.touhoulittlemaid.client.renderer.entity.GeckoEntityMaidRenderer;
import com.github.tartaricacid.touhoulittlemaid.item.bauble.BaubleManager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.ForeverLoveBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.InfinityTotemBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.LifeLimiterBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.MaidAccidentalHarmAmuletBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.MaidIronsSpellBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.TotemOfSoulsBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble.TrueSightGemBauble;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidHaloGeckoLayer;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidHaloLayer;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidOdamaneHaloGeckoLayer;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidOdamaneHaloLayer;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidPhantomServantEyesGeckoLayer;
import org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.client.layer.MaidPhantomServantEyesLayer;
import org.calnono.chapterofyuusha3.comm.init.ModItems;

@LittleMaidExtension
public class LittleMaidBaubles implements ILittleMaid {
    @Override
    public void bindMaidBauble(BaubleManager manager) {
        manager.bind(ModItems.FOREVER_LOVE, ForeverLoveBauble.getInstance());
        manager.bind(committee.nova.mods.avaritia.init.registry.ModItems.infinity_totem, InfinityTotemBauble.getInstance());
        manager.bind(ModItems.LIFE_LIMITER, new LifeLimiterBauble());
        manager.bind(ModItems.TRUE_SIGHT_GEM, new TrueSightGemBauble());
        // Goety's item is held in a registry object, so get() resolves it now; this binding
        // depends on that registry already being filled.
        manager.bind(com.Polarice3.Goety.common.items.ModItems.TOTEM_OF_SOULS.get(), new TotemOfSoulsBauble());
        manager.bind(ModItems.MAID_IRONS_SPELL, MaidIronsSpellBauble.getInstance());
        manager.bind(ModItems.MAID_ACCIDENTAL_HARM_AMULET, new MaidAccidentalHarmAmuletBauble());
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void addMaidTips(MaidTipsOverlay maidTipsOverlay) {

    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void addAdditionMaidLayer(EntityMaidRenderer render, EntityRendererProvider.Context renderManager) {
        // Keep this list in step with the Gecko list below, which adds the matching Gecko layer
        // classes in the same order.
        render.m_115326_(new MaidPhantomServantEyesLayer(render));
        render.m_115326_(new MaidHaloLayer(render));
        render.m_115326_(new MaidOdamaneHaloLayer(render));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void addAdditionGeckoMaidLayer(GeckoEntityMaidRenderer<? extends Mob> render, EntityRendererProvider.Context renderManager) {
        render.addLayer(new MaidPhantomServantEyesGeckoLayer<>(render));
        render.addLayer(new MaidHaloGeckoLayer<>(render));
        render.addLayer(new MaidOdamaneHaloGeckoLayer<>(render));
    }
}
