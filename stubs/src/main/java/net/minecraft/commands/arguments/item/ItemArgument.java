/** Stand-in for Minecraft's ItemArgument. */
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemArgument implements ArgumentType<ItemInput> {
	public static final DynamicCommandExceptionType ERROR_UNKNOWN_ITEM = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown item '" + id + "'")),
			ERROR_STACK_TOO_BIG = new DynamicCommandExceptionType(what -> new LiteralMessage("Can't give more than " + what));

	/**
	 * The build context is ignored; Minecraft uses it to look items up.
	 */
	public static ItemArgument m_235279_(CommandBuildContext context) { return new ItemArgument(); } // item

	public static <S> ItemInput m_120963_(CommandContext<S> context, String name) { return context.getArgument(name, ItemInput.class); } // getItem

	/**
	 * Only the item id is read; Minecraft's parser also accepts a {...} tag after the id, which
	 * this stub leaves unread.
	 */
	@Override
	public ItemInput parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		while (reader.canRead() && (StringReader.isAllowedInUnquotedString(reader.peek()) || reader.peek() == ':' || reader.peek() == '/'))
			reader.skip();
		String id = reader.getString().substring(start, reader.getCursor());
		ResourceLocation location = ResourceLocation.m_135820_(id);
		if (location == null || !ForgeRegistries.ITEMS.containsKey(location)) {
			reader.setCursor(start);
			throw ERROR_UNKNOWN_ITEM.createWithContext(reader, id);
		}
		return new ItemInput(ForgeRegistries.ITEMS.getValue(location));
	}

	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		return SharedSuggestionProvider.m_82926_(ForgeRegistries.ITEMS.getValues().stream().map(ForgeRegistries.ITEMS::getKey).toList(), builder);
	}
}
