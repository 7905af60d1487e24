/*
 * Every server tunable is a static Supplier read with get() at the point of use, so replacing a
 * field takes effect on the next read without any caller changing. No supplier checks its own
 * range; bounds are applied when ForgeConfig loads the file.
 */
package com.pelvatec.humannature.config;

import java.util.function.Supplier;

/**
 * Constant-returning suppliers that can be reassigned. ForgeConfig points each one at its server
 * config value; until then each returns ForgeConfig's default.
 */
public class ServerConfig {
    /**
     * Module switches; InjuryModule reads ENABLE_INJURY both in isEnabled and before fracturing on
     * a fall.
     */
    public static Supplier<Boolean> ENABLE_INJURY = () -> true;
    public static Supplier<Boolean> ENABLE_TEMPERATURE = () -> true;
    public static Supplier<Boolean> ENABLE_WEIGHT = () -> true;
    public static Supplier<Boolean> ENABLE_PHYSIOLOGY = () -> true;

    public static Supplier<Boolean> ENABLE_SPLINT = () -> true;
    public static Supplier<Double> SPLINT_SPEED_REDUCTION = () -> 0.1D;
    public static Supplier<Integer> SPLINT_DURABILITY_PER_50_STEPS = () -> 1;

    /**
     * Ticks stored as the recovery countdown on a fall; 6000 ticks at 20 per second is five
     * minutes, and a config of 100 heals on the hundredth player tick.
     */
    public static Supplier<Integer> BONE_FRACTURE_DURATION = () -> 6000;
    public static Supplier<Double> BONE_FRACTURE_CROUCH_MULTIPLIER = () -> 0.5D;
    public static Supplier<Boolean> ENABLE_TOTEM_BYPASS = () -> true;
    public static Supplier<Boolean> ENABLE_GFORCE_BLACKOUT = () -> true;
    public static Supplier<Boolean> ENABLE_KINETIC_CRASH = () -> true;

    public static Supplier<Boolean> ENABLE_SLEEP_DEPRIVATION = () -> true;
    /**
     * 72000 ticks is one hour at 20 ticks per second.
     */
    public static Supplier<Integer> SLEEP_DEPRIVATION_FULL_FATIGUE_TICKS = () -> 72000;
    public static Supplier<Double> SLEEP_FATIGUE_BLINK_THRESHOLD = () -> 0.8D;
    public static Supplier<Integer> SLEEP_FATIGUE_BLINK_MIN_INTERVAL = () -> 300;
    public static Supplier<Integer> SLEEP_FATIGUE_BLINK_MAX_INTERVAL = () -> 800;

    public static Supplier<Boolean> ENABLE_TOXIN_BUILDUP = () -> true;
    public static Supplier<Double> TOXIN_BASE_BUILDUP_PER_HIT = () -> 25.0D;
    public static Supplier<Integer> TOXIN_DECAY_DELAY_TICKS = () -> 80;
    public static Supplier<Double> TOXIN_DECAY_RATE_PER_SECOND = () -> 2.0D;
    public static Supplier<Double> TOXIN_RESTING_HEAT_DECAY_MULTIPLIER = () -> 3.0D;
    public static Supplier<Boolean> ENABLE_TOXIN_FATIGUE_SCALING = () -> true;
    public static Supplier<Double> TOXIN_FRACTURE_BUILDUP_MULTIPLIER = () -> 1.5D;

    public static Supplier<Boolean> ENABLE_PHYSICAL_EXERTION = () -> true;
    public static Supplier<Integer> EXERTION_CONTINUOUS_MINING_TICKS = () -> 200;
    public static Supplier<Integer> EXERTION_REST_RECOVERY_TICKS = () -> 70;
    /**
     * LoadTest shows a configured 7.5 read back as 0.5 and rewritten to the file, so out-of-range
     * values never reach this supplier.
     */
    public static Supplier<Double> EXERTION_ATTACK_SPEED_PENALTY = () -> 0.5D;
    public static Supplier<Double> EXERTION_MINING_SPEED_PENALTY = () -> 0.5D;
    /**
     * Added per sprinting tick, so 1000 ticks of sprinting adds 80 points at this rate.
     */
    public static Supplier<Double> EXERTION_SPRINT_DRAIN_PER_TICK = () -> 0.08D;

    public static Supplier<Boolean> ENABLE_SWIMMING_CRAMPS = () -> true;
    /**
     * 600 ticks is 30 seconds of swimming.
     */
    public static Supplier<Integer> SWIMMING_CRAMP_THRESHOLD_TICKS = () -> 600;
    public static Supplier<Double> SWIMMING_CRAMP_SPEED_PENALTY = () -> 0.4D;
    public static Supplier<Integer> SWIMMING_CRAMP_RECOVERY_TICKS = () -> 60;
}
