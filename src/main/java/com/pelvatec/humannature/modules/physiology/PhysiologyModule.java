package com.pelvatec.humannature.modules.physiology;

import com.pelvatec.humannature.config.ServerConfig;
import com.pelvatec.humannature.modules.core.IHumanModule;
import com.pelvatec.humannature.modules.injury.InjuryModule;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Main registry for the Physiology module.
 *
 * Controls all per-feature config checks and provides static access to player
 * data. Follows the IHumanModule contract with init(), isEnabled(), and
 * various isXEnabled() methods — one per physiology feature (sleep
 * deprivation, toxin buildup, exertion, swimming cramps).
 *
 * All player data is stored in a ConcurrentHashMap for thread-safe access.
 */
public class PhysiologyModule implements IHumanModule {

    /** Thread-safe store for all players' physiology stats. */
    private static final Map<UUID, PlayerPhysiologyData> PHYSIOLOGY_DATA = new ConcurrentHashMap<>();

    /** Thread-safe set of players currently experiencing an eruption. */
    private static final Set<UUID> ERUPTING_PLAYERS = Collections.newSetFromMap(new ConcurrentHashMap<>());

    @Override
    public void init() {
    }

    @Override
    public boolean isEnabled() {
        return ServerConfig.ENABLE_PHYSIOLOGY.get();
    }

    // ── Per-feature getters ────────────────────────────────────────────────

    /** Whether sleep deprivation is enabled (requires module + sub-feature). */
    public static boolean isSleepDeprivationEnabled() {
        // Each feature check ANDs the module-wide switch with its own flag, so turning the module
        // off disables every feature whatever its sub-flag says.
        return ServerConfig.ENABLE_PHYSIOLOGY.get() && ServerConfig.ENABLE_SLEEP_DEPRIVATION.get();
    }

    /** Whether toxin buildup is enabled (requires module + sub-feature). */
    public static boolean isToxinBuildupEnabled() {
        return ServerConfig.ENABLE_PHYSIOLOGY.get() && ServerConfig.ENABLE_TOXIN_BUILDUP.get();
    }

    /** Whether physical exertion tracking is enabled (requires module + sub-feature). */
    public static boolean isExertionEnabled() {
        return ServerConfig.ENABLE_PHYSIOLOGY.get() && ServerConfig.ENABLE_PHYSICAL_EXERTION.get();
    }

    /** Whether swimming cramps are enabled (requires module + sub-feature). */
    public static boolean isSwimmingCrampsEnabled() {
        return ServerConfig.ENABLE_PHYSIOLOGY.get() && ServerConfig.ENABLE_SWIMMING_CRAMPS.get();
    }

    // ── Eruption tracking ──────────────────────────────────────────────────

    /** Check if a player is currently experiencing an eruption. */
    public static boolean isErupting(UUID playerId) {
        return ERUPTING_PLAYERS.contains(playerId);
    }

    /** Set or clear an eruption state for a player. */
    public static void setErupting(UUID playerId, boolean erupting) {
        if (erupting) {
            ERUPTING_PLAYERS.add(playerId);
        } else {
            ERUPTING_PLAYERS.remove(playerId);
        }
    }

    // ── Static data access ─────────────────────────────────────────────────

    public static PlayerPhysiologyData getOrCreatePhysiologyData(UUID playerId) {
        // Only this method and setAwakeTicks insert entries. Every getter below reads without
        // inserting and returns a neutral value (zero, false or NONE) for a player with no record.
        return PHYSIOLOGY_DATA.computeIfAbsent(playerId, k -> new PlayerPhysiologyData());
    }

    public static float getFatigueScore(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        return data != null ? data.getFatigueScore() : 0f;
    }

    public static float getFatiguePercentage(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        return data != null ? data.getFatiguePercentage() : 0f;
    }

    public static float getToxinBuildup(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        return data != null ? data.getToxinBuildup() : 0f;
    }

    public static float getToxinPercentage(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        return data != null ? data.getToxinPercentage() : 0f;
    }

    public static ToxinType getLastToxinType(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        return data != null ? data.getLastToxinType() : ToxinType.NONE;
    }

    public static long getAwakeTicks(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        return data != null ? data.getAwakeTicks() : 0;
    }

    /**
     * Unlike the reset methods, this creates an entry, so awake time can be seeded before any
     * other physiology data exists.
     */
    public static void setAwakeTicks(UUID playerId, long ticks) {
        getOrCreatePhysiologyData(playerId).setAwakeTicks(ticks);
    }

    public static void resetSleepDeprivation(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        if (data != null) {
            data.resetFatigue();
        }
    }

    public static void resetToxin(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        if (data != null) {
            data.resetToxin();
        }
    }

    public static float getExertionScore(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        return data != null ? data.getExertionScore() : 0f;
    }

    public static boolean isMuscleFailure(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        return data != null && data.isMuscleFailure();
    }

    public static boolean isSwimmingCramped(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        return data != null && data.isSwimmingCramped();
    }

    public static void resetExertion(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        if (data != null) {
            data.resetExertion();
        }
    }

    public static void resetSwimmingCramps(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        if (data != null) {
            data.resetSwimmingCramps();
        }
    }

    /**
     * Zeroes the stored stats but keeps the map entry, while clearData removes the entry outright.
     * Both drop the eruption flag.
     */
    public static void reset(UUID playerId) {
        PlayerPhysiologyData data = PHYSIOLOGY_DATA.get(playerId);
        if (data != null) {
            data.reset();
        }
        ERUPTING_PLAYERS.remove(playerId);
    }

    // ── Fatigue toxin scaling ──────────────────────────────────────────────

    /**
     * Calculates the toxin buildup multiplier for a player:
     *   (1 + fatigue_score) * fracture_multiplier
     *
     * @param playerId UUID of the player
     * @return Multiplier to apply to base toxin amount
     */
    public static float calculateToxinMultiplier(UUID playerId) {
        // Creates an entry as a side effect, so calling this for a player with no record leaves a
        // zeroed record behind.
        PlayerPhysiologyData data = getOrCreatePhysiologyData(playerId);

        float fatigueScore = 0f;
        // Fatigue scales toxins only when both sleep deprivation and the scaling flag are on.
        // Otherwise the fatigue term stays 0 and the base factor is 1.
        if (isSleepDeprivationEnabled() && ServerConfig.ENABLE_TOXIN_FATIGUE_SCALING.get()) {
            fatigueScore = data.getFatigueScore();
        }

        // When the injury module is off, InjuryModule is never consulted.
        boolean isFractured = ServerConfig.ENABLE_INJURY.get() && InjuryModule.isFractureActive(playerId);
        // Falls back to 1.5 when the config entry is null.
        double fractureMultiplier = isFractured
                ? (ServerConfig.TOXIN_FRACTURE_BUILDUP_MULTIPLIER != null ? ServerConfig.TOXIN_FRACTURE_BUILDUP_MULTIPLIER.get() : 1.5)
                : 1.0;

        // Example: fatigue 0.5 with a fracture at 1.5 gives (1 + 0.5) * 1.5 = 2.25. Without a
        // fracture the result stays within 1.0 to 2.0, since fatigue is clamped to [0, 1].
        return (float) ((1.0f + fatigueScore) * fractureMultiplier);
    }

    /**
     * Clears all stored data for a player.
     */
    public static void clearData(UUID playerId) {
        // Removes both the stats entry and the eruption flag, so the next
        // getOrCreatePhysiologyData call starts from a fresh record.
        PHYSIOLOGY_DATA.remove(playerId);
        ERUPTING_PLAYERS.remove(playerId);
    }
}
