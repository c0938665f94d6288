package org.calnono.chapterofyuusha3.comm.compat.ftbquests.network;

/**
 * Network handling for FTB Quests. No message is defined yet, so there is nothing to register.
 */
public class FTBQuestsNetHandler {
    public static void init() {
    }
}
