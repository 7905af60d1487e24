/*
 * Builds one fixed list of the four modules and, on init, calls each module's init in list order.
 */
package com.pelvatec.humannature;

import com.pelvatec.humannature.modules.core.IHumanModule;
import com.pelvatec.humannature.modules.injury.InjuryModule;
import com.pelvatec.humannature.modules.physiology.PhysiologyModule;
import com.pelvatec.humannature.modules.temperature.TemperatureModule;
import com.pelvatec.humannature.modules.weight.WeightModule;

import java.util.List;

public class HumanNatureCommon {
    public static final String MOD_ID = BuildConstants.MOD_ID;

    /**
     * List.of makes this list unmodifiable, and init reaches the modules in this order.
     */
    public static final List<IHumanModule> MODULES = List.of(new InjuryModule(), new PhysiologyModule(), new TemperatureModule(), new WeightModule());
    
    public static void init() {
        MODULES.forEach(IHumanModule::init);
    }
}
