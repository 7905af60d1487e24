/*
 * Holds the mod's identifier, version string and display name as compile-time constants.
 */
package com.pelvatec.humannature;

public class BuildConstants {
    public static final String MOD_ID = "humannature";
    public static final String MOD_VERSION = "0.1.0";
    public static final String MOD_NAME = "Human Nature";
}
