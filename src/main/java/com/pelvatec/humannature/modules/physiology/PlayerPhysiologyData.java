package com.pelvatec.humannature.modules.physiology;

import com.pelvatec.humannature.config.ServerConfig;

/**
 * Stores per-player physiology data including sleep deprivation, toxin buildup,
 * physical exertion and swimming cramps.
 *
 * Fatigue scores live in the 0.0-1.0 range and toxin/exertion scores in 0-100,
 * with percentage getters for HUD rendering.
 */
public class PlayerPhysiologyData {

    // ===== SLEEP DEPRIVATION =====
    /** Total ticks the player has been awake. */
    private long awakeTicks = 0;
    /** Ticks remaining until next fatigue-induced blink. */
    private int blinkCooldown = 0;

    // ===== TOXIN BUILDUP =====
    /** Current toxin buildup (0-100). */
    private float toxinBuildup = 0.0f;
    /** Type of toxin most recently accumulated. */
    private ToxinType lastToxinType = ToxinType.NONE;
    /** Ticks since last toxin exposure. */
    private int ticksSinceLastExposure = 0;
    /** Longest duration (ticks) of the queued toxin effects. */
    private int pendingDuration = 0;
    /** Highest amplifier (level) of the queued toxin effects. */
    private int pendingAmplifier = 0;

    // ===== PHYSICAL EXERTION =====
    /** Muscle exertion score (0-100). */
    private float exertionScore = 0.0f;
    /** Continuous ticks the player has been mining without a break. */
    private int continuousMiningTicks = 0;
    /** Ticks since last mining activity. */
    private int ticksSinceLastMining = 0;
    /** Last game time (ticks) when exertion was added from mining. */
    private long lastMiningGameTime = -1;
    /** Continuous ticks since last exerting action. */
    private int restTicks = 0;
    /** Whether the player has the muscle failure flag. */
    private boolean muscleFailure = false;
    /** Consecutive jump count for fatigue accumulation tracking. */
    private int consecutiveJumps = 0;
    /** Ticks since last jump for rest/recovery detection. */
    private int ticksSinceLastJump = 0;
    /** Last game time (ticks) when a jump was detected. */
    private long lastJumpGameTime = -1;

    // ===== SWIMMING CRAMPS =====
    /** Continuous ticks the player has been swimming. */
    private int continuousSwimmingTicks = 0;
    /** Whether the player is currently experiencing swimming cramps. */
    private boolean swimmingCramped = false;
    /** Ticks spent resting to cure cramps. */
    private int crampRestTicks = 0;

    public PlayerPhysiologyData() {
        this.restTicks = 0;
        this.muscleFailure = false;
        this.consecutiveJumps = 0;
        this.ticksSinceLastJump = 0;
        this.continuousSwimmingTicks = 0;
        this.swimmingCramped = false;
        this.crampRestTicks = 0;
    }

    /**
     * Constructor that seeds a starting awakeTicks value (clamped to >= 0).
     */
    public PlayerPhysiologyData(long initialAwakeTicks) {
        this();
        // Negative seeds clamp to 0, matching setAwakeTicks.
        this.awakeTicks = Math.max(0L, initialAwakeTicks);
    }

    // ── Sleep deprivation API ──────────────────────────────────────────────

    /** Get awake ticks. */
    public long getAwakeTicks() {
        return awakeTicks;
    }

    /** Set awake ticks. */
    public void setAwakeTicks(long awakeTicks) {
        this.awakeTicks = Math.max(0L, awakeTicks);
    }

    /** Add one tick of awake time. */
    public void incrementAwakeTicks() {
        // Stops at Long.MAX_VALUE instead of wrapping to a negative count, which would yield a
        // negative fatigue ratio. The same saturating guard protects each int counter below at
        // Integer.MAX_VALUE.
        if (awakeTicks < Long.MAX_VALUE) {
            awakeTicks++;
        }
    }

    /**
     * Get fatigue score in [0, 1] using the configured full-fatigue threshold.
     *
     * @return 0.0 = fully rested, 1.0 = fully fatigued.
     */
    public float getFatigueScore() {
        // Falls back to 72000 ticks when the config entry is null.
        int fullTicks = ServerConfig.SLEEP_DEPRIVATION_FULL_FATIGUE_TICKS != null
                ? ServerConfig.SLEEP_DEPRIVATION_FULL_FATIGUE_TICKS.get()
                : 72000;
        return calculateFatigueScore(fullTicks);
    }

    /**
     * Calculate fatigue score against an explicit threshold.
     */
    public float calculateFatigueScore(int fullFatigueTicks) {
        // A zero or negative threshold counts as fully fatigued at once and avoids dividing by
        // zero.
        if (fullFatigueTicks <= 0) {
            return 1.0f;
        }
        // Example: 36000 awake ticks against 72000 gives 0.5, while 90000 ticks gives 1.25,
        // clamped to 1.0.
        float score = (float) awakeTicks / fullFatigueTicks;
        return Math.max(0.0f, Math.min(1.0f, score));
    }

    /** Fatigue percentage (0-100) for HUD rendering. */
    public float getFatiguePercentage() {
        return getFatigueScore() * 100.0f;
    }

    /**
     * Returns true when fatigue is high enough to trigger blinks (0.8 if no threshold is configured).
     */
    public boolean isBlinkEligible() {
        // Falls back to 0.80 when the config entry is null. A score exactly at the threshold
        // counts as eligible; with 72000 full ticks, 0.8 is reached at 57600 awake ticks.
        double threshold = ServerConfig.SLEEP_FATIGUE_BLINK_THRESHOLD != null
                ? ServerConfig.SLEEP_FATIGUE_BLINK_THRESHOLD.get()
                : 0.80;
        return getFatigueScore() >= (float) threshold;
    }

    /** Get remaining ticks until next blink. */
    public int getBlinkCooldown() {
        return blinkCooldown;
    }

    /** Set blink cooldown. */
    public void setBlinkCooldown(int blinkCooldown) {
        // Negative cooldowns become 0, so decrementBlinkCooldown never drives the value below
        // zero.
        this.blinkCooldown = Math.max(0, blinkCooldown);
    }

    /** Tick down the blink cooldown by one tick (if positive). */
    public void decrementBlinkCooldown() {
        if (blinkCooldown > 0) {
            blinkCooldown--;
        }
    }

    /**
     * Clears awake time and blink cooldown.
     */
    public void resetFatigue() {
        this.awakeTicks = 0L;
        this.blinkCooldown = 0;
    }

    /**
     * Resets all physiology data: fatigue, toxin, exertion and swimming cramps.
     */
    public void reset() {
        // Each sub-reset owns its own fields, so a field added to a feature is covered here only
        // if that feature's reset clears it.
        resetFatigue();
        resetToxin();
        resetExertion();
        resetSwimmingCramps();
    }

    // ── Toxin buildup API ──────────────────────────────────────────────────

    /**
     * Get current toxin buildup (0-100).
     */
    public float getToxinBuildup() {
        return toxinBuildup;
    }

    /**
     * Set toxin buildup to a raw value. Clamps to [0, 100]; at zero, clears the
     * toxin type and pending effect.
     */
    public void setToxinBuildup(float toxinBuildup) {
        // A value at or below zero also clears the type and pending effect, so no stale effect
        // outlives an empty buildup.
        this.toxinBuildup = Math.max(0.0f, Math.min(100.0f, toxinBuildup));
        if (this.toxinBuildup <= 0.0f) {
            this.lastToxinType = ToxinType.NONE;
            this.pendingDuration = 0;
            this.pendingAmplifier = 0;
        }
    }

    /**
     * Get toxin percentage for HUD rendering (same as getToxinBuildup).
     */
    public float getToxinPercentage() {
        // Buildup already lives on a 0-100 scale, so it serves as the percentage with no
        // conversion.
        return toxinBuildup;
    }

    public ToxinType getLastToxinType() {
        // Maps a stored null to NONE, so callers never see null even after setLastToxinType(null).
        return lastToxinType != null ? lastToxinType : ToxinType.NONE;
    }

    public void setLastToxinType(ToxinType lastToxinType) {
        this.lastToxinType = lastToxinType;
    }

    public int getTicksSinceLastExposure() {
        return ticksSinceLastExposure;
    }

    public void setTicksSinceLastExposure(int ticksSinceLastExposure) {
        this.ticksSinceLastExposure = Math.max(0, ticksSinceLastExposure);
    }

    /** Increments ticks since last toxin exposure by 1 tick. */
    public void incrementTicksSinceLastExposure() {
        if (ticksSinceLastExposure < Integer.MAX_VALUE) {
            ticksSinceLastExposure++;
        }
    }

    public int getPendingDuration() {
        return pendingDuration;
    }

    public int getPendingAmplifier() {
        return pendingAmplifier;
    }

    /**
     * Adds to toxin buildup and records the toxin type. The total is capped at 100.
     * Resets ticksSinceLastExposure to zero and keeps the largest pending
     * duration/amplifier.
     *
     * @param amount   toxin units to add
     * @param type     type of toxin
     * @param duration ticks of status effect
     * @param amplifier zero-indexed effect level
     */
    public void addToxinBuildup(float amount, ToxinType type, int duration, int amplifier) {
        // Negative amounts are ignored, so this never lowers buildup. The type is overwritten and
        // the exposure timer restarts even when the amount is zero.
        this.toxinBuildup = Math.min(100.0f, this.toxinBuildup + Math.max(0.0f, amount));
        this.lastToxinType = type;
        this.ticksSinceLastExposure = 0;
        // Pending duration and amplifier only ratchet upward across exposures and return to zero
        // only when buildup empties or the toxin is reset. Example: queuing (200 ticks, level 0)
        // then (100 ticks, level 1) leaves 200 and 1.
        this.pendingDuration = Math.max(this.pendingDuration, duration);
        this.pendingAmplifier = Math.max(this.pendingAmplifier, amplifier);
    }

    /**
     * Decays toxin buildup by a fixed amount.
     * Resets lastToxinType to NONE if buildup reaches zero.
     *
     * @param amount exact toxin units to remove
     */
    public void decayToxinBuildup(float amount) {
        // An already-empty buildup is left untouched, and negative amounts are ignored.
        // ticksSinceLastExposure is not changed by decay.
        if (this.toxinBuildup > 0.0f) {
            this.toxinBuildup = Math.max(0.0f, this.toxinBuildup - Math.max(0.0f, amount));
            if (this.toxinBuildup <= 0.0f) {
                this.lastToxinType = ToxinType.NONE;
                this.pendingDuration = 0;
                this.pendingAmplifier = 0;
            }
        }
    }

    /**
     * Reduces toxin buildup by a fraction (clamped to [0, 1]) of its current value.
     */
    public void reduceToxinBuildup(float fraction) {
        if (this.toxinBuildup > 0.0f) {
            // Example: buildup 40 with fraction 0.25 removes 10, leaving 30. A fraction of 1
            // removes everything, and decayToxinBuildup then clears the type and pending effect.
            float reduction = this.toxinBuildup * Math.max(0.0f, Math.min(1.0f, fraction));
            decayToxinBuildup(reduction);
        }
    }

    /**
     * Resets toxin buildup to clear.
     */
    public void resetToxin() {
        // Unlike decay, this also restarts ticksSinceLastExposure.
        this.toxinBuildup = 0.0f;
        this.lastToxinType = ToxinType.NONE;
        this.ticksSinceLastExposure = 0;
        this.pendingDuration = 0;
        this.pendingAmplifier = 0;
    }

    // ── Physical exertion API ──────────────────────────────────────────────

    /**
     * Get current exertion score (0-100).
     */
    public float getExertionScore() {
        return exertionScore;
    }

    /**
     * Set exertion score directly. Clamped to [0, 100].
     */
    public void setExertionScore(float exertionScore) {
        // Muscle failure has hysteresis: it switches on at 100 and off only at 0. Scores in
        // between leave the flag as it was, so a failed muscle stays failed until fully rested.
        this.exertionScore = Math.max(0.0f, Math.min(100.0f, exertionScore));
        if (this.exertionScore >= 100.0f) {
            this.muscleFailure = true;
        } else if (this.exertionScore <= 0.0f) {
            this.muscleFailure = false;
        }
    }

    /**
     * Add exertion points. Clamped to [0, 100].
     *
     * @param amount points to add
     */
    public void addExertion(float amount) {
        // Negative amounts are ignored, so adding never reduces the score and decayExertion never
        // raises it.
        setExertionScore(this.exertionScore + Math.max(0.0f, amount));
    }

    /**
     * Decay exertion points (rest). Clamped to [0, 100].
     *
     * @param amount points to decay
     */
    public void decayExertion(float amount) {
        setExertionScore(this.exertionScore - Math.max(0.0f, amount));
    }

    /**
     * Check if muscle failure is active.
     */
    public boolean isMuscleFailure() {
        return muscleFailure;
    }

    /**
     * Set muscle failure state.
     */
    public void setMuscleFailure(boolean muscleFailure) {
        this.muscleFailure = muscleFailure;
        // Setting the flag pins the score at 100, keeping it consistent with setExertionScore.
        // Clearing it leaves the score where it is.
        if (muscleFailure) {
            this.exertionScore = 100.0f; // Muscle failure locks you at 100
        }
    }

    /**
     * Get continuous mining ticks.
     */
    public int getContinuousMiningTicks() {
        return continuousMiningTicks;
    }

    /**
     * Set continuous mining ticks.
     */
    public void setContinuousMiningTicks(int ticks) {
        this.continuousMiningTicks = Math.max(0, ticks);
    }

    /**
     * Increment continuous mining ticks by 1.
     */
    public void incrementContinuousMiningTicks() {
        if (this.continuousMiningTicks < Integer.MAX_VALUE) {
            this.continuousMiningTicks++;
        }
    }

    /**
     * Reset continuous mining ticks to zero.
     */
    public void resetContinuousMiningTicks() {
        this.continuousMiningTicks = 0;
    }

    /**
     * Get ticks since last mining.
     */
    public int getTicksSinceLastMining() {
        return ticksSinceLastMining;
    }

    /**
     * Set ticks since last mining.
     */
    public void setTicksSinceLastMining(int ticks) {
        this.ticksSinceLastMining = Math.max(0, ticks);
    }

    /**
     * Increment ticks since last mining by 1.
     */
    public void incrementTicksSinceLastMining() {
        if (this.ticksSinceLastMining < Integer.MAX_VALUE) {
            this.ticksSinceLastMining++;
        }
    }

    /**
     * Get the last game time (ticks) when mining-based exertion was added.
     */
    public long getLastMiningGameTime() {
        return lastMiningGameTime;
    }

    /**
     * Set the last game time when mining-based exertion was processed.
     */
    public void setLastMiningGameTime(long gameTime) {
        this.lastMiningGameTime = gameTime;
    }

    /**
     * Get continuous rest ticks.
     */
    public int getRestTicks() {
        return restTicks;
    }

    /**
     * Set continuous rest ticks.
     */
    public void setRestTicks(int ticks) {
        this.restTicks = Math.max(0, ticks);
    }

    /**
     * Increment continuous rest ticks.
     */
    public void incrementRestTicks() {
        if (this.restTicks < Integer.MAX_VALUE) {
            this.restTicks++;
        }
    }

    /**
     * Reset continuous rest ticks.
     */
    public void resetRestTicks() {
        this.restTicks = 0;
    }

    /**
     * Get consecutive jump count.
     */
    public int getConsecutiveJumps() {
        return consecutiveJumps;
    }

    /**
     * Set consecutive jump count.
     */
    public void setConsecutiveJumps(int jumps) {
        this.consecutiveJumps = Math.max(0, jumps);
    }

    /**
     * Increment consecutive jumps.
     */
    public void incrementConsecutiveJumps() {
        if (this.consecutiveJumps < Integer.MAX_VALUE) {
            this.consecutiveJumps++;
        }
    }

    /**
     * Reset consecutive jumps.
     */
    public void resetConsecutiveJumps() {
        this.consecutiveJumps = 0;
    }

    /**
     * Get ticks since last jump (continuous rest measurement).
     */
    public int getTicksSinceLastJump() {
        return ticksSinceLastJump;
    }

    /**
     * Set ticks since last jump.
     */
    public void setTicksSinceLastJump(int ticks) {
        this.ticksSinceLastJump = Math.max(0, ticks);
    }

    /**
     * Increment ticks since last jump by 1.
     */
    public void incrementTicksSinceLastJump() {
        if (this.ticksSinceLastJump < Integer.MAX_VALUE) {
            this.ticksSinceLastJump++;
        }
    }

    /**
     * Get the last game time (ticks) when a jump was detected.
     */
    public long getLastJumpGameTime() {
        return lastJumpGameTime;
    }

    /**
     * Set the last game time when a jump was detected.
     */
    public void setLastJumpGameTime(long gameTime) {
        this.lastJumpGameTime = gameTime;
    }

    /**
     * Reset all exertion data.
     */
    public void resetExertion() {
        // Also clears muscle failure and returns both game-time markers to -1, the value they hold
        // before any mining or jump has been recorded.
        this.exertionScore = 0.0f;
        this.continuousMiningTicks = 0;
        this.ticksSinceLastMining = 0;
        this.lastMiningGameTime = -1; // Reset event guard
        this.lastJumpGameTime = -1; // Reset jump event guard
        this.restTicks = 0;
        this.muscleFailure = false;
        this.consecutiveJumps = 0;
        this.ticksSinceLastJump = 0;
    }

    // ── Swimming cramps API ────────────────────────────────────────────────

    /**
     * Get continuous swimming ticks.
     */
    public int getContinuousSwimmingTicks() {
        return continuousSwimmingTicks;
    }

    /**
     * Set continuous swimming ticks. Clamped to >= 0.
     */
    public void setContinuousSwimmingTicks(int ticks) {
        this.continuousSwimmingTicks = Math.max(0, ticks);
    }

    /**
     * Increment continuous swimming ticks by 1.
     */
    public void incrementContinuousSwimmingTicks() {
        if (this.continuousSwimmingTicks < Integer.MAX_VALUE) {
            this.continuousSwimmingTicks++;
        }
    }

    /**
     * Reset continuous swimming ticks to zero.
     */
    public void resetContinuousSwimmingTicks() {
        this.continuousSwimmingTicks = 0;
    }

    /**
     * Check if player is currently experiencing swimming cramps.
     */
    public boolean isSwimmingCramped() {
        return swimmingCramped;
    }

    /**
     * Set swimming cramped state.
     */
    public void setSwimmingCramped(boolean swimmingCramped) {
        // Plain flag: setting it leaves continuousSwimmingTicks and crampRestTicks unchanged, so
        // callers reset those counters themselves.
        this.swimmingCramped = swimmingCramped;
    }

    /**
     * Get cramp rest ticks (ticks spent resting to cure swim cramps).
     */
    public int getCrampRestTicks() {
        return crampRestTicks;
    }

    /**
     * Set cramp rest ticks. Clamped to >= 0.
     */
    public void setCrampRestTicks(int ticks) {
        this.crampRestTicks = Math.max(0, ticks);
    }

    /**
     * Increment cramp rest ticks by 1.
     */
    public void incrementCrampRestTicks() {
        if (this.crampRestTicks < Integer.MAX_VALUE) {
            this.crampRestTicks++;
        }
    }

    /**
     * Reset cramp rest ticks to zero.
     */
    public void resetCrampRestTicks() {
        this.crampRestTicks = 0;
    }

    /**
     * Reset all swimming cramp data.
     */
    public void resetSwimmingCramps() {
        this.continuousSwimmingTicks = 0;
        this.swimmingCramped = false;
        this.crampRestTicks = 0;
    }
}
