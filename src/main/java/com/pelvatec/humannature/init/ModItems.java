/*
 * Declares five splint items in a deferred register for the humannature namespace, each a plain
 * Item with default properties. The register method attaches that register to the mod event bus,
 * and the suppliers run and the holders get their items only after that.
 */
package com.pelvatec.humannature.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, "humannature");

    /**
     * The supplier is kept, not called, until item registration, and the holder has no item before
     * then. Callers should keep the holder and read its value later rather than reading it at
     * class load.
     */
    public static final DeferredHolder<Item, Item> WOODEN_SPLINT = ITEMS.register("wooden_splint", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> REINFORCED_SPLINT = ITEMS.register("reinforced_splint", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> GOLDEN_SPLINT = ITEMS.register("golden_splint", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> DIAMOND_SPLINT = ITEMS.register("diamond_splint", () -> new Item(new Item.Properties()));
    public static final DeferredHolder<Item, Item> NETHERITE_SPLINT = ITEMS.register("netherite_splint", () -> new Item(new Item.Properties()));

    /**
     * Call with the mod event bus before registries fire, or the items are never created.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
