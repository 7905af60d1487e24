// Stand-in for Minecraft's FluidState (empty, or water flowing along a given vector).
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState(null);

    private final Vec3 flow;

    /** Water whose current flows along the given vector (Vec3.ZERO for still water). */
    public FluidState(Vec3 flow) {
        this.flow = flow;
    }

    public boolean isEmpty() {
        return flow == null;
    }

    public Vec3 getFlow(Level level, BlockPos pos) {
        return flow == null ? Vec3.ZERO : flow;
    }
}
