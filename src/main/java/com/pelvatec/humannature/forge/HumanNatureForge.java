/*
 * Bootstraps the mod under NeoForge: the constructor registers config specs, runs shared
 * initialisation, registers items and creative tabs, and adds listeners for tab contents and for
 * network payloads, whose one handler passes server-sent limb data to InjuryModule on the client.
 */
package com.pelvatec.humannature.forge;

import com.pelvatec.humannature.HumanNatureCommon;
import com.pelvatec.humannature.forge.config.ForgeConfig;
import com.pelvatec.humannature.init.ModCreativeTabs;
import com.pelvatec.humannature.init.ModItems;
import com.pelvatec.humannature.modules.injury.InjuryModule;
import com.pelvatec.humannature.network.SyncInjuryPayload;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("humannature")
public class HumanNatureForge {

    /**
     * Calling ForgeConfig.register first also runs ForgeConfig's static initialiser, so every
     * ServerConfig and ClientConfig supplier is assigned before HumanNatureCommon.init and the
     * registrations below.
     */
    public HumanNatureForge(final IEventBus modBus, final ModContainer container) {
        // Register configs
        ForgeConfig.register(container);
        // Set up common systems
        HumanNatureCommon.init();
        // Register items and creative tabs
        ModItems.register(modBus);
        ModCreativeTabs.register(modBus);
        modBus.addListener(ModCreativeTabs::onBuildCreativeModeTabContents);
        // Register the limb sync payload
        modBus.addListener(HumanNatureForge::onRegisterPayloadHandlers);
    }

    /**
     * The client stores the limbs it receives for the local player.
     */
    private static void onRegisterPayloadHandlers(RegisterPayloadHandlersEvent event) {
        // Registered with playToClient, so this handler only runs on the client that receives the
        // payload.
        event.registrar("1").playToClient(SyncInjuryPayload.TYPE, SyncInjuryPayload.STREAM_CODEC,
                (payload, context) -> InjuryModule.setClientLimbs(payload.limbs()));
    }
}
