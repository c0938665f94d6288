/*
 * Adds an equip subcommand under the admin curios node that puts an item into a player's curio
 * slots. The argument tree picks a branch depending on whether a target, slot and force were
 * given. Each branch ends in equipCuriosItem, which builds a stack from the item argument and
 * rejects non-curios. It then hands off to CuriosUtils.AutoEquipCurio, either for a named slot or
 * for automatic slot choice. Results are reported through sendSuccess or sendError with translated
 * messages: yellow for forced equips, green for normal ones and red on failure. The int result is
 * 1 on success and 0 otherwise.
 */
package org.calnono.chapterofyuusha3.comm.command.admin.curios;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.calnono.chapterofyuusha3.utils.CuriosUtils;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Curios饰品装备命令
 * 支持装备到特定槽位或自动选择槽位
 */
public class CuriosEquipCommand extends CuriosAdminCommand {

    public CuriosEquipCommand() {
        super("equip");
    }

    @Override
    protected void buildCuriosCommand(LiteralArgumentBuilder<CommandSourceStack> curiosNode,
                                    CommandBuildContext context) {
        // Argument tree: item [target [slot [force]] | force] | force. The booleans passed below
        // are (specifySlot, force); without a target, the command source's player from m_81375_
        // is used, and a source that is no player gets the game's own error.
        curiosNode.then(Commands.m_82129_("item", ItemArgument.m_235279_(context))
                .suggests(this::filterCuriosItems)
                .then(getTargetPlayerArgument()
                        .then(getSlotArgument()
                                .then(Commands.m_82127_("force")
                                        .executes(ctx -> equipCuriosItem(ctx, true, true)))
                                .executes(ctx -> equipCuriosItem(ctx, true, false)))
                        .then(Commands.m_82127_("force")
                                .executes(ctx -> equipCuriosItem(ctx, false, true)))
                        .executes(ctx -> equipCuriosItem(ctx, false, false)))
                .then(Commands.m_82127_("force")
                        .executes(ctx -> {
                            // Without a target there is no slot argument, so specifySlot is false
                            // and force is the only option.
                            equipCuriosItem(ctx, ctx.getSource().m_81375_(), false, true);
                            return 1;
                        }))
                .executes(ctx -> {
                    equipCuriosItem(ctx, ctx.getSource().m_81375_(), false, false);
                    return 1;
                }))
                .executes(ctx -> {
                    // Reached when the subcommand is typed with no item: it shows the usage text
                    // and returns 0.
                    sendError(ctx, Component.m_130674_("请指定格式: /cy3 admin curios equip <item> [target] [slot] [force]"));
                    return 0;
                });
    }

    /**
     * Only the branches that declare a target call this overload, since the target argument must
     * exist to be resolved.
     */
    private int equipCuriosItem(CommandContext<CommandSourceStack> ctx, boolean specifySlot, boolean force)
            throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
        return equipCuriosItem(ctx, target, specifySlot, force);
    }

    private int equipCuriosItem(CommandContext<CommandSourceStack> ctx, ServerPlayer target,
                               boolean specifySlot, boolean force) throws CommandSyntaxException {
        // A new stack is built from the item argument on each call, so nothing is taken from the
        // target's inventory.
        ItemStack item = ItemArgument.m_120963_(ctx, "item").m_120980_(1, false);

        // An empty getCurio result means the item has no curio behaviour. Such items are rejected
        // before any slot is touched, and the error names the item through m_5524_.
        if (!CuriosApi.getCurio(item).isPresent()) {
            sendError(ctx, Component.m_130674_(String.format("%s 不是饰品",
                    item.m_41720_().m_5524_())), target);
            return 0;
        }

        if (specifySlot) {
            // The slot id is free text, so an unknown id is passed to equipToSlot unchecked here.
            String slotId = StringArgumentType.getString(ctx, "slot");
            return equipToSpecificSlot(ctx, target, item, slotId, force);
        } else {
            return autoEquipCuriosItem(ctx, target, item, force);
        }
    }

    private int equipToSpecificSlot(CommandContext<CommandSourceStack> ctx, ServerPlayer target,
                                   ItemStack item, String slotId, boolean force) {
        try {
            Component itemName = item.m_41611_();
            Component playerName = target.m_5446_();
            // The slot's display name comes from a translation key built from its id; for example,
            // slot id ring gives curios.identifier.ring.
            Component slotName = Component.m_237115_("curios.identifier." + slotId);

            // equipToSlot reports success as a boolean. force is passed through to it, and the
            // success message colour also depends on force.
            boolean success = CuriosUtils.AutoEquipCurio.equipToSlot(target, item, slotId, force);

            if (success) {
                Component successMessage;
                if (force) {
                    successMessage = Component.m_237110_("commands.curios.equip.specific_success_force",
                            itemName, playerName, slotName).m_130940_(ChatFormatting.YELLOW);
                } else {
                    successMessage = Component.m_237110_("commands.curios.equip.specific_success",
                            itemName, playerName, slotName).m_130940_(ChatFormatting.GREEN);
                }
                sendSuccess(ctx, successMessage, target);
                return 1;
            } else {
                Component errorMessage = Component.m_237110_("commands.curios.equip.specific_failure",
                        itemName, playerName, slotName).m_130940_(ChatFormatting.RED);
                sendError(ctx, errorMessage, target);
                return 0;
            }
        } catch (Exception e) {
            Component errorMessage = Component.m_237110_("commands.curios.equip.error",
                    Component.m_130674_(e.getMessage())).m_130940_(ChatFormatting.RED);
            sendError(ctx, errorMessage, target);
            return 0;
        }
    }

    private int autoEquipCuriosItem(CommandContext<CommandSourceStack> ctx, ServerPlayer target,
                                   ItemStack item, boolean force) {
        try {
            Component itemName = item.m_41611_();
            Component playerName = target.m_5446_();

            // The result holds the id of the slot that took the item, or is empty when no slot
            // accepted it. That id then names the slot in the success message.
            Optional<String> equippedSlot = CuriosUtils.AutoEquipCurio.autoEquipCurio(item, target, force);

            if (equippedSlot.isPresent()) {
                Component slotName = Component.m_237115_("curios.identifier." + equippedSlot.get());
                Component successMessage;
                if (force) {
                    successMessage = Component.m_237110_("commands.curios.equip.auto_success_force",
                            itemName, playerName, slotName).m_130940_(ChatFormatting.YELLOW);
                } else {
                    successMessage = Component.m_237110_("commands.curios.equip.auto_success",
                            itemName, playerName, slotName).m_130940_(ChatFormatting.GREEN);
                }
                sendSuccess(ctx, successMessage, target);
                return 1;
            } else {
                // The arguments are player then item here, the reverse of the item, player order
                // used by the success messages.
                sendError(ctx, Component.m_237110_("commands.curios.equip.auto_failure",
                        playerName, itemName)
                        .m_130940_(ChatFormatting.RED), target);
                return 0;
            }
        } catch (Exception e) {
            Component errorMessage = Component.m_237110_("commands.curios.equip.auto_error",
                    Component.m_130674_(e.getMessage())).m_130940_(ChatFormatting.RED);
            sendError(ctx, errorMessage, target);
            return 0;
        }
    }
}
