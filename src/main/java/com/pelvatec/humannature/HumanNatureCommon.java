package com.pelvatec.humannature;

public class HumanNatureCommon {
    /**
     * Re-exported so callers need not import BuildConstants directly.
     */
    public static final String MOD_ID = BuildConstants.MOD_ID;
    
    public static void init() {
    }
}
