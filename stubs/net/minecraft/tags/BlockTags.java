// Stand-in for Minecraft's BlockTags (the block tags the mod reads; members are bound in Blocks).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> CAMPFIRES = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("campfires"));

    private BlockTags() {
    }
}
