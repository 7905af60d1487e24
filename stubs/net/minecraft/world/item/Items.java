// Stand-in for Minecraft's Items (the vanilla items the mod reads).
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    /**
     * Plain Item, not Minecraft's MilkBucketItem; likewise HONEY_BOTTLE.
     */
    public static final Item MILK_BUCKET = register("milk_bucket");
    public static final Item HONEY_BOTTLE = register("honey_bottle");

    private Items() {
    }

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
