package com.pelvatec.humannature.forge.client;

import com.pelvatec.humannature.client.ModKeyMappings;
import com.pelvatec.humannature.client.StaminaHudOverlay;
import com.pelvatec.humannature.client.ToxinHudOverlay;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Loaded only on the physical client and subscribed to the mod bus, where the key mapping and GUI
 * layer registration events fire.
 */
@EventBusSubscriber(modid = "humannature", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ForgeClientModEvents {

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ModKeyMappings.OPEN_DIAGNOSTICS);
    }

    /**
     * The stamina arc draws above the crosshair and the toxin bar above the hotbar.
     */
    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAbove(VanillaGuiLayers.CROSSHAIR, ResourceLocation.fromNamespaceAndPath("humannature", "stamina_arc"),
                (guiGraphics, deltaTracker) -> StaminaHudOverlay.render(guiGraphics, deltaTracker.getGameTimeDeltaPartialTick(true)));
        event.registerAbove(VanillaGuiLayers.HOTBAR, ResourceLocation.fromNamespaceAndPath("humannature", "toxin_bar"),
                (guiGraphics, deltaTracker) -> ToxinHudOverlay.render(guiGraphics, deltaTracker.getGameTimeDeltaPartialTick(true)));
    }
}
