/*
 * Builds the /cy3 admin curios tree on the server or client dispatcher from a list of command
 * objects, each adding one literal child under curios. The two entry points differ only in the
 * dispatcher and the CommandManager list they pass. A list left empty when the event fires
 * registers nothing.
 */
package org.calnono.chapterofyuusha3.comm.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.List;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;

import org.calnono.chapterofyuusha3.comm.command.admin.curios.CuriosAdminCommand;

/**
 * Builds the /cy3 command tree: /cy3 admin curios &lt;command&gt; ..., where admin needs
 * permission level 2.
 */
public class CY3Command {
    public static void registerServerCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher(), event.getBuildContext(), CommandManager.SERVER_CURIOS_COMMANDS);
    }

    public static void registerClientCommands(RegisterClientCommandsEvent event) {
        register(event.getDispatcher(), event.getBuildContext(), CommandManager.CLIENT_CURIOS_COMMANDS);
    }

    private static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context,
                                 List<CuriosAdminCommand> curiosCommands) {
        // An empty list registers nothing, so an empty client tree never shadows the server one.
        if (curiosCommands.isEmpty()) return;

        // One shared curios node collects every command's literal before the whole tree is
        // registered at once.
        LiteralArgumentBuilder<CommandSourceStack> curios = Commands.m_82127_("curios");
        curiosCommands.forEach(command -> curios.then(command.build(context)));

        // The permission requirement sits on admin, so it gates every curios subcommand below it.
        dispatcher.register(Commands.m_82127_("cy3")
                .then(Commands.m_82127_("admin")
                        .requires(source -> source.m_6761_(2))
                        .then(curios)));
    }
}
