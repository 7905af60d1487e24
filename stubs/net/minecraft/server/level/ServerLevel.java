// Stand-in for Minecraft's ServerLevel (the host advances its time).
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** One tick of game and day time. */
    public void tickTime() {
        gameTime++;
        dayTime++;
    }
}
