/** Stand-in for Forge's RegisterClientCommandsEvent. */
package net.minecraftforge.client.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.*;
import net.minecraftforge.eventbus.api.Event;

public class RegisterClientCommandsEvent extends Event {
	private final CommandDispatcher<CommandSourceStack> dispatcher;
	private final CommandBuildContext context;

	public RegisterClientCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
		this.dispatcher = dispatcher;
		this.context = context;
	}

	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

	public CommandBuildContext getBuildContext() { return context; }
}
