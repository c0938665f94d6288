/** Stand-in for Revelation Fix's ApostleServant (not served by any registry): an Apostle serving as a minion. */
package com.mega.revelationfix.common.entity.boss;

import com.Polarice3.Goety.common.entities.boss.Apostle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ApostleServant extends Apostle {
    public ApostleServant(EntityType<? extends ApostleServant> type, Level level) {
        super(type, level);
    }
}
