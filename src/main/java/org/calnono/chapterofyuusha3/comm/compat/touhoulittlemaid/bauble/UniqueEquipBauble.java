package org.calnono.chapterofyuusha3.comm.compat.touhoulittlemaid.bauble;

import com.github.tartaricacid.touhoulittlemaid.api.bauble.IMaidBauble;

import net.minecraftforge.common.MinecraftForge;

/**
 * 女仆饰品基类: 构造时注册到 Forge 事件总线, 子类的实例 @SubscribeEvent 方法因此生效
 */
public abstract class UniqueEquipBauble implements IMaidBauble {
    /**
     * A subclass that registers itself again in its own constructor is harmless: the bus keeps one
     * registration per object.
     */
    protected UniqueEquipBauble() {
        MinecraftForge.EVENT_BUS.register(this);
    }
}
