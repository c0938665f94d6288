/** Stand-in for Brigadier's CommandSyntaxException. */
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public class CommandSyntaxException extends Exception {
	// the built-in reader/dispatcher errors (Brigadier keeps them in BuiltInExceptions)
	public static final SimpleCommandExceptionType UNKNOWN_COMMAND = simple("Unknown command"),
			UNKNOWN_ARGUMENT = simple("Incorrect argument for command"),
			EXPECTED_SEPARATOR = simple("Expected whitespace to end one argument, but found trailing data"),
			EXPECTED_QUOTE = simple("Expected quote to start a string"), UNCLOSED_QUOTE = simple("Unclosed quoted string");
	public static final DynamicCommandExceptionType INVALID_ESCAPE = dynamic("Invalid escape sequence '%s' in quoted string"), EXPECTED_LITERAL = dynamic("Expected literal %s");

	private final CommandExceptionType type;
	private final Message message;
	private final String input;
	private final int cursor;

	public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, -1); }

	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
		// Stack traces are never filled in here, while Brigadier records them unless
		// ENABLE_COMMAND_STACK_TRACES is off.
		super(message.getString(), null, true, false);
		this.type = type;
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	private static SimpleCommandExceptionType simple(String text) {
		return new SimpleCommandExceptionType(new LiteralMessage(text));
	}

	private static DynamicCommandExceptionType dynamic(String format) {
		return new DynamicCommandExceptionType(arg -> new LiteralMessage(String.format(format, arg)));
	}

	@Override
	public String getMessage() {
		String context = getContext();
		return context == null ? message.getString() : message.getString() + " at position " + cursor + ": " + context;
	}

	public Message getRawMessage() { return message; }

	/** Up to ten characters before the error position, followed by "<--[HERE]". */
	public String getContext() {
		if (input == null || cursor < 0) return null;
		int at = Math.min(input.length(), cursor);
		return (at > 10 ? "..." : "") + input.substring(Math.max(0, at - 10), at) + "<--[HERE]";
	}

	public CommandExceptionType getType() { return type; }

	public String getInput() { return input; }

	public int getCursor() { return cursor; }
}
