package org.calnono.chapterofyuusha3.comm.command;

import java.util.ArrayList;
import java.util.List;

import org.calnono.chapterofyuusha3.comm.command.admin.curios.CuriosAdminCommand;
import org.calnono.chapterofyuusha3.comm.command.admin.curios.CuriosEquipCommand;

/**
 * Collects the command objects that CY3Command puts under /cy3 admin curios.
 */
public class CommandManager {
    public static final List<CuriosAdminCommand> SERVER_CURIOS_COMMANDS = new ArrayList<>();
    public static final List<CuriosAdminCommand> CLIENT_CURIOS_COMMANDS = new ArrayList<>();

    public static void ServerInit() {
        // Filled once, so a second call cannot register the same command twice.
        if (!SERVER_CURIOS_COMMANDS.isEmpty()) return;
        SERVER_CURIOS_COMMANDS.add(new CuriosEquipCommand());
    }

    /**
     * No client command exists yet, so the client list stays empty.
     */
    public static void ClientInit() {
    }
}
