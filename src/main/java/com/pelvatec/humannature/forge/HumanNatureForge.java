package com.pelvatec.humannature.forge;

import com.pelvatec.humannature.HumanNatureCommon;
import com.pelvatec.humannature.forge.config.ForgeConfig;
import com.pelvatec.humannature.init.ModCreativeTabs;
import com.pelvatec.humannature.init.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod("humannature")
public class HumanNatureForge {

    /**
     * Config goes first: touching ForgeConfig runs its static block, which assigns the
     * ServerConfig and ClientConfig suppliers before common init and item registration run.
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
    }
}
