package com.pelvatec.humannature.forge.client;

import com.pelvatec.humannature.client.ModKeyMappings;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

/**
 * Loaded only on the physical client and subscribed to the mod bus, where the key mapping
 * registration event fires.
 */
@EventBusSubscriber(modid = "humannature", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ForgeClientModEvents {

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ModKeyMappings.OPEN_DIAGNOSTICS);
    }
}
