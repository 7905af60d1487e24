package com.pelvatec.humannature.forge.client;

import com.pelvatec.humannature.client.ModKeyMappings;
import com.pelvatec.humannature.client.gui.BodyDiagnosticsScreen;
import com.pelvatec.humannature.client.gui.DiagnosticTabButton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;

/**
 * Loaded only on the physical client and subscribed to the game bus: key H and the inventory tab
 * open the Body Diagnostics screen.
 */
@EventBusSubscriber(modid = "humannature", value = Dist.CLIENT)
public class ForgeClientGameEvents {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        while (ModKeyMappings.OPEN_DIAGNOSTICS.consumeClick()) {
            if (mc.player != null && mc.screen == null) {
                mc.setScreen(new BodyDiagnosticsScreen());
            }
        }
    }

    /**
     * Adds the inactive tab at the inventory panel's right edge.
     */
    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof InventoryScreen inventory) {
            event.addListener(new DiagnosticTabButton(inventory.getGuiLeft() + inventory.getXSize(), inventory.getGuiTop(),
                    button -> Minecraft.getInstance().setScreen(new BodyDiagnosticsScreen())));
        }
    }
}
