/*
 * Base for the subcommands under /cy3 admin curios. Each subclass passes its literal name to the
 * constructor and fills that node in buildCuriosCommand, and build joins the two for CY3Command.
 * Helpers supply the shared target and slot arguments and item suggestions limited to curios.
 * Messaging goes to the command source and, for a different non-null target, to that target as
 * well.
 */
package org.calnono.chapterofyuusha3.comm.command.admin.curios;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Base of the commands under /cy3 admin curios. Each subclass fills the node named after it.
 */
public abstract class CuriosAdminCommand {
    /**
     * Literal name of this command under curios, fixed at construction.
     */
    private final String name;

    protected CuriosAdminCommand(String name) {
        this.name = name;
    }

    /**
     * Adds the arguments and executors of this command to curiosNode, the literal named name.
     */
    protected abstract void buildCuriosCommand(LiteralArgumentBuilder<CommandSourceStack> curiosNode,
                                               CommandBuildContext context);

    /**
     * Creates a fresh literal on each call, so repeated builds give separate nodes rather than one
     * shared node.
     */
    public LiteralArgumentBuilder<CommandSourceStack> build(CommandBuildContext context) {
        LiteralArgumentBuilder<CommandSourceStack> node = Commands.m_82127_(name);
        buildCuriosCommand(node, context);
        return node;
    }

    /**
     * This overload reports only to the command source.
     */
    protected void sendError(CommandContext<CommandSourceStack> ctx, Component message) {
        ctx.getSource().m_81352_(message);
    }

    /**
     * The target is told too, unless the target is the one who ran the command.
     */
    protected void sendError(CommandContext<CommandSourceStack> ctx, Component message, ServerPlayer target) {
        sendError(ctx, message);
        // A null target only sends the message to the source.
        if (target != null && target != ctx.getSource().m_81373_()) target.m_213846_(message);
    }

    protected void sendSuccess(CommandContext<CommandSourceStack> ctx, Component message, ServerPlayer target) {
        // The message is handed over through a supplier, so the source and the target receive the
        // same Component instance.
        ctx.getSource().m_288197_(() -> message, true);
        if (target != null && target != ctx.getSource().m_81373_()) target.m_213846_(message);
    }

    /**
     * Suggests the ids of the items that have curio data.
     */
    protected CompletableFuture<Suggestions> filterCuriosItems(CommandContext<CommandSourceStack> ctx,
                                                               SuggestionsBuilder builder) {
        // Makes a single-item stack of every registered item and keeps those for which Curios
        // returns curio data. It then suggests their registry ids, scanning the whole registry on
        // each suggestion request.
        return SharedSuggestionProvider.m_82957_(ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> CuriosApi.getCurio(new ItemStack(item)).isPresent())
                .map(ForgeRegistries.ITEMS::getKey), builder);
    }

    protected RequiredArgumentBuilder<CommandSourceStack, EntitySelector> getTargetPlayerArgument() {
        // getSlotIds reads this argument back by the name target, so the two names must stay in
        // step.
        return Commands.m_82129_("target", EntityArgument.m_91466_());
    }

    /**
     * Suggests the curios slot ids of the chosen target.
     */
    protected RequiredArgumentBuilder<CommandSourceStack, String> getSlotArgument() {
        // Slot ids are a single word. Their suggestions read the target argument, so slot must be
        // placed after target in a command.
        return Commands.m_82129_("slot", StringArgumentType.word())
                .suggests((ctx, builder) -> SharedSuggestionProvider.m_82970_(getSlotIds(ctx), builder));
    }

    /**
     * Resolves the target already typed and returns the slot identifiers of its curios inventory.
     * A player without one gives an empty set.
     */
    private static Set<String> getSlotIds(CommandContext<CommandSourceStack> ctx) {
        try {
            ServerPlayer target = EntityArgument.m_91474_(ctx, "target");
            return CuriosApi.getCuriosInventory(target).resolve()
                    .map(handler -> handler.getCurios().keySet())
                    .orElse(Collections.emptySet());
        } catch (Exception e) {
            // An unresolved target only leaves the suggestions empty.
            return Collections.emptySet();
        }
    }
}
