/*
 * Registers a creative-mode tab that lists the five splint items, and separately adds the same
 * five items to the vanilla tools and utilities tab. The tab is declared through a deferred
 * register, which takes effect only once register attaches it to an event bus.
 * onBuildCreativeModeTabContents is a standalone handler, so it only runs if something subscribes
 * it to the creative tab contents event.
 */
package com.pelvatec.humannature.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    /**
     * Entries are queued under the humannature namespace, and nothing is created until register
     * hooks this into a bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "humannature");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> HUMAN_NATURE_TAB =
            CREATIVE_MODE_TABS.register("human_nature_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.humannature"))
                    .icon(() -> new ItemStack(ModItems.REINFORCED_SPLINT.get()))
                    .displayItems((parameters, output) -> {
                        // The order of these calls sets the order in which the splints appear in
                        // the tab.
                        output.accept(ModItems.WOODEN_SPLINT.get());
                        output.accept(ModItems.REINFORCED_SPLINT.get());
                        output.accept(ModItems.GOLDEN_SPLINT.get());
                        output.accept(ModItems.DIAMOND_SPLINT.get());
                        output.accept(ModItems.NETHERITE_SPLINT.get());
                    })
                    .build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }

    public static void onBuildCreativeModeTabContents(BuildCreativeModeTabContentsEvent event) {
        // Only the tools and utilities tab gets the splints; events for every other tab pass
        // through untouched.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModItems.WOODEN_SPLINT.get());
            event.accept(ModItems.REINFORCED_SPLINT.get());
            event.accept(ModItems.GOLDEN_SPLINT.get());
            event.accept(ModItems.DIAMOND_SPLINT.get());
            event.accept(ModItems.NETHERITE_SPLINT.get());
        }
    }
}
