/*
 * Weight module for the IHumanModule system: init does no setup, and isEnabled reads the server
 * config flag on every call.
 */
package com.pelvatec.humannature.modules.weight;

import com.pelvatec.humannature.config.ServerConfig;
import com.pelvatec.humannature.modules.core.IHumanModule;

public class WeightModule implements IHumanModule {

    @Override
    public void init() {
    }

    @Override
    public boolean isEnabled() {
        return ServerConfig.ENABLE_WEIGHT.get();
    }
}
