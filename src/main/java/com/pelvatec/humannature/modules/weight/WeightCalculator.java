/*
 * Computes a player's weight as a float, returning 0 before any further work when ServerConfig
 * disables weight.
 */
package com.pelvatec.humannature.modules.weight;

import com.pelvatec.humannature.config.ServerConfig;

public class WeightCalculator {

    /**
     * Returns the player's weight; currently always 0.
     */
    public static float calculateWeight(Object player) {
        if (!ServerConfig.ENABLE_WEIGHT.get()) return 0;

        float weight = 0;

        return weight;
    }
}
