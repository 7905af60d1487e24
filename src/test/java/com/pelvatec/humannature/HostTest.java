package com.pelvatec.humannature;

import com.pelvatec.humannature.forge.HumanNatureForge;
import com.pelvatec.humannature.forge.client.ForgeClientGameEvents;
import com.pelvatec.humannature.forge.client.ForgeClientModEvents;
import com.pelvatec.humannature.forge.client.ForgeGameEvents;
import com.pelvatec.humannature.modules.physiology.PhysiologyModule;
import com.pelvatec.humannature.modules.physiology.PlayerPhysiologyData;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import host.GameHost;
import net.minecraft.server.level.ServerPlayer;

/**
 * The mod loaded once through the host, as the game does; each test starts its own world.
 */
abstract class HostTest {
    static final GameHost host = GameHost.load(Path.of("target", "test-run"), HumanNatureForge.class,
            List.of(ForgeClientModEvents.class, ForgeGameEvents.class, ForgeClientGameEvents.class));
    private static int worlds;
    /** The server config file of the current world. */
    static Path serverConfig;

    /** Starts a new world whose server config file holds the given TOML, and returns its player. */
    static ServerPlayer world(String serverToml) throws IOException {
        String name = "world" + ++worlds;
        serverConfig = host.serverConfigFolder(name).resolve("humannature-server.toml");
        Files.createDirectories(serverConfig.getParent());
        Files.writeString(serverConfig, serverToml);
        host.newWorld(name);
        return host.player;
    }

    static PlayerPhysiologyData data() {
        return PhysiologyModule.getOrCreatePhysiologyData(host.player.getUUID());
    }

    /** Ticks while the player moves with the given horizontal motion. */
    static void move(double x, int ticks) {
        for (int i = 0; i < ticks; i++) {
            host.player.setDeltaMovement(x, 0, 0);
            host.tick();
        }
    }
}
