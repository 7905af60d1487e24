/*
 * Turns NeoForge game events into calls on the physiology, injury and temperature module statics.
 * Each handler first narrows the entity to a server-side player and otherwise returns, so client
 * copies of players never change module state; the modules keep their state per player UUID. Death
 * and respawn both reset physiology and clear injuries, covering either path back to life.
 */
package com.pelvatec.humannature.forge.client;

import com.pelvatec.humannature.modules.injury.InjuryModule;
import com.pelvatec.humannature.modules.physiology.PhysiologyEventHandler;
import com.pelvatec.humannature.modules.temperature.TemperatureEventHandler;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Subscribed to the game bus on both sides. Every rule runs on the logical server only, except the
 * break speed change, which both sides apply so that they agree.
 */
@EventBusSubscriber(modid = "humannature")
public class ForgeGameEvents {

    /**
     * Returns the entity as a server-side player, or null for anything else.
     */
    private static Player serverPlayer(Entity entity) {
        // Null both for non-players and for players on the client's level, which every server-only
        // handler relies on.
        return entity instanceof Player player && !player.level().isClientSide() ? player : null;
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = serverPlayer(event.getEntity());
        if (player == null) return;
        // Squared horizontal length avoids a square root; motion (0.2, 0, 0) gives 0.04 and counts
        // as moving, while purely vertical motion does not.
        boolean isMoving = player.getDeltaMovement().horizontalDistanceSqr() > 0;
        PhysiologyEventHandler.onPlayerTick(player, isMoving, player.isSleeping());
        // Counts one recovery tick per player tick, after physiology has run for that tick.
        InjuryModule.tickRecovery(player);
        TemperatureEventHandler.onPlayerTick();
    }

    @SubscribeEvent
    public static void onMobEffectApplicable(MobEffectEvent.Applicable event) {
        Player player = serverPlayer(event.getEntity());
        if (player != null && PhysiologyEventHandler.handleMobEffectApplicable(player, event.getEffectInstance())) {
            // DO_NOT_APPLY stops the effect, and addEffect then returns false.
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        Player player = serverPlayer(event.getEntity());
        if (player != null) PhysiologyEventHandler.handleItemConsumption(player, event.getItem());
    }

    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        Player player = serverPlayer(event.getEntity());
        // The sleep timer is read at wake-up, before it is reset.
        if (player != null) PhysiologyEventHandler.onPlayerWakeUp(player, player.getSleepTimer());
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        Player player = serverPlayer(event.getEntity());
        if (player == null) return;
        PhysiologyEventHandler.onPlayerDeath(player);
        // Clearing here sends a healthy limb sync, so the client sees the fracture vanish at
        // death.
        InjuryModule.clear(player);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = serverPlayer(event.getEntity());
        if (player == null) return;
        PhysiologyEventHandler.onPlayerRespawn(player);
        InjuryModule.clear(player);
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        // Mining is recorded only on the server so it is counted once, while the speed change
        // below runs on both sides so the client's break progress matches the server's.
        if (!player.level().isClientSide()) PhysiologyEventHandler.recordMiningAction(player);
        event.setNewSpeed(PhysiologyEventHandler.modifyBreakSpeed(player, event.getNewSpeed()));
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = serverPlayer(event.getEntity());
        if (player != null) PhysiologyEventHandler.recordAttackAction(player);
    }

    @SubscribeEvent
    public static void onLivingJump(LivingEvent.LivingJumpEvent event) {
        Player player = serverPlayer(event.getEntity());
        if (player != null) PhysiologyEventHandler.recordJumpAction(player);
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        Player player = serverPlayer(event.getEntity());
        // Only fall-tagged sources whose final damage is above zero fracture; generic damage never
        // does, and a fall reduced to zero does not either.
        if (player != null && event.getSource().is(DamageTypeTags.IS_FALL) && event.getNewDamage() > 0) {
            InjuryModule.onFallDamage(player);
        }
    }
}
