/** Stand-in for Minecraft's ArmorItem. */
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item implements Equipable {
	protected final ArmorItem.Type type;
	protected final ArmorMaterial material;

	public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
		super(properties.m_41499_(material.m_266425_(type)));
		this.material = material;
		this.type = type;
	}

	@Override public EquipmentSlot m_40402_() { return type.m_266308_(); }

	/** use: the target ArmorItemMixin names as "use"; equips the held armor, swapping out what was worn */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		return m_269277_(this, level, player, hand);
	}

	public enum Type {
		HELMET(EquipmentSlot.HEAD, 11),
		CHESTPLATE(EquipmentSlot.CHEST, 16),
		LEGGINGS(EquipmentSlot.LEGS, 15),
		BOOTS(EquipmentSlot.FEET, 13);

		private final EquipmentSlot slot;
		private final int baseDurability;

		Type(EquipmentSlot slot, int baseDurability) {
			this.slot = slot;
			this.baseDurability = baseDurability;
		}

		/** getDurability: the material's multiplier times this piece's base */
		public int m_266366_(int multiplier) { return baseDurability * multiplier; }

		/** getSlot */
		public EquipmentSlot m_266308_() { return slot; }
	}
}
