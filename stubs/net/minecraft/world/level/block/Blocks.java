// Stand-in for Minecraft's Blocks (the blocks the mod looks for, with their tags).
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;

public final class Blocks {
    public static final Block AIR = register("air", new Block());
    public static final Block STONE = register("stone", new Block());
    public static final Block FIRE = register("fire", new Block());
    public static final Block SOUL_FIRE = register("soul_fire", new Block());
    public static final Block LAVA = register("lava", new Block());
    public static final Block MAGMA_BLOCK = register("magma_block", new Block());
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(), BlockTags.CAMPFIRES);
    public static final Block SOUL_CAMPFIRE = register("soul_campfire", new CampfireBlock(), BlockTags.CAMPFIRES);

    private Blocks() {
    }

    @SafeVarargs
    private static Block register(String name, Block block, TagKey<Block>... tags) {
        block.holder = new Holder.Reference<>(ResourceKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name)), block);
        // Binds only the listed tags, while Minecraft's data packs add more, such as fire and soul
        // fire in the fire tag.
        block.holder.bindTags(List.of(tags));
        return block;
    }
}
