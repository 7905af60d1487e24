/*
 * Player-tick hook that returns at once unless ServerConfig enables temperature.
 */
package com.pelvatec.humannature.modules.temperature;

import com.pelvatec.humannature.config.ServerConfig;

public class TemperatureEventHandler {

    public static void onPlayerTick() {
        if (!ServerConfig.ENABLE_TEMPERATURE.get()) return;
    }
}
