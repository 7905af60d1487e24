/*
 * Drives the physiology module through the game host and checks one behaviour per test. The
 * behaviours are exertion from sprinting, swimming against a current, mining and jumping, up to
 * muscle failure with its attack and jump penalties; swim cramps; sleep-deprivation blinks and the
 * reset from sleep; poison turned into a toxin gauge with delayed decay and drink cures; and the
 * cases the module must leave alone. Each test starts a fresh world from a config text and
 * advances it with move, host ticks or events posted straight on the NeoForge bus. It then reads
 * state through data() or through PhysiologyModule's static getters keyed by the player's UUID.
 */
package com.pelvatec.humannature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvatec.humannature.modules.physiology.PhysiologyModule;
import com.pelvatec.humannature.modules.physiology.ToxinType;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

class PhysiologyTest extends HostTest {

    private static double attackSpeed() {
        return host.player.getAttribute(Attributes.ATTACK_SPEED).getValue();
    }

    private static double jumpStrength() {
        return host.player.getAttribute(Attributes.JUMP_STRENGTH).getValue();
    }

    private static void drink(Item item) {
        // Posts a finished-use event directly, with zero remaining duration and the same item as
        // result, so the module reacts as if the drink had been consumed.
        NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(host.player, new ItemStack(item), 0, new ItemStack(item)));
    }

    /**
     * Returns addEffect's result; while the module is active the tests expect false, because the
     * poison goes into the toxin gauge instead of being applied.
     */
    private static boolean poison(int duration, int amplifier) {
        return host.player.addEffect(new MobEffectInstance(MobEffects.POISON, duration, amplifier));
    }

    @Test
    void sprintingToFailureLowersAttackSpeedByThePenaltyAndRestRecovers() throws Exception {
        ServerPlayer player = world("[physiology]\nexertionAttackSpeedPenalty = 0.2\n");
        player.setSprinting(true);
        int ticks = 0;
        // The 2000-tick cap stops the loop if failure never comes; failure is expected near tick
        // 1250.
        while (!data().isMuscleFailure() && ticks < 2000) {
            move(0.2, 1);
            ticks++;
        }
        assertEquals(1250, ticks, 2);
        assertFalse(player.isSprinting());
        // The config's 0.2 penalty takes a fifth off the default attack speed of 4.0, giving 4.0 ×
        // 0.8 = 3.2, and a jump strength of zero blocks jumping.
        assertEquals(3.2, attackSpeed(), 1e-9);
        assertEquals(0.0, jumpStrength());

        // Seventy ticks standing still clear the failure and the whole exertion score, which
        // brings back the defaults of 4.0 and 0.42.
        move(0, 70);
        assertFalse(data().isMuscleFailure());
        assertEquals(0f, data().getExertionScore());
        assertEquals(4.0, attackSpeed());
        assertEquals(0.42, jumpStrength());
    }

    @Test
    void swimmingAgainstACurrentTires() throws Exception {
        world("");
        // The water flows along +x, so moving with it costs nothing, while ten ticks against it
        // build 5.5 exertion, or 0.55 per tick.
        host.level.setFluidState(BlockPos.containing(0, 0, 0), new FluidState(new Vec3(0.5, 0, 0)));
        move(0.1, 10);
        assertEquals(0f, data().getExertionScore());
        move(-0.1, 10);
        assertEquals(5.5f, data().getExertionScore(), 1e-3);
    }

    @Test
    void swimmingPastTheThresholdCrampsUntilRestAshore() throws Exception {
        ServerPlayer player = world("");
        host.level.setFluidState(BlockPos.containing(0, 0, 0), new FluidState(Vec3.ZERO));
        // The cramp starts on the 600th swimming tick, and after that a 0.1 push yields only 0.06
        // of x speed.
        move(0.1, 599);
        assertFalse(data().isSwimmingCramped());
        move(0.1, 1);
        assertTrue(data().isSwimmingCramped());
        assertEquals(0.06, player.getDeltaMovement().x, 1e-9);

        // Out of the water the cramp lasts through 59 still ticks and clears on the 60th.
        host.level.setFluidState(BlockPos.containing(0, 0, 0), FluidState.EMPTY);
        move(0, 59);
        assertTrue(data().isSwimmingCramped());
        move(0, 1);
        assertFalse(data().isSwimmingCramped());
    }

    @Test
    void stayingAwakeBringsBlinksWithCooldownAndAFullSleepResetsFatigue() throws Exception {
        ServerPlayer player = world("[physiology]\nsleepDeprivationFullFatigueTicks = 100\n");
        // With full fatigue set at 100 awake ticks, the first blink (darkness plus a heartbeat
        // sound) comes on tick 80.
        move(0.1, 79);
        assertFalse(player.hasEffect(MobEffects.DARKNESS));
        move(0.1, 1);
        assertTrue(player.hasEffect(MobEffects.DARKNESS));
        assertTrue(host.level.playedSounds.stream().anyMatch(s -> s.startsWith("minecraft:entity.warden.heartbeat")));
        // The blink lasts 30 ticks and ends on tick 110, and the cooldown keeps the next 200 ticks
        // free of blinks.
        move(0.1, 29);
        assertTrue(player.hasEffect(MobEffects.DARKNESS));
        move(0.1, 1);
        assertFalse(player.hasEffect(MobEffects.DARKNESS));
        move(0.1, 200);
        assertFalse(player.hasEffect(MobEffects.DARKNESS), "blinks wait for their cooldown");

        // A hundred ticks in bed let the host skip the night and wake the player, which sets the
        // awake counter back to zero.
        player.startSleeping(player.blockPosition());
        move(0, 100);
        assertFalse(player.isSleeping());
        assertEquals(0, PhysiologyModule.getAwakeTicks(player.getUUID()));
    }

    @Test
    void leavingBedEarlyAtNightKeepsFatigue() throws Exception {
        ServerPlayer player = world("");
        move(0, 150);
        // At day time 18000, twenty ticks in bed followed by leaving keeps the 150 awake ticks:
        // there is no reset, and the time in bed is not added.
        host.level.setDayTime(18000);
        player.startSleeping(player.blockPosition());
        move(0, 20);
        player.stopSleepInBed(true, true);
        assertEquals(150, PhysiologyModule.getAwakeTicks(player.getUUID()));
    }

    @Test
    void poisonBecomesBuildupAndEruptsAtOneHundred() throws Exception {
        ServerPlayer player = world("");
        // Poison for 400 ticks at amplifier 0 is refused and adds 30 to the gauge, and at
        // amplifier 1 it adds 60 more, reaching 90.
        assertFalse(poison(400, 0));
        assertFalse(player.hasEffect(MobEffects.POISON));
        assertEquals(30f, data().getToxinBuildup(), 1e-3);
        assertEquals(ToxinType.POISON, data().getLastToxinType());

        assertFalse(poison(400, 1));
        assertEquals(90f, data().getToxinBuildup(), 1e-3);
        // This dose passes 100, so the gauge empties and the player gets poison for 400 ticks at
        // amplifier 1.
        assertFalse(poison(100, 0));
        MobEffectInstance erupted = player.getEffect(MobEffects.POISON);
        assertEquals(400, erupted.getDuration());
        assertEquals(1, erupted.getAmplifier());
        assertEquals(0f, data().getToxinBuildup());
    }

    @Test
    void decayWaitsItsDelayAndRunsFasterNearHeatOrCrouchingStill() throws Exception {
        float[] left = new float[4];
        for (int setup = 0; setup < 4; setup++) {
            ServerPlayer player = world("");
            // The setups are 0 plain, 1 a lit campfire two blocks away, 2 the same campfire unlit,
            // and 3 crouching still.
            if (setup == 1) host.level.setBlockAndUpdate(new BlockPos(2, 1, 0), Blocks.CAMPFIRE.defaultBlockState());
            if (setup == 2) host.level.setBlockAndUpdate(new BlockPos(2, 1, 0), Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false));
            if (setup == 3) player.setShiftKeyDown(true);
            poison(400, 0);
            move(0, 79);
            assertEquals(30f, data().getToxinBuildup(), 1e-4, "no decay before the delay");
            // Decay runs from tick 80 for 11 ticks: 0.1 per tick leaves 28.9, and heat or
            // crouching, at 0.3 per tick, leaves 26.7.
            move(0, 11);
            left[setup] = data().getToxinBuildup();
        }
        assertEquals(30f - 11 * 0.1f, left[0], 1e-3);
        assertEquals(30f - 11 * 0.3f, left[1], 1e-3);
        assertEquals(left[0], left[2], 1e-4, "an unlit campfire is no heat");
        assertEquals(left[1], left[3], 1e-4);
    }

    @Test
    void milkClearsAndHoneyHalvesOnlyAPositiveGauge() throws Exception {
        ServerPlayer player = world("");
        // Honey on an empty gauge does nothing, not even a sound; on a gauge of 30 it halves it to
        // 15, and milk then clears both the gauge and the toxin type.
        drink(Items.HONEY_BOTTLE);
        assertTrue(host.level.playedSounds.isEmpty());
        poison(400, 0);
        drink(Items.HONEY_BOTTLE);
        assertEquals(15f, data().getToxinBuildup(), 1e-3);
        drink(Items.MILK_BUCKET);
        assertEquals(0f, data().getToxinBuildup());
        assertEquals(ToxinType.NONE, data().getLastToxinType());
    }

    @Test
    void miningCountsOncePerTickFailsAtTheLimitAndBreaksSlower() throws Exception {
        ServerPlayer player = world("");
        for (int tick = 0; tick < 200; tick++) {
            assertFalse(data().isMuscleFailure());
            // Two break-speed events in one tick count as a single mining tick, so after 200 ticks
            // the count is 200, the muscles fail, and break speed is halved from 10 to 5.
            NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(player, Blocks.STONE.defaultBlockState(), 10f));
            NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(player, Blocks.STONE.defaultBlockState(), 10f));
            assertEquals(tick + 1, data().getContinuousMiningTicks());
            host.tick();
        }
        assertTrue(data().isMuscleFailure());
        PlayerEvent.BreakSpeed event = NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(player, Blocks.STONE.defaultBlockState(), 10f));
        assertEquals(5f, event.getNewSpeed());
    }

    @Test
    void jumpsCostMoreWhenChainedAndAreCancelledWhenSpent() throws Exception {
        ServerPlayer player = world("");
        for (int jump = 0; jump < 3; jump++) {
            player.jumpFromGround();
            host.tick();
        }
        // 10 + 10 + 11, less 0.2 of passive decay on each of the three ticks.
        assertEquals(30.4f, data().getExertionScore(), 1e-3);

        // From a score of 91 the jump is refused, with no upward speed and no cost.
        data().setExertionScore(91f);
        player.jumpFromGround();
        assertEquals(0.0, player.getDeltaMovement().y);
        assertEquals(91f, data().getExertionScore());
    }

    @Test
    void creativePlayersAndASwitchedOffToggleAreLeftAlone() throws Exception {
        // Runs once as a creative player with the default config and once with the module switched
        // off; both times poison applies normally and every counter stays at zero.
        for (String config : new String[] { "", "[modules]\nenablePhysiology = false\n" }) {
            ServerPlayer player = world(config);
            if (config.isEmpty()) player.setGameMode(GameType.CREATIVE);
            player.setSprinting(true);
            move(0.2, 100);
            assertTrue(poison(400, 0));
            assertTrue(player.hasEffect(MobEffects.POISON));
            assertEquals(0f, PhysiologyModule.getExertionScore(player.getUUID()));
            assertEquals(0f, PhysiologyModule.getToxinBuildup(player.getUUID()));
            assertEquals(0, PhysiologyModule.getAwakeTicks(player.getUUID()));
        }
    }

    @Test
    void deathClearsPhysiologyAndModifiers() throws Exception {
        ServerPlayer player = world("");
        player.setSprinting(true);
        // 1300 sprinting ticks pass the failure point near 1250, then a 20-damage hit kills the
        // player, and death must reset every gauge and both attributes.
        move(0.2, 1300);
        poison(400, 0);
        assertTrue(data().isMuscleFailure());
        player.hurt(host.level.damageSources().generic(), 20f);
        assertTrue(player.isDeadOrDying());
        assertEquals(0f, data().getExertionScore());
        assertEquals(0f, data().getToxinBuildup());
        assertEquals(0, data().getAwakeTicks());
        assertEquals(4.0, attackSpeed());
        assertEquals(0.42, jumpStrength());
    }
}
