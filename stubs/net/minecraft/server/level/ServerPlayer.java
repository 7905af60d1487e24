// Stand-in for Minecraft's ServerPlayer (game mode).
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public boolean setGameMode(GameType gameMode) {
        if (this.gameMode == gameMode) {
            return false;
        }
        // Only stores the mode; Minecraft also notifies the client.
        this.gameMode = gameMode;
        return true;
    }
}
