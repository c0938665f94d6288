/** Stand-in for Minecraft's CommandSourceStack. */
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	public static final SimpleCommandExceptionType ERROR_NOT_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));
	@Nullable private final Entity entity;
	private final Vec3 position;
	private final ServerLevel level;
	private final int permissionLevel;
	private final MinecraftServer server;
	/** Every message this source was sent (success and failure), in order; an entity source is also sent them (a player sees them in chat). */
	public final List<Component> messages;

	public CommandSourceStack(@Nullable Entity entity, Vec3 position, ServerLevel level, int permissionLevel, MinecraftServer server) {
		this.entity = entity;
		this.position = position;
		this.level = level;
		this.permissionLevel = permissionLevel;
		this.server = server;
		this.messages = new ArrayList<>();
	}

	public boolean m_6761_(int level) { return permissionLevel >= level; } // hasPermission

	@Nullable
	public Entity m_81373_() { return entity; } // getEntity

	public ServerPlayer m_81375_() throws CommandSyntaxException { // getPlayerOrException
		if (entity instanceof ServerPlayer player) return player;
		throw ERROR_NOT_PLAYER.create();
	}

	@Nullable
	public ServerPlayer m_230896_() { return entity instanceof ServerPlayer player ? player : null; } // getPlayer

	public Vec3 m_81371_() { return position; } // getPosition

	public ServerLevel m_81372_() { return level; } // getLevel

	public MinecraftServer m_81377_() { return server; } // getServer

	/**
	 * Ignores allowLogging and always records and sends the message, whereas Minecraft skips
	 * silent or non-accepting sources and, with allowLogging, also tells operators.
	 */
	public void m_288197_(Supplier<Component> message, boolean allowLogging) { m_243053_(message.get()); } // sendSuccess

	/**
	 * No silent or accepts-failure check, unlike Minecraft.
	 */
	public void m_81352_(Component message) { // sendFailure
		m_243053_(Component.m_237119_().m_7220_(message).m_130940_(ChatFormatting.RED));
	}

	public void m_243053_(Component message) { // sendSystemMessage
		messages.add(message);
		if (entity != null) entity.m_213846_(message);
	}
}
