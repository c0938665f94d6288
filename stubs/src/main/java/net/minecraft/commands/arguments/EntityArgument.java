/** Stand-in for Minecraft's EntityArgument. */
package net.minecraft.commands.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.*;
import net.minecraft.commands.arguments.selector.EntitySelector;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntitySelector> {
	public static final SimpleCommandExceptionType ERROR_NOT_SINGLE = message("Only one entity is allowed, but the provided selector allows more than one"),
			NO_ENTITIES_FOUND = message("No entity was found"), NO_PLAYERS_FOUND = message("No player was found"),
			ERROR_INVALID_NAME = message("Invalid name or UUID"), ERROR_SELECTOR_ARGUMENTS = message("Selector arguments are not supported here");
	public static final DynamicCommandExceptionType ERROR_UNKNOWN_SELECTOR = new DynamicCommandExceptionType(t -> new LiteralMessage("Unknown selector type '" + t + "'"));
	private final boolean single, playersOnly;

	private EntityArgument(boolean single, boolean playersOnly) {
		this.single = single;
		this.playersOnly = playersOnly;
	}

	private static SimpleCommandExceptionType message(String text) { return new SimpleCommandExceptionType(new LiteralMessage(text)); }

	public static EntityArgument m_91449_() { return new EntityArgument(true, false); } // entity

	public static EntityArgument m_91466_() { return new EntityArgument(true, true); } // player

	public static EntityArgument m_91470_() { return new EntityArgument(false, true); } // players

	public static Entity m_91452_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getEntity
		return ctx.getArgument(name, EntitySelector.class).m_121139_(ctx.getSource());
	}

	public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getPlayer
		return ctx.getArgument(name, EntitySelector.class).m_121163_(ctx.getSource());
	}

	public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> ctx, String name) throws CommandSyntaxException { // getPlayers
		List<ServerPlayer> players = ctx.getArgument(name, EntitySelector.class).m_121166_(ctx.getSource());
		if (players.isEmpty()) throw NO_PLAYERS_FOUND.create();
		return players;
	}

	@Override
	public EntitySelector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (reader.canRead() && reader.peek() == '@') {
			reader.skip();
			char type = reader.canRead() ? reader.read() : ' ';
			// Only @s, @p, @a and @r pass here, while Minecraft also accepts @e and lets
			// player-only arguments reject it.
			if ("spar".indexOf(type) < 0) {
				reader.setCursor(start);
				throw ERROR_UNKNOWN_SELECTOR.createWithContext(reader, "@" + type);
			}
			// Any bracket fails here, whereas Minecraft parses selector arguments.
			if (reader.canRead() && reader.peek() == '[') throw ERROR_SELECTOR_ARGUMENTS.createWithContext(reader);
			if (single && type == 'a') {
				reader.setCursor(start);
				throw ERROR_NOT_SINGLE.createWithContext(reader);
			}
			return new EntitySelector(null, type);
		}
		while (reader.canRead() && reader.peek() != ' ') reader.skip();
		// The name ends only at a space, while Minecraft's readString also stops at other
		// characters outside names and can take quoted text.
		String name = reader.getString().substring(start, reader.getCursor());
		// No UUID form is tried, unlike Minecraft, which accepts a UUID before checking the
		// length.
		if (name.isEmpty() || name.length() > 16) {
			reader.setCursor(start);
			throw ERROR_INVALID_NAME.createWithContext(reader);
		}
		return new EntitySelector(name, (char) 0);
	}

	/** The selectors and, for a command source, the online player names. */
	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		List<String> options = new ArrayList<>(single ? List.of("@p", "@r", "@s") : List.of("@a", "@p", "@r", "@s"));
		if (context.getSource() instanceof CommandSourceStack source && source.m_81377_() != null)
			source.m_81377_().m_6846_().m_11314_().forEach(p -> options.add(p.m_7755_().getString()));
		return SharedSuggestionProvider.m_82970_(options, builder);
	}
}
