/** Stand-in for Touhou Little Maid's EntityMaid. */
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import com.github.tartaricacid.touhoulittlemaid.api.event.*;
import com.github.tartaricacid.touhoulittlemaid.entity.favorability.FavorabilityManager;
import com.github.tartaricacid.touhoulittlemaid.inventory.handler.BaubleItemHandler;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

public class EntityMaid extends TamableAnimal {
	public static final EntityType<EntityMaid> TYPE = EntityType.Builder.m_20704_(EntityMaid::new, MobCategory.CREATURE).m_20699_(0.6F, 1.5F).m_20712_("maid");
	private final FavorabilityManager favorabilityManager = new FavorabilityManager();
	private final BaubleItemHandler maidBauble = new BaubleItemHandler(this, 9);

	public EntityMaid(EntityType<EntityMaid> type, Level level) {
		super(type, level);
	}

	public FavorabilityManager getFavorabilityManager() {
		return favorabilityManager;
	}

	public BaubleItemHandler getMaidBauble() {
		return maidBauble;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new MaidAttackEvent(this, source, amount))) return false;
		return super.m_6469_(source, amount);
	}

	@Override
	protected void m_6475_(DamageSource source, float amount) {
		MaidHurtEvent event = new MaidHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event)) return;
		super.m_6475_(source, event.getAmount());
	}

	@Override
	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new MaidDeathEvent(this, source))) return;
		super.m_6667_(source);
	}
}
