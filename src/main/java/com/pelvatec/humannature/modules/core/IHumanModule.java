/*
 * Every implementing class must supply both init and isEnabled; no defaults are given.
 */
package com.pelvatec.humannature.modules.core;

public interface IHumanModule {
    void init();
    boolean isEnabled();
}
