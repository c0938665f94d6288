/** Stand-in for Brigadier's CommandDispatcher. */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root;

	public CommandDispatcher() { this(new RootCommandNode<>()); }

	public CommandDispatcher(RootCommandNode<S> root) { this.root = root; }

	public RootCommandNode<S> getRoot() { return root; }

	/**
	 * Returns whatever node the root holds under that name, which may not be the built node;
	 * Brigadier returns the built node.
	 */
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return (LiteralCommandNode<S>) root.getChild(node.getName());
	}

	public int execute(String input, S source) throws CommandSyntaxException { return execute(parse(input, source)); }

	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		StringReader reader = parse.getReader();
		if (reader.canRead()) {
			if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
			if (parse.getContext().getRange().isEmpty()) throw CommandSyntaxException.UNKNOWN_COMMAND.createWithContext(reader);
			throw CommandSyntaxException.UNKNOWN_ARGUMENT.createWithContext(reader);
		}
		CommandContext<S> context = parse.getContext().build(reader.getString());
		if (context.getCommand() == null) throw CommandSyntaxException.UNKNOWN_COMMAND.createWithContext(reader);
		// Runs this one command; Brigadier's redirects, forks and result consumers are not
		// handled.
		return context.getCommand().run(context);
	}

	public ParseResults<S> parse(String command, S source) { return parse(new StringReader(command), source); }

	public ParseResults<S> parse(StringReader command, S source) {
		return parseNodes(root, command, new CommandContextBuilder<>(this, source, root, command.getCursor()));
	}

	private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContextBuilder<S> contextSoFar) {
		S source = contextSoFar.getSource();
		Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
		List<ParseResults<S>> potentials = new ArrayList<>();
		for (CommandNode<S> child : node.getRelevantNodes(original)) {
			if (!child.canUse(source)) continue;
			CommandContextBuilder<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(original);
			// Unlike Brigadier, a RuntimeException from a node's parse is not wrapped as a syntax
			// error.
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ' ')
					throw CommandSyntaxException.EXPECTED_SEPARATOR.createWithContext(reader);
			} catch (CommandSyntaxException e) {
				errors.put(child, e);
				continue;
			}
			context.withCommand(child.getCommand());
			if (reader.canRead(2)) {
				reader.skip();
				potentials.add(parseNodes(child, reader, context));
			} else {
				potentials.add(new ParseResults<>(context, reader, Map.of()));
			}
		}
		if (!potentials.isEmpty()) {
			// prefer a parse that used the whole input, then one without errors
			potentials.sort(Comparator.comparing((ParseResults<S> p) -> p.getReader().canRead())
					.thenComparing(p -> !p.getExceptions().isEmpty()));
			return potentials.get(0);
		}
		return new ParseResults<>(contextSoFar, original, errors);
	}

	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
		return getCompletionSuggestions(parse, parse.getReader().getTotalLength());
	}

	/** Completions for the word under the cursor, from the children of the last node finished before it. */
	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse, int cursor) {
		CommandContextBuilder<S> context = parse.getContext();
		CommandNode<S> parent = root;
		int start = context.getRange().getStart();
		for (ParsedCommandNode<S> parsed : context.getNodes()) {
			if (parsed.getRange().getEnd() >= cursor) {
				start = parsed.getRange().getStart();
				break;
			}
			parent = parsed.getNode();
			start = parsed.getRange().getEnd() + 1;
		}
		String input = parse.getReader().getString().substring(0, cursor);
		if (start > cursor) return Suggestions.empty();
		CommandContext<S> built = context.build(input);
		List<Suggestions> all = new ArrayList<>();
		for (CommandNode<S> child : parent.getChildren()) {
			if (!child.canUse(context.getSource())) continue;
			try {
				// Joins each future in turn, where Brigadier combines them without blocking.
				all.add(child.listSuggestions(built, new SuggestionsBuilder(input, start)).join());
			} catch (CommandSyntaxException ignored) {
			}
		}
		return CompletableFuture.completedFuture(Suggestions.merge(input, all));
	}
}
