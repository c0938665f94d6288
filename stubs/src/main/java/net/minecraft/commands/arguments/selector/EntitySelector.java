/** Stand-in for Minecraft's EntitySelector. */
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.concurrent.ThreadLocalRandom;
import javax.annotation.Nullable;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
	@Nullable private final String playerName;
	private final char type; // 's', 'p', 'a' or 'r' for a selector, 0 for a player name

	public EntitySelector(@Nullable String playerName, char type) {
		this.playerName = playerName;
		this.type = type;
	}

	public List<? extends Entity> m_121160_(CommandSourceStack source) { // findEntities
		if (type == 's') return source.m_81373_() == null ? List.of() : List.of(source.m_81373_());
		return m_121166_(source);
	}

	/**
	 * Returns the first entity even when several match; Minecraft's version throws when more than
	 * one is found.
	 */
	public Entity m_121139_(CommandSourceStack source) throws CommandSyntaxException { // findSingleEntity
		List<? extends Entity> found = m_121160_(source);
		if (found.isEmpty()) throw EntityArgument.NO_ENTITIES_FOUND.create();
		return found.get(0);
	}

	public List<ServerPlayer> m_121166_(CommandSourceStack source) { // findPlayers
		if (type == 's') return source.m_230896_() == null ? List.of() : List.of(source.m_230896_());
		if (type == 0) {
			ServerPlayer player = source.m_81377_().m_6846_().m_11255_(playerName);
			return player == null ? List.of() : List.of(player);
		}
		List<ServerPlayer> all = new ArrayList<>(source.m_81377_().m_6846_().m_11314_());
		if (all.isEmpty() || type == 'a') return all;
		if (type == 'r') return List.of(all.get(ThreadLocalRandom.current().nextInt(all.size())));
		Vec3 pos = source.m_81371_(); // 'p': nearest to the source
		return List.of(all.stream().min(Comparator.comparingDouble(p -> pos.m_82531_(p.m_20185_(), p.m_20186_(), p.m_20189_()))).get());
	}

	public ServerPlayer m_121163_(CommandSourceStack source) throws CommandSyntaxException { // findSinglePlayer
		List<ServerPlayer> found = m_121166_(source);
		if (found.size() != 1) throw EntityArgument.NO_PLAYERS_FOUND.create();
		return found.get(0);
	}
}
