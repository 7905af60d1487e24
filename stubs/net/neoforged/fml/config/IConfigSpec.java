// Stand-in for FML's IConfigSpec (a config spec that ModConfig loads).
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
    /** Puts back the default for each missing or invalid value, then serves values from the config. */
    void acceptConfig(CommentedConfig config);
}
