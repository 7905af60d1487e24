/*
 * Loads the mod with its three event subscriber classes into a GameHost, prints what registration
 * produced, then starts a world and drives one player through real game events: sprinting until
 * muscle failure, a poison effect and a fall. It then renders the HUD, presses H to open the
 * diagnostics screen and writes both frames to PNG files. Every step after newWorld needs the
 * world and player it creates, and each step reads state the earlier ones left behind.
 */
package com.pelvatec.humannature.example;

import com.pelvatec.humannature.forge.HumanNatureForge;
import com.pelvatec.humannature.forge.client.ForgeClientGameEvents;
import com.pelvatec.humannature.forge.client.ForgeClientModEvents;
import com.pelvatec.humannature.forge.client.ForgeGameEvents;
import com.pelvatec.humannature.modules.injury.InjuryModule;
import com.pelvatec.humannature.modules.physiology.PhysiologyModule;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import com.mojang.blaze3d.platform.InputConstants;

import host.GameHost;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Loads the mod through the stand-in host in run/, prints what loaded, plays a short scene through
 * real events and writes the HUD and the diagnostics screen to PNG files.
 */
public class ExampleHost {
    public static void main(String[] args) {
        Path run = Path.of("run");
        // Only the listed subscriber classes receive events, so leaving one out silently disables
        // its handlers.
        GameHost host = GameHost.load(run, HumanNatureForge.class,
                List.of(ForgeClientModEvents.class, ForgeGameEvents.class, ForgeClientGameEvents.class));
        // Only the mod's own namespace is printed, out of every registered item.
        BuiltInRegistries.ITEM.keySet().stream().filter(item -> item.getNamespace().equals("humannature"))
                .forEach(item -> System.out.println("Item " + item));
        host.tabContents.forEach((tab, items) -> System.out.println("Tab " + tab + ": " + items));
        host.keyMappings.forEach(key -> System.out.println("Key mapping " + key.getName() + " (" + key.getCategory() + ")"));
        host.guiLayers.forEach(layer -> System.out.println("GUI layer " + layer.name()));
        PayloadRegistrar.TO_CLIENT.keySet().forEach(id -> System.out.println("Payload " + id));

        // host.player is usable only once this world exists.
        host.newWorld("example");
        host.configFiles.forEach(file -> System.out.println("Config file " + file.toAbsolutePath()));
        UUID id = host.player.getUUID();

        host.player.setSprinting(true);
        int ticks = 0;
        // Ends only when PhysiologyModule reports muscle failure; nothing else stops the loop.
        while (!PhysiologyModule.isMuscleFailure(id)) {
            // Set again before every tick because ForgeGameEvents counts the player as moving only
            // while horizontal motion is non-zero.
            host.player.setDeltaMovement(0.2, 0, 0);
            host.tick();
            ticks++;
        }
        // Stamina is shown as 100 minus the exertion score, the same figure the diagnostics screen
        // draws.
        System.out.printf("Sprinted %d ticks: stamina %.0f%%, muscle failure, sprinting %s, attack speed %.2f, jump strength %.2f%n",
                ticks, 100 - PhysiologyModule.getExertionScore(id), host.player.isSprinting(),
                host.player.getAttribute(Attributes.ATTACK_SPEED).getValue(), host.player.getAttribute(Attributes.JUMP_STRENGTH).getValue());

        // addEffect returns false when ForgeGameEvents.onMobEffectApplicable marks the effect
        // DO_NOT_APPLY, so the printed flags show which way the physiology handler decided.
        boolean applied = host.player.addEffect(new MobEffectInstance(MobEffects.POISON, 400, 0));
        System.out.printf("Poison effect: applied %s, has poison %s, toxin buildup %.1f%%%n",
                applied, host.player.hasEffect(MobEffects.POISON), PhysiologyModule.getToxinBuildup(id));

        // Fall damage with a non-zero final amount fractures both legs on the server, and the sync
        // sends them to the client copy printed here.
        host.player.hurt(host.level.damageSources().fall(), 4.0F);
        System.out.println("Fall: client limbs " + Arrays.toString(InjuryModule.getClientLimbs()) + " (head, body, arms, legs)");

        System.out.println("HUD written to " + host.render(0, 0).writePng(run.resolve("hud.png")).toAbsolutePath());
        // The click is only queued; the following tick lets ForgeClientGameEvents.onClientTick
        // consume it and open the screen, which happens only while no other screen is open.
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(InputConstants.KEY_H));
        host.tick();
        // Rendered after the tick so the frame holds the new screen and its drawn texts.
        GameHost.Frame screen = host.render(0, 0);
        System.out.println("Key H opened " + host.minecraft.screen.getTitle().getString() + ":");
        screen.texts().forEach(text -> System.out.println("  " + text));
        System.out.println("Screen written to " + screen.writePng(run.resolve("diagnostics.png")).toAbsolutePath());
        host.level.playedSounds.forEach(sound -> System.out.println("Sound " + sound));
    }
}
