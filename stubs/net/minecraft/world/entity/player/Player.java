// Stand-in for Minecraft's Player (game mode, sleep timer, waking posts PlayerWakeUpEvent).
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

public class Player extends LivingEntity {
    protected GameType gameMode = GameType.SURVIVAL;
    private int sleepCounter;

    public Player(Level level) {
        super(level);
    }

    public boolean isCreative() {
        return gameMode == GameType.CREATIVE;
    }

    public boolean isSpectator() {
        return gameMode == GameType.SPECTATOR;
    }

    public int getSleepTimer() {
        return sleepCounter;
    }

    /** A sleeper has slept long enough to skip the night after 100 ticks. */
    public boolean isSleepingLongEnough() {
        return isSleeping() && sleepCounter >= 100;
    }

    @Override
    public void startSleeping(BlockPos pos) {
        super.startSleeping(pos);
        sleepCounter = 0;
    }

    public void stopSleepInBed(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
        NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(this, wakeImmediately, updateLevelForSleepingPlayers));
        stopSleeping();
        sleepCounter = wakeImmediately ? 0 : 100;
    }

    @Override
    public void tick() {
        // Unlike Minecraft, a server-side sleeper isn't woken at day, and an awake timer stays put
        // rather than counting to 110 and then resetting.
        if (isSleeping()) {
            sleepCounter = Math.min(100, sleepCounter + 1);
        }
        super.tick();
    }
}
