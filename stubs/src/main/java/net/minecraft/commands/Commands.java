/** Stand-in for Minecraft's Commands. */
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
	public enum CommandSelection { ALL, DEDICATED, INTEGRATED }

	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	/** Builds the tree: the vanilla commands are not stood in for, so it holds what RegisterCommandsEvent listeners add. */
	public Commands(CommandSelection selection, CommandBuildContext context) {
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher, selection, context));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { // literal
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { // argument
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> m_82094_() { return dispatcher; } // getDispatcher

	/** performPrefixedCommand: runs a command line (a leading '/' is dropped); errors go to the source, result 0. */
	public int m_230957_(CommandSourceStack source, String command) {
		if (command.startsWith("/")) command = command.substring(1);
		try {
			return dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(e.getRawMessage() instanceof Component c ? c : Component.m_237113_(e.getRawMessage().getString()));
			if (e.getContext() != null) source.m_81352_(Component.m_237113_(e.getContext()));
			return 0;
		} catch (RuntimeException e) {
			source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command: " + e.getMessage()));
			return 0;
		}
	}
}
