package org.calnono.chapterofyuusha3;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.host.*;
import org.calnono.chapterofyuusha3.api.mixin.IPlayer;
import org.junit.jupiter.api.Test;

/** The start as the README gives it: the mod loads with its mixins, writes its config and answers the player's command. */
class StartTest {
    @Test
    void startsWithMixinsConfigAndCommand() throws Exception {
        Host host = Host.start(Files.createTempDirectory(Path.of(""), "game"));

        assertTrue(MixinAgent.ERRORS.isEmpty(), () -> "mixin errors: " + MixinAgent.ERRORS);
        assertInstanceOf(IPlayer.class, host.player);
        String toml = Files.readString(host.gameDir.resolve("config/chapter_of_yuusha_3_core-common.toml"));
        assertTrue(toml.contains("curiosEquipmentRetries = 2"), toml);
        assertEquals("请指定格式: /cy3 admin curios equip <item> [target] [slot] [force]",
                host.chat("/cy3 admin curios equip").stream().map(Component::getString).reduce("", String::concat));
    }
}
