/** Stand-in for Brigadier's CommandContextBuilder. */
package com.mojang.brigadier.context;

import com.mojang.brigadier.*;
import com.mojang.brigadier.tree.CommandNode;
import java.util.*;

public class CommandContextBuilder<S> {
	private final Map<String, ParsedArgument<S, ?>> arguments = new LinkedHashMap<>();
	private final List<ParsedCommandNode<S>> nodes = new ArrayList<>();
	private final CommandDispatcher<S> dispatcher;
	private final CommandNode<S> rootNode;
	private S source;
	private Command<S> command;
	private StringRange range;

	public CommandContextBuilder(CommandDispatcher<S> dispatcher, S source, CommandNode<S> rootNode, int start) {
		this.dispatcher = dispatcher;
		this.source = source;
		this.rootNode = rootNode;
		this.range = StringRange.at(start);
	}

	public S getSource() { return source; }

	public CommandContextBuilder<S> withArgument(String name, ParsedArgument<S, ?> argument) {
		arguments.put(name, argument);
		return this;
	}

	public Map<String, ParsedArgument<S, ?>> getArguments() { return arguments; }

	public CommandContextBuilder<S> withCommand(Command<S> command) { this.command = command; return this; }

	public Command<S> getCommand() { return command; }

	/**
	 * Unlike Brigadier, the node's redirect modifier and fork flag are not kept.
	 */
	public CommandContextBuilder<S> withNode(CommandNode<S> node, StringRange range) {
		nodes.add(new ParsedCommandNode<>(node, range));
		this.range = StringRange.between(Math.min(this.range.getStart(), range.getStart()), Math.max(this.range.getEnd(), range.getEnd()));
		return this;
	}

	public List<ParsedCommandNode<S>> getNodes() { return nodes; }

	public StringRange getRange() { return range; }

	public CommandContextBuilder<S> copy() {
		CommandContextBuilder<S> copy = new CommandContextBuilder<>(dispatcher, source, rootNode, range.getStart());
		copy.command = command;
		copy.range = range;
		copy.arguments.putAll(arguments);
		copy.nodes.addAll(nodes);
		return copy;
	}

	/**
	 * This copies the arguments and nodes, unlike Brigadier, which passes its own, and it builds
	 * no child context.
	 */
	public CommandContext<S> build(String input) {
		return new CommandContext<>(source, input, new LinkedHashMap<>(arguments), command, rootNode, new ArrayList<>(nodes), range);
	}
}
