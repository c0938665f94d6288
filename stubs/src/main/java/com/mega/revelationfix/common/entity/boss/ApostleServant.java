/** Stand-in for Revelation Fix's ApostleServant. */
package com.mega.revelationfix.common.entity.boss;

import com.Polarice3.Goety.common.entities.boss.Apostle;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ApostleServant extends Apostle {
	public ApostleServant(EntityType<? extends ApostleServant> type, Level level) {
		super(type, level);
	}
}
