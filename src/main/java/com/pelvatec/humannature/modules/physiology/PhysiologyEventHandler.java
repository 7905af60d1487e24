/*
 * Tracks player fatigue, swimming cramps, sleepiness and poison or wither buildup on the server,
 * keeping each player's state in a PlayerPhysiologyData record looked up by UUID through
 * PhysiologyModule. onPlayerTick runs each tick and hands off to the exertion and cramp helpers,
 * then handles sleep blinks and toxin decay. The record* hooks add exertion for mining, attacks
 * and jumps, and modifyBreakSpeed reads the muscle-failure state they set. Poison and wither
 * effects are turned into toxin buildup until it reaches 100 and erupts. To stop its own effect
 * from being turned back into buildup, the eruption sets a module-wide erupting flag that
 * handleMobEffectApplicable checks.
 */
package com.pelvatec.humannature.modules.physiology;

import com.pelvatec.humannature.config.ServerConfig;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class PhysiologyEventHandler {
    /**
     * The ids let modifiers be found with hasModifier and removed by id, so a modifier is never
     * added twice and can be removed without holding the instance.
     */
    public static final ResourceLocation EXERTION_ATTACK_SPEED_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("humannature", "exertion_attack_speed");
    public static final ResourceLocation EXERTION_JUMP_STRENGTH_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("humannature", "exertion_jump_strength");

    /**
     * ADD_MULTIPLIED_TOTAL with -1.0 multiplies the final jump strength by (1 - 1) = 0, so the
     * player can't jump. It is a constant, so one shared instance is used, while the attack-speed
     * modifier is built when it is added because its amount comes from config.
     */
    private static final AttributeModifier EXERTION_JUMP_STRENGTH_MODIFIER = new AttributeModifier(EXERTION_JUMP_STRENGTH_MODIFIER_ID, -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    
    /**
     * isMoving and isSleeping come from the caller. Creative, spectator and dying players are
     * skipped entirely, so nothing counts up or decays for them.
     */
    public static void onPlayerTick(Player player, boolean isMoving, boolean isSleeping) {
        if (!ServerConfig.ENABLE_PHYSIOLOGY.get()) return;
        
        if (player.isCreative() || player.isSpectator()) {
            return;
        }
        
        if (player.isDeadOrDying()) {
            return;
        }
        
        // Creates the record on first use, so every later step can assume it exists.
        PlayerPhysiologyData data = PhysiologyModule.getOrCreatePhysiologyData(player.getUUID());
        
        // 1. Update Exertion Modifiers / Passive Dynamics
        if (PhysiologyModule.isExertionEnabled()) {
            handlePhysicalExertionTick(player, data, isMoving, isSleeping);
        }
        
        // 2. Swimming Cramps
        if (PhysiologyModule.isSwimmingCrampsEnabled()) {
            handleSwimmingCrampTick(player, data);
        }

        // 3. Sleep Deprivation (Subtle "Blink" logic)
        if (PhysiologyModule.isSleepDeprivationEnabled() && !isSleeping) {
            // Awake time only grows while not sleeping. Whether blinks are allowed is decided by
            // the data record from this count.
            data.incrementAwakeTicks();

            if (data.isBlinkEligible()) {
                // The cooldown only counts down while the player is eligible. Once it reaches 0,
                // the blink waits for the first tick the player moves.
                if (data.getBlinkCooldown() > 0) {
                    data.decrementBlinkCooldown();
                } else {
                    // Extremely rarely provide a short "blink" triggered by movement.
                    // This avoids constant annoyance while still communicating fatigue.
                    if (isMoving && !player.hasEffect(MobEffects.DARKNESS)) {
                        // 30 ticks is 1.5 seconds of darkness at amplifier 0, with no particles
                        // but with the effect icon shown.
                        player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 30, 0, false, false, true));
                        player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WARDEN_HEARTBEAT, SoundSource.PLAYERS, 0.8f, 0.7f);

                        // Null checks fall back to built-in defaults when a config entry isn't
                        // registered.
                        int minInterval = (ServerConfig.SLEEP_FATIGUE_BLINK_MIN_INTERVAL != null) ? ServerConfig.SLEEP_FATIGUE_BLINK_MIN_INTERVAL.get() : 300;
                        int maxInterval = (ServerConfig.SLEEP_FATIGUE_BLINK_MAX_INTERVAL != null) ? ServerConfig.SLEEP_FATIGUE_BLINK_MAX_INTERVAL.get() : 800;
                        // With min 300 and max 800, the range is 501, so nextInt gives 0..500 and
                        // the cooldown is 300..800 inclusive. If max is below min, the range
                        // becomes 1 and the cooldown is exactly min. Math.max keeps the nextInt
                        // bound positive.
                        if (maxInterval < minInterval) maxInterval = minInterval;
                        int intervalRange = Math.max(1, (maxInterval - minInterval) + 1);
                        int nextCooldown = minInterval + player.getRandom().nextInt(intervalRange);
                        data.setBlinkCooldown(nextCooldown);
                    }
                }
            }
        }
        
        // 4. Toxin Buildup Decay
        if (PhysiologyModule.isToxinBuildupEnabled() && data.getToxinBuildup() > 0) {
            // Only counts while some buildup remains. Decay starts after decayDelay ticks, which
            // defaults to 80 (4 seconds).
            data.incrementTicksSinceLastExposure();
            int decayDelay = (ServerConfig.TOXIN_DECAY_DELAY_TICKS != null) ? ServerConfig.TOXIN_DECAY_DELAY_TICKS.get() : 80;
            
            if (data.getTicksSinceLastExposure() >= decayDelay) {
                boolean isStandingStill = !isMoving;
                // Resting means sleeping, or crouching while not moving. Either this or nearby
                // heat raises the decay rate.
                boolean isResting = isSleeping || (player.isCrouching() && isStandingStill);
                
                boolean nearHeat = isNearHeatSource(player);
    
                double multiplier = 1.0;
                if (isResting || nearHeat) {
                    multiplier = (ServerConfig.TOXIN_RESTING_HEAT_DECAY_MULTIPLIER != null) ? ServerConfig.TOXIN_RESTING_HEAT_DECAY_MULTIPLIER.get() : 3.0;
                }
    
                double ratePerSec = (ServerConfig.TOXIN_DECAY_RATE_PER_SECOND != null) ? ServerConfig.TOXIN_DECAY_RATE_PER_SECOND.get() : 2.0;
                // Converts the per-second rate to a per-tick amount. With the defaults, 2.0 / 20 =
                // 0.1 per tick, or 0.3 per tick (6 per second) when resting or near heat.
                float decayPerTick = (float) ((ratePerSec / 20.0) * multiplier);
                data.decayToxinBuildup(decayPerTick);
            }
        }
    }
    
    /**
     * Returns true only when a poison or wither effect was turned into buildup. It returns false
     * for every other case, including disabled toxins, creative or spectator players, and other
     * effects.
     */
    public static boolean handleMobEffectApplicable(Player player, MobEffectInstance effectInstance) {
        if (!PhysiologyModule.isToxinBuildupEnabled()) return false;
        if (player.isCreative() || player.isSpectator()) return false;
        
        // triggerToxinEruption sets this flag around its own addEffect. Returning false here lets
        // that effect apply instead of becoming buildup again.
        if (PhysiologyModule.isErupting(player.getUUID())) {
            return false; // Allow eruption to finish
        }

        Holder<MobEffect> effect = effectInstance.getEffect();
        boolean isPoison = effect.is(MobEffects.POISON);
        boolean isWither = effect.is(MobEffects.WITHER);
        
        if (!isPoison && !isWither) return false;
        
        ToxinType toxinType = isPoison ? ToxinType.POISON : ToxinType.WITHER;
        
        double baseHit = (ServerConfig.TOXIN_BASE_BUILDUP_PER_HIT != null) ? ServerConfig.TOXIN_BASE_BUILDUP_PER_HIT.get() : 25.0;
        
        // Buildup weighted by duration (seconds * 1.5) and amplifier level,
        // kept between the base hit value and 100.
        float durationFactor = (effectInstance.getDuration() / 20.0f) * 1.5f; 
        float amplifierFactor = (effectInstance.getAmplifier() + 1);
        
        // Example: poison for 900 ticks at amplifier 1 gives 45 × 1.5 × 2 = 135, capped to 100.
        // Poison for 100 ticks at amplifier 0 gives 7.5, raised to the base of 25. If baseHit is
        // set above 100, baseHit wins.
        float baseValue = (float) Math.max(baseHit, Math.min(100.0, durationFactor * amplifierFactor));
        
        // The per-player multiplier comes from the module and scales the hit after clamping, so
        // the added amount can go above 100.
        float multiplier = PhysiologyModule.calculateToxinMultiplier(player.getUUID());
        
        float addedBuildup = baseValue * multiplier;
        
        PlayerPhysiologyData data = PhysiologyModule.getOrCreatePhysiologyData(player.getUUID());
        // The hit's duration and amplifier are stored so the eruption can reuse them.
        data.addToxinBuildup(addedBuildup, toxinType, effectInstance.getDuration(), effectInstance.getAmplifier());
        
        // Feedback sound
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                isPoison ? SoundEvents.HONEY_DRINK : SoundEvents.WITHER_HURT, 
                SoundSource.PLAYERS, 0.7f, 1.4f);
        
        // The eruption happens in this same call, and the intercepted effect is still reported as
        // handled.
        if (data.getToxinBuildup() >= 100.0F) {
            triggerToxinEruption(player, data);
        }
        
        return true; // Blocked the initial effect
    }
    
    public static void triggerToxinEruption(Player player, PlayerPhysiologyData data) {
        UUID uuid = player.getUUID();
        ToxinType type = data.getLastToxinType();
        Holder<MobEffect> effectHolder = (type == ToxinType.WITHER) ? MobEffects.WITHER : MobEffects.POISON;
        
        // Use stored duration and amplifier from the hit that triggered the eruption
        int duration = Math.max(200, data.getPendingDuration());
        int amplifier = Math.max(0, data.getPendingAmplifier());
        
        PhysiologyModule.setErupting(uuid, true);
        // finally clears the flag even if addEffect throws. If the flag stayed set, every later
        // poison or wither effect would skip buildup.
        try {
            player.addEffect(new MobEffectInstance(effectHolder, duration, amplifier, false, true, true));
        } finally {
            PhysiologyModule.setErupting(uuid, false);
        }
        
        // Reset after the effect is applied, so the next hit starts from zero buildup.
        data.resetToxin();
        
        // Harmful event sounds
        player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                type == ToxinType.WITHER ? SoundEvents.WITHER_SHOOT : SoundEvents.SPLASH_POTION_BREAK,
                SoundSource.PLAYERS, 1.0f, 0.8f);
    }
    
    /**
     * Returns on the first match. The box spans x and z from -2 to +2 and y from -1 to +2, which
     * is 100 blocks.
     */
    public static boolean isNearHeatSource(Player player) {
        if (player.isOnFire() || player.isInLava()) return true;
        
        BlockPos playerPos = player.blockPosition();
        Level level = player.level();
        
        // Check a 5x4x5 area around the player
        for (BlockPos pos : BlockPos.betweenClosed(playerPos.offset(-2, -1, -2), playerPos.offset(2, 2, 2))) {
            BlockState state = level.getBlockState(pos);
            // hasProperty guards against a block in the campfire tag that has no LIT property.
            // Only lit campfires count.
            if (state.is(BlockTags.CAMPFIRES) && state.hasProperty(CampfireBlock.LIT) && state.getValue(CampfireBlock.LIT)) {
                return true;
            }
            if (state.is(Blocks.FIRE) || state.is(Blocks.SOUL_FIRE) || state.is(Blocks.LAVA) || state.is(Blocks.MAGMA_BLOCK)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Does nothing when there is no buildup. Milk clears everything, while honey calls
     * reduceToxinBuildup(0.5f), whose meaning is set by the data record.
     */
    public static void handleItemConsumption(Player player, ItemStack stack) {
        if (!PhysiologyModule.isToxinBuildupEnabled()) return;
        
        PlayerPhysiologyData data = PhysiologyModule.getOrCreatePhysiologyData(player.getUUID());
        if (data.getToxinBuildup() <= 0) return;
        
        if (stack.is(Items.MILK_BUCKET)) {
            data.resetToxin();
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                    SoundEvents.GENERIC_DRINK, SoundSource.PLAYERS, 1.0f, 1.0f);
        } else if (stack.is(Items.HONEY_BOTTLE)) {
            data.reduceToxinBuildup(0.5f);
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                    SoundEvents.HONEY_DRINK, SoundSource.PLAYERS, 1.0f, 1.2f);
        }
    }

    public static void onPlayerWakeUp(Player player, int consecutiveSleepTicks) {
        // Either 90 or more sleep ticks or daytime counts as a full night.
        boolean sleptThroughNight = consecutiveSleepTicks >= 90 || player.level().isDay();
        
        if (player instanceof ServerPlayer serverPlayer) {
            // The remainder is the position within the 24000-tick day. For example, 48050 gives
            // 50, which is under 100 and counts as a skipped night.
            long timeOfDay = serverPlayer.level().getDayTime() % 24000L;
            // An early time of day right after waking up means the game skipped the night
            if (timeOfDay < 100) {
                sleptThroughNight = true;
            }
        }
        
        if (sleptThroughNight) {
            if (PhysiologyModule.isSleepDeprivationEnabled()) {
                PhysiologyModule.resetSleepDeprivation(player.getUUID());
            }
            
            // Exertion and cramps reset even when sleep deprivation is disabled. Modifiers are
            // removed so the attributes match the cleared state.
            PhysiologyModule.resetExertion(player.getUUID());
            PhysiologyModule.resetSwimmingCramps(player.getUUID());
            removeExertionModifiers(player);
        }
        // Otherwise (left bed early), do nothing. Deprivation continues.
    }

    /**
     * The attribute modifiers are transient and live on the attribute instance, so they are
     * removed here along with the module's per-player state.
     */
    public static void onPlayerDeath(Player player) {
        PhysiologyModule.reset(player.getUUID());
        removeExertionModifiers(player);
    }
    
    /**
     * Respawn clears the same state as death, so state changed between the two events is cleared
     * again.
     */
    public static void onPlayerRespawn(Player player) {
        PhysiologyModule.reset(player.getUUID());
        removeExertionModifiers(player);
    }

    private static void handlePhysicalExertionTick(Player player, PlayerPhysiologyData data, boolean isMoving, boolean isSleeping) {
        data.incrementTicksSinceLastMining();
        // recordMiningAction sets this counter to 0. A gap of more than 10 ticks ends the
        // continuous-mining streak that leads to muscle failure.
        if (data.getTicksSinceLastMining() > 10) {
            data.resetContinuousMiningTicks();
        }
        
        data.incrementTicksSinceLastJump();

        // Swimming against the current causes way more exhaustion
        if (player.isInWater() || player.isSwimming()) {
            BlockPos pos = player.blockPosition();
            FluidState fluid = player.level().getFluidState(pos);
            Vec3 flow = fluid.getFlow(player.level(), pos);
            // Very weak or zero flow (still water) is ignored. A negative dot product means the
            // player is moving against the current, which costs 0.75 per tick and can cause muscle
            // failure.
            if (flow.lengthSqr() > 0.005) {
                Vec3 motion = player.getDeltaMovement();
                if (flow.dot(motion) < -0.01) {
                    data.addExertion(0.75f);
                    if (data.getExertionScore() >= 100.0f) {
                        data.setMuscleFailure(true);
                    }
                }
            }
        }

        // Sprinting only counts when the player is actually moving, not riding and not gliding
        // with an elytra, so these cases cost no exertion.
        boolean isSprinting = player.isSprinting() && isMoving && !player.isPassenger() && !player.isFallFlying();
        
        if (isSprinting) {
            if (data.isMuscleFailure()) {
                // While muscles have failed, sprinting is cancelled every tick instead of adding
                // exertion.
                player.setSprinting(false);
            } else {
                double drain = (ServerConfig.EXERTION_SPRINT_DRAIN_PER_TICK != null) ? ServerConfig.EXERTION_SPRINT_DRAIN_PER_TICK.get() : 0.08;
                data.addExertion((float) drain);
                
                if (data.getExertionScore() >= 100.0f) {
                    data.setMuscleFailure(true);
                    player.setSprinting(false);
                }
            }
        }

        // Rest needs the player standing on the ground with no mining, attack or jump for over 10
        // ticks. With reqRest 70, each tick removes about 1.43, and after 70 rest ticks everything
        // is reset and the modifiers are removed.
        if (!isMoving && player.onGround() && data.getTicksSinceLastMining() > 10 && data.getTicksSinceLastJump() > 10 && !isSprinting) {
            data.incrementRestTicks();
            
            int reqRest = (ServerConfig.EXERTION_REST_RECOVERY_TICKS != null) ? ServerConfig.EXERTION_REST_RECOVERY_TICKS.get() : 70;
            data.decayExertion(100.0f / reqRest);

            if (data.getRestTicks() >= reqRest) {
                data.resetExertion();
                removeExertionModifiers(player);
            }
        } else {
            // Any activity restarts the rest count.
            data.resetRestTicks();
            // Small passive decay while moving
            if (!data.isMuscleFailure() && !isSprinting) {
                data.decayExertion(0.2f);
            }
        }
        
        AttributeInstance attackSpeedAttr = player.getAttribute(Attributes.ATTACK_SPEED);
        AttributeInstance jumpStrengthAttr = player.getAttribute(Attributes.JUMP_STRENGTH);

        // Each modifier is added once and checked with hasModifier, so repeated ticks don't stack
        // it.
        if (data.isMuscleFailure()) {
            if (player.isSprinting()) {
                player.setSprinting(false);
            }
            
            // The penalty is read from config only when the modifier is added. For example, 0.5 on
            // a base of 4.0 removes 2.0 attack speed until the modifier is removed.
            if (attackSpeedAttr != null && !attackSpeedAttr.hasModifier(EXERTION_ATTACK_SPEED_MODIFIER_ID)) {
                // ADD_MULTIPLIED_BASE with -penalty takes that fraction of the base attack speed away.
                attackSpeedAttr.addTransientModifier(new AttributeModifier(EXERTION_ATTACK_SPEED_MODIFIER_ID, -ServerConfig.EXERTION_ATTACK_SPEED_PENALTY.get(), AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
            }
            
            if (jumpStrengthAttr != null && !jumpStrengthAttr.hasModifier(EXERTION_JUMP_STRENGTH_MODIFIER_ID)) {
                jumpStrengthAttr.addTransientModifier(EXERTION_JUMP_STRENGTH_MODIFIER);
            }
        } else {
            // Removes the penalties once muscle failure has cleared, for example through
            // resetExertion elsewhere.
            if (attackSpeedAttr != null && attackSpeedAttr.hasModifier(EXERTION_ATTACK_SPEED_MODIFIER_ID)) {
                attackSpeedAttr.removeModifier(EXERTION_ATTACK_SPEED_MODIFIER_ID);
            }
            if (jumpStrengthAttr != null && jumpStrengthAttr.hasModifier(EXERTION_JUMP_STRENGTH_MODIFIER_ID)) {
                jumpStrengthAttr.removeModifier(EXERTION_JUMP_STRENGTH_MODIFIER_ID);
            }
        }
    }
    
    private static void handleSwimmingCrampTick(Player player, PlayerPhysiologyData data) {
        if (player.isInWater() || player.isSwimming()) {
            data.incrementContinuousSwimmingTicks();
            data.resetCrampRestTicks();
            
            int threshold = (ServerConfig.SWIMMING_CRAMP_THRESHOLD_TICKS != null) ? ServerConfig.SWIMMING_CRAMP_THRESHOLD_TICKS.get() : 600;
            // The cramp is set once the threshold is reached (600 ticks by default), and the sound
            // plays only on that change.
            if (data.getContinuousSwimmingTicks() >= threshold && !data.isSwimmingCramped()) {
                data.setSwimmingCramped(true);
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                        SoundEvents.PLAYER_HURT_DROWN, SoundSource.PLAYERS, 1.0f, 0.8f);
            }
            
            if (data.isSwimmingCramped()) {
                double penalty = (ServerConfig.SWIMMING_CRAMP_SPEED_PENALTY != null) ? ServerConfig.SWIMMING_CRAMP_SPEED_PENALTY.get() : 0.4;
                // Only horizontal motion is slowed. A penalty of 0.4 leaves 0.6 of the speed, and
                // the 0.1 floor keeps some movement even when the penalty is 1.0 or more.
                double factor = Math.max(0.1, 1.0 - penalty);
                Vec3 motion = player.getDeltaMovement();
                player.setDeltaMovement(motion.x * factor, motion.y, motion.z * factor);
                
                // Plays the splash sound every 40 game ticks (2 seconds) while cramped.
                if (player.level().getGameTime() % 40 == 0) {
                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(), 
                            SoundEvents.PLAYER_SPLASH, SoundSource.PLAYERS, 0.5f, 0.7f);
                }
            }
        } else {
            boolean isAshore = player.onGround() && !player.isInWater();
            boolean isInBoat = player.getVehicle() != null;
            
            // Recovery counts ticks spent out of water. After recTicks (60 by default),
            // resetSwimmingCramps clears the cramp.
            if (isAshore || isInBoat || !player.isInWater()) {
                data.incrementCrampRestTicks();
                
                int recTicks = (ServerConfig.SWIMMING_CRAMP_RECOVERY_TICKS != null) ? ServerConfig.SWIMMING_CRAMP_RECOVERY_TICKS.get() : 60;
                if (data.getCrampRestTicks() >= recTicks) {
                    data.resetSwimmingCramps();
                }
            }
        }
    }
    
    /**
     * Several calls in the same game tick count once. Calls must keep coming within 10 ticks of
     * each other, or the tick handler ends the streak.
     */
    public static void recordMiningAction(Player player) {
        if (!PhysiologyModule.isExertionEnabled()) return;
        if (player.isCreative() || player.isSpectator()) return;
        
        PlayerPhysiologyData data = PhysiologyModule.getOrCreatePhysiologyData(player.getUUID());
        long now = player.level().getGameTime();
        if (data.getLastMiningGameTime() == now) {
            return;
        }
        data.setLastMiningGameTime(now);
        
        data.incrementContinuousMiningTicks();
        data.setTicksSinceLastMining(0);
        data.resetRestTicks();
        
        int limit = (ServerConfig.EXERTION_CONTINUOUS_MINING_TICKS != null) ? ServerConfig.EXERTION_CONTINUOUS_MINING_TICKS.get() : 200;
        
        // With the default limit of 200, each mining tick adds 0.5, so 200 continuous ticks add
        // 100 and set muscle failure by both checks.
        data.addExertion(100.0f / limit);
        
        if (data.getContinuousMiningTicks() >= limit) {
            data.setMuscleFailure(true);
        }
    }
    
    /**
     * A flat 4 per attack. Zeroing the mining counter also blocks rest for 10 ticks and keeps an
     * ongoing mining streak alive.
     */
    public static void recordAttackAction(Player player) {
        if (!PhysiologyModule.isExertionEnabled()) return;
        if (player.isCreative() || player.isSpectator()) return;
        
        PlayerPhysiologyData data = PhysiologyModule.getOrCreatePhysiologyData(player.getUUID());
        data.setTicksSinceLastMining(0);
        data.resetRestTicks();
        
        data.addExertion(4.0f);
    }

    public static void recordJumpAction(Player player) {
        if (!PhysiologyModule.isExertionEnabled()) return;
        if (player.isCreative() || player.isSpectator()) return;
        
        PlayerPhysiologyData data = PhysiologyModule.getOrCreatePhysiologyData(player.getUUID());
        // The jump is cancelled when muscles have failed or the score is above 90. Upward motion
        // is clamped to 0 or below, hurtMarked sends the change to the client, and the cancelled
        // jump costs nothing.
        if (data.isMuscleFailure() || (100.0f - data.getExertionScore()) < 10.0f) {
            Vec3 motion = player.getDeltaMovement();
            player.setDeltaMovement(motion.x, Math.min(0, motion.y), motion.z);
            player.hurtMarked = true;
            return;
        }
        long now = player.level().getGameTime();
        // Several calls in the same game tick count as a single jump.
        if (data.getLastJumpGameTime() == now) {
            return;
        }
        data.setLastJumpGameTime(now);
        
        data.setTicksSinceLastMining(0);
        data.resetRestTicks();

        // Consecutive jump logic:
        // Ticks between jumps matter. If they jump too fast, cost is larger.
        if (data.getTicksSinceLastJump() < 40) {
            data.incrementConsecutiveJumps();
        } else {
            data.setConsecutiveJumps(1);
        }
        data.setTicksSinceLastJump(0);

        // Base jump cost: 10%
        float jumpCost = 10.0f;
        
        // Add 1% for each consecutive jump after the 2nd one, up to 6%
        if (data.getConsecutiveJumps() >= 3) {
            // The 3rd jump costs 11, the 4th 12, up to 16 from the 8th on. Eight quick jumps add
            // 101 before any decay, and the 8th causes muscle failure anyway.
            jumpCost += Math.min(6.0f, data.getConsecutiveJumps() - 2);
        }

        data.addExertion(jumpCost);
        if (data.getExertionScore() >= 100.0f || data.getConsecutiveJumps() >= 8) {
            data.setMuscleFailure(true);
        }
    }
    
    /**
     * Reads the failure flag through the module, not a data record. With the default penalty of
     * 0.5, break speed is halved.
     */
    public static float modifyBreakSpeed(Player player, float originalSpeed) {
        if (!PhysiologyModule.isExertionEnabled()) return originalSpeed;
        
        if (PhysiologyModule.isMuscleFailure(player.getUUID())) {
            double penalty = (ServerConfig.EXERTION_MINING_SPEED_PENALTY != null) ? ServerConfig.EXERTION_MINING_SPEED_PENALTY.get() : 0.5;
            return (float) (originalSpeed * (1.0 - penalty));
        }
        return originalSpeed;
    }
    
    /**
     * Does nothing for a modifier that isn't present, so it can be called on death, respawn,
     * wake-up or full rest whatever the current state.
     */
    public static void removeExertionModifiers(Player player) {
        AttributeInstance attackSpeedAttr = player.getAttribute(Attributes.ATTACK_SPEED);
        if (attackSpeedAttr != null && attackSpeedAttr.hasModifier(EXERTION_ATTACK_SPEED_MODIFIER_ID)) {
            attackSpeedAttr.removeModifier(EXERTION_ATTACK_SPEED_MODIFIER_ID);
        }
        
        AttributeInstance jumpStrengthAttr = player.getAttribute(Attributes.JUMP_STRENGTH);
        if (jumpStrengthAttr != null && jumpStrengthAttr.hasModifier(EXERTION_JUMP_STRENGTH_MODIFIER_ID)) {
            jumpStrengthAttr.removeModifier(EXERTION_JUMP_STRENGTH_MODIFIER_ID);
        }
    }
}
