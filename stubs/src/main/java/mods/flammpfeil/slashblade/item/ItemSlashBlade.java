/** Stand-in for SlashBlade's ItemSlashBlade (not served by any registry): the blade item class (its state lives in the stack's bladeState tag). */
package mods.flammpfeil.slashblade.item;

import net.minecraft.world.item.Item;

public class ItemSlashBlade extends Item {
    public ItemSlashBlade(Item.Properties properties) { super(properties); }
}
