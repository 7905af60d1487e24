// Stand-in for Minecraft's Block (default state and registry holder with its tags).
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    Holder.Reference<Block> holder;
    private BlockState defaultBlockState = new BlockState(this, Map.of());

    public Block() {
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultBlockState;
    }

    /**
     * Null until Blocks registers the block, while Minecraft creates the holder in the
     * constructor.
     */
    public Holder.Reference<Block> builtInRegistryHolder() {
        return holder;
    }

    @Override
    public String toString() {
        return "Block{" + holder.key().location() + "}";
    }
}
