// Stand-in for Minecraft's CampfireBlock (lit by default).
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends Block {
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public CampfireBlock() {
        // Holds LIT only, while Minecraft adds facing, signal_fire and waterlogged.
        registerDefaultState(new BlockState(this, Map.of(LIT, true)));
    }
}
