/*
 * Builds two NeoForge config specs when the class is first initialised: a server one for gameplay
 * values and a client one for HUD and camera settings. Each groups its keys into sections with
 * paired push and pop calls and declares defaults and allowed ranges. After each spec is built,
 * every value handle is bridged into a static supplier field of ServerConfig or ClientConfig as a
 * method reference, so shared code reads the loaded value on each call instead of holding a copy.
 * register then hands both specs to the mod container.
 */
package com.pelvatec.humannature.forge.config;

import com.pelvatec.humannature.config.ClientConfig;
import com.pelvatec.humannature.config.ServerConfig;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ForgeConfig {

    /**
     * Gameplay spec for the module toggles, splints, fractures and physiology; assigned once in
     * the static block and registered with ModConfig.Type.SERVER.
     */
    private static final ModConfigSpec SERVER_SPEC;
    /**
     * HUD and camera spec, registered with ModConfig.Type.CLIENT.
     */
    private static final ModConfigSpec CLIENT_SPEC;

    static {
        // --- Server Config ---
        ModConfigSpec.Builder serverBuilder = new ModConfigSpec.Builder();

        // push opens a section, so each define until the matching pop is stored under it, here as
        // modules.enableInjury and so on; a missing pop would nest the next section inside this
        // one.
        serverBuilder.comment("Module master toggles").push("modules");
        // Each define returns a handle that stays tied to the spec; it is kept only as a local
        // until the bridge below captures its get method.
        ModConfigSpec.BooleanValue enableInjury = serverBuilder
                .comment("Enable injury & trauma module")
                .define("enableInjury", true);
        ModConfigSpec.BooleanValue enableTemperature = serverBuilder
                .comment("Enable body temperature module")
                .define("enableTemperature", true);
        ModConfigSpec.BooleanValue enableWeight = serverBuilder
                .comment("Enable inventory weight & encumbrance module")
                .define("enableWeight", true);
        ModConfigSpec.BooleanValue enablePhysiology = serverBuilder
                .comment("Enable physiology module")
                .define("enablePhysiology", true);
        serverBuilder.pop();

        // Splint Configuration
        serverBuilder.comment("Splint & limb stabilization mechanics").push("splint");
        ModConfigSpec.BooleanValue enableSplint = serverBuilder
                .comment("Enable splint mechanics")
                .define("enableSplint", true);
        // Values in the file that fall outside the range fail validation and are corrected by
        // NeoForge, so get only returns numbers from 0.0 to 1.0.
        ModConfigSpec.DoubleValue splintSpeedReduction = serverBuilder
                .comment("Movement speed penalty when wearing a splint")
                .defineInRange("splintSpeedReduction", 0.1D, 0.0D, 1.0D);
        ModConfigSpec.IntValue splintDurabilityPer50Steps = serverBuilder
                .comment("Durability consumed per 50 steps walked with active splint")
                .defineInRange("splintDurabilityPer50Steps", 1, 0, 100);
        serverBuilder.pop();

        // Fracture Configuration
        serverBuilder.comment("Bone fracture & trauma mechanics").push("fracture");
        // The range spans 100 to 72000 ticks, which at 20 ticks per second is 5 seconds to 1 hour
        // of recovery.
        ModConfigSpec.IntValue boneFractureDuration = serverBuilder
                .comment("Base natural recovery duration in ticks (6000 ticks = 5 minutes)")
                .defineInRange("boneFractureDurationTicks", 6000, 100, 72000);
        ModConfigSpec.DoubleValue boneFractureCrouchMultiplier = serverBuilder
                .comment("Movement speed multiplier when crouching with a fractured leg")
                .defineInRange("boneFractureCrouchMultiplier", 0.5D, 0.0D, 1.0D);
        ModConfigSpec.BooleanValue enableTotemBypass = serverBuilder
                .comment("Enable trauma totem bypass on lethal fall / blunt trauma")
                .define("enableTotemBypass", true);
        ModConfigSpec.BooleanValue enableGForceBlackout = serverBuilder
                .comment("Enable high G-force blackout on tight turns during high-speed elytra flight")
                .define("enableGForceBlackout", true);
        ModConfigSpec.BooleanValue enableKineticCrash = serverBuilder
                .comment("Enable kinetic crash trauma when impacting blocks at high speed with elytra")
                .define("enableKineticCrash", true);
        serverBuilder.pop();

        // Physiology (Sleep, Fatigue, Heat, Toxin) Configuration
        serverBuilder.comment("Physiology & sleep deprivation mechanics").push("physiology");
        // The sleep, toxin, exertion and swimming groups all sit under the single physiology key,
        // so their paths read physiology.enableSleepDeprivation, physiology.enableSwimmingCramps
        // and so on.
        ModConfigSpec.BooleanValue enableSleepDeprivation = serverBuilder
                .comment("Enable sleep deprivation and fatigue buildup")
                .define("enableSleepDeprivation", true);
        // The upper bound of 720000 ticks is ten times the default, or 36000 seconds (10 hours) of
        // real time; the lower bound is 1 second.
        ModConfigSpec.IntValue sleepDeprivationFullFatigueTicks = serverBuilder
                .comment("Ticks of being awake required to reach 100% fatigue (72000 ticks = 3 in-game days)")
                .defineInRange("sleepDeprivationFullFatigueTicks", 72000, 20, 720000);
        ModConfigSpec.DoubleValue sleepFatigueBlinkThreshold = serverBuilder
                .comment("Fatigue score threshold (0.0 to 1.0) above which darkness blinks begin occurring")
                .defineInRange("sleepFatigueBlinkThreshold", 0.8D, 0.0D, 1.0D);
        // Defaults of 300 and 800 ticks put blinks 15 to 40 seconds apart; the minimum may go down
        // to 20 ticks, while the maximum bottoms out at 40.
        ModConfigSpec.IntValue sleepFatigueBlinkMinInterval = serverBuilder
                .comment("Minimum interval in ticks between darkness blinks (20 ticks = 1s)")
                .defineInRange("sleepFatigueBlinkMinIntervalTicks", 300, 20, 72000);
        ModConfigSpec.IntValue sleepFatigueBlinkMaxInterval = serverBuilder
                .comment("Maximum interval in ticks between darkness blinks")
                .defineInRange("sleepFatigueBlinkMaxIntervalTicks", 800, 40, 72000);
        ModConfigSpec.BooleanValue enableToxinBuildup = serverBuilder
                .comment("Enable soulslike bad effect (poison/wither) buildup and transient gauge")
                .define("enableToxinBuildup", true);
        // Expressed in percent from 1 to 100, unlike the 0.0 to 1.0 fractions used for penalties
        // and thresholds.
        ModConfigSpec.DoubleValue toxinBaseBuildupPerHit = serverBuilder
                .comment("Base minimum toxin buildup percentage added per exposure")
                .defineInRange("toxinBaseBuildupPerHit", 25.0D, 1.0D, 100.0D);
        ModConfigSpec.IntValue toxinDecayDelayTicks = serverBuilder
                .comment("Ticks of delay without exposure before toxin buildup begins decaying (80 ticks = 4s)")
                .defineInRange("toxinDecayDelayTicks", 80, 1, 72000);
        // This rate is per second rather than per tick, unlike the sprint drain below; the floor
        // of 0.1 keeps it from being set to zero.
        ModConfigSpec.DoubleValue toxinDecayRatePerSecond = serverBuilder
                .comment("Passive percentage decay of toxin buildup per second")
                .defineInRange("toxinDecayRatePerSecond", 2.0D, 0.1D, 100.0D);
        ModConfigSpec.DoubleValue toxinRestingHeatDecayMultiplier = serverBuilder
                .comment("Toxin decay rate multiplier when near heat sources (campfires, lava) or resting")
                .defineInRange("toxinRestingHeatDecayMultiplier", 3.0D, 1.0D, 20.0D);
        ModConfigSpec.BooleanValue enableToxinFatigueScaling = serverBuilder
                .comment("Whether sleep deprivation and fatigue score increase toxin buildup accumulation rate")
                .define("enableToxinFatigueScaling", true);
        ModConfigSpec.DoubleValue toxinFractureBuildupMultiplier = serverBuilder
                .comment("Toxin buildup multiplier when suffering from bone fractures or active trauma")
                .defineInRange("toxinFractureBuildupMultiplier", 1.5D, 1.0D, 5.0D);

        // No push separates the exertion group, so its keys sit beside the sleep and toxin ones in
        // the physiology section.
        ModConfigSpec.BooleanValue enablePhysicalExertion = serverBuilder
                .comment("Enable physical exertion and muscle failure")
                .define("enablePhysicalExertion", true);
        // Accepts 20 ticks (1 second) up to 72000 ticks (1 hour) of unbroken chopping or mining.
        ModConfigSpec.IntValue exertionContinuousMiningTicks = serverBuilder
                .comment("Ticks of continuous chopping or mining required to trigger muscle failure (200 ticks = 10s)")
                .defineInRange("exertionContinuousMiningTicks", 200, 20, 72000);
        // Accepts 10 to 1200 ticks, half a second to one minute of rest.
        ModConfigSpec.IntValue exertionRestRecoveryTicks = serverBuilder
                .comment("Ticks standing still without actions to recover 100% muscle capacity (70 ticks = 3.5s)")
                .defineInRange("exertionRestRecoveryTicks", 70, 10, 1200);
        // Read the same way as the description: 0.25 would mean -25%, and the upper bound 1.0
        // would mean -100%.
        ModConfigSpec.DoubleValue exertionAttackSpeedPenalty = serverBuilder
                .comment("Attack speed penalty fraction during muscle failure (0.50 = -50%)")
                .defineInRange("exertionAttackSpeedPenalty", 0.5D, 0.0D, 1.0D);
        ModConfigSpec.DoubleValue exertionMiningSpeedPenalty = serverBuilder
                .comment("Mining break speed penalty fraction during muscle failure (0.50 = -50%)")
                .defineInRange("exertionMiningSpeedPenalty", 0.5D, 0.0D, 1.0D);
        // Applied per tick, so at the 10.0 ceiling the drain would total 200 per second, against
        // 1.6 at the default.
        ModConfigSpec.DoubleValue exertionSprintDrainPerTick = serverBuilder
                .comment("Stamina / exertion drain per tick while sprinting (0.08 = ~1.6% per sec, ~60s to deplete)")
                .defineInRange("exertionSprintDrainPerTick", 0.08D, 0.001D, 10.0D);

        ModConfigSpec.BooleanValue enableSwimmingCramps = serverBuilder
                .comment("Enable temporary swimming cramps from prolonged continuous swimming/diving")
                .define("enableSwimmingCramps", true);
        // The range runs from 40 ticks (2 seconds) to 72000 ticks (1 hour).
        ModConfigSpec.IntValue swimmingCrampThresholdTicks = serverBuilder
                .comment("Ticks of continuous swimming before leg cramp occurs (600 ticks = 30s)")
                .defineInRange("swimmingCrampThresholdTicks", 600, 40, 72000);
        ModConfigSpec.DoubleValue swimmingCrampSpeedPenalty = serverBuilder
                .comment("Swimming speed penalty fraction during cramp (0.40 = -40%)")
                .defineInRange("swimmingCrampSpeedPenalty", 0.4D, 0.0D, 1.0D);
        // Accepts half a second to one minute, the same 10 to 1200 tick range as exertion rest
        // recovery.
        ModConfigSpec.IntValue swimmingCrampRecoveryTicks = serverBuilder
                .comment("Ticks resting on land or boat to recover from leg cramp (60 ticks = 3s)")
                .defineInRange("swimmingCrampRecoveryTicks", 60, 10, 1200);
        // Closes physiology, the last of the four server sections, which leaves the builder at the
        // top level before build.
        serverBuilder.pop();

        // After build, the handles report values from the loaded config file; NeoForge's
        // ConfigValue.get throws if called before that file is loaded, so the suppliers assigned
        // below must not be invoked from this static block.
        SERVER_SPEC = serverBuilder.build();

        // Bridge getters from ModConfigSpec.ConfigValue into the shared config holders
        ServerConfig.ENABLE_INJURY = enableInjury::get;
        // These are method references, not values: ENABLE_TEMPERATURE.get() reads
        // enableTemperature again on each call, so the holder follows the config as NeoForge loads
        // or reloads it.
        ServerConfig.ENABLE_TEMPERATURE = enableTemperature::get;
        ServerConfig.ENABLE_WEIGHT = enableWeight::get;
        ServerConfig.ENABLE_PHYSIOLOGY = enablePhysiology::get;

        ServerConfig.ENABLE_SPLINT = enableSplint::get;
        ServerConfig.SPLINT_SPEED_REDUCTION = splintSpeedReduction::get;
        ServerConfig.SPLINT_DURABILITY_PER_50_STEPS = splintDurabilityPer50Steps::get;

        ServerConfig.BONE_FRACTURE_DURATION = boneFractureDuration::get;
        ServerConfig.BONE_FRACTURE_CROUCH_MULTIPLIER = boneFractureCrouchMultiplier::get;
        ServerConfig.ENABLE_TOTEM_BYPASS = enableTotemBypass::get;
        ServerConfig.ENABLE_GFORCE_BLACKOUT = enableGForceBlackout::get;
        ServerConfig.ENABLE_KINETIC_CRASH = enableKineticCrash::get;

        ServerConfig.ENABLE_SLEEP_DEPRIVATION = enableSleepDeprivation::get;
        ServerConfig.SLEEP_DEPRIVATION_FULL_FATIGUE_TICKS = sleepDeprivationFullFatigueTicks::get;
        ServerConfig.SLEEP_FATIGUE_BLINK_THRESHOLD = sleepFatigueBlinkThreshold::get;
        ServerConfig.SLEEP_FATIGUE_BLINK_MIN_INTERVAL = sleepFatigueBlinkMinInterval::get;
        ServerConfig.SLEEP_FATIGUE_BLINK_MAX_INTERVAL = sleepFatigueBlinkMaxInterval::get;

        ServerConfig.ENABLE_TOXIN_BUILDUP = enableToxinBuildup::get;
        ServerConfig.TOXIN_BASE_BUILDUP_PER_HIT = toxinBaseBuildupPerHit::get;
        ServerConfig.TOXIN_DECAY_DELAY_TICKS = toxinDecayDelayTicks::get;
        ServerConfig.TOXIN_DECAY_RATE_PER_SECOND = toxinDecayRatePerSecond::get;
        ServerConfig.TOXIN_RESTING_HEAT_DECAY_MULTIPLIER = toxinRestingHeatDecayMultiplier::get;
        ServerConfig.ENABLE_TOXIN_FATIGUE_SCALING = enableToxinFatigueScaling::get;
        ServerConfig.TOXIN_FRACTURE_BUILDUP_MULTIPLIER = toxinFractureBuildupMultiplier::get;

        ServerConfig.ENABLE_PHYSICAL_EXERTION = enablePhysicalExertion::get;
        ServerConfig.EXERTION_CONTINUOUS_MINING_TICKS = exertionContinuousMiningTicks::get;
        ServerConfig.EXERTION_REST_RECOVERY_TICKS = exertionRestRecoveryTicks::get;
        ServerConfig.EXERTION_ATTACK_SPEED_PENALTY = exertionAttackSpeedPenalty::get;
        ServerConfig.EXERTION_MINING_SPEED_PENALTY = exertionMiningSpeedPenalty::get;
        ServerConfig.EXERTION_SPRINT_DRAIN_PER_TICK = exertionSprintDrainPerTick::get;

        ServerConfig.ENABLE_SWIMMING_CRAMPS = enableSwimmingCramps::get;
        ServerConfig.SWIMMING_CRAMP_THRESHOLD_TICKS = swimmingCrampThresholdTicks::get;
        ServerConfig.SWIMMING_CRAMP_SPEED_PENALTY = swimmingCrampSpeedPenalty::get;
        ServerConfig.SWIMMING_CRAMP_RECOVERY_TICKS = swimmingCrampRecoveryTicks::get;

        // --- Client Config ---
        ModConfigSpec.Builder clientBuilder = new ModConfigSpec.Builder();

        // The client spec uses a separate builder, so hud and camera are top-level sections of
        // their own file rather than siblings of the server sections.
        clientBuilder.comment("HUD overlay settings").push("hud");
        ModConfigSpec.BooleanValue enableHudOverlay = clientBuilder
                .comment("Show injury & trauma status HUD overlay on screen")
                .define("enableHudOverlay", true);
        // The bounds of 0 to 10000 do not depend on the current window size.
        ModConfigSpec.IntValue hudX = clientBuilder
                .comment("Screen X position of the injury HUD overlay")
                .defineInRange("hudX", 10, 0, 10000);
        ModConfigSpec.IntValue hudY = clientBuilder
                .comment("Screen Y position of the injury HUD overlay")
                .defineInRange("hudY", 10, 0, 10000);
        ModConfigSpec.BooleanValue enableToxinHudOverlay = clientBuilder
                .comment("Show transient soulslike toxin buildup bar above hotbar")
                .define("enableToxinHudOverlay", true);
        ModConfigSpec.BooleanValue enableStaminaHudOverlay = clientBuilder
                .comment("Show transient stamina / exertion bar above hotbar")
                .define("enableStaminaHudOverlay", true);
        clientBuilder.pop();

        clientBuilder.comment("Camera and visual effects").push("camera");
        ModConfigSpec.BooleanValue enableCameraLimping = clientBuilder
                .comment("Enable camera wobble/tilt effect when walking with fractured leg(s)")
                .define("enableCameraLimping", true);
        clientBuilder.pop();

        CLIENT_SPEC = clientBuilder.build();

        // Bridge getters from ModConfigSpec.ConfigValue into the shared config holders
        ClientConfig.ENABLE_HUD_OVERLAY = enableHudOverlay::get;
        ClientConfig.HUD_X = hudX::get;
        ClientConfig.HUD_Y = hudY::get;
        ClientConfig.ENABLE_TOXIN_HUD_OVERLAY = enableToxinHudOverlay::get;
        ClientConfig.ENABLE_STAMINA_HUD_OVERLAY = enableStaminaHudOverlay::get;
        ClientConfig.ENABLE_CAMERA_LIMPING = enableCameraLimping::get;
    }

    /**
     * Calling this method first runs the static block, so both specs exist when they are passed
     * in; NeoForge loads the CLIENT spec only on the physical client and the SERVER spec per
     * world.
     */
    public static void register(ModContainer container) {
        container.registerConfig(ModConfig.Type.SERVER, SERVER_SPEC);
        container.registerConfig(ModConfig.Type.CLIENT, CLIENT_SPEC);
    }
}
