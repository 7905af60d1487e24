// Stand-in for Minecraft's ServerPlayer (stats and game mode; time since rest counts while awake).
package net.minecraft.server.level;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final ServerStatsCounter stats = new ServerStatsCounter();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public ServerStatsCounter getStats() {
        return stats;
    }

    public void awardStat(ResourceLocation stat) {
        stats.increment(this, Stats.CUSTOM.get(stat), 1);
    }

    public void resetStat(Stat<?> stat) {
        stats.setValue(this, stat, 0);
    }

    public boolean setGameMode(GameType gameMode) {
        if (this.gameMode == gameMode) {
            return false;
        }
        this.gameMode = gameMode;
        return true;
    }

    @Override
    public void tick() {
        if (!isSleeping()) {
            awardStat(Stats.TIME_SINCE_REST);
        }
        super.tick();
    }
}
