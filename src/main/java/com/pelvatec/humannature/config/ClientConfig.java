/*
 * Holds client display settings as suppliers that return fixed defaults. Each field is a public,
 * non-final reference, so another supplier can be assigned in its place.
 */
package com.pelvatec.humannature.config;

import java.util.function.Supplier;

public class ClientConfig {
    public static Supplier<Boolean> ENABLE_HUD_OVERLAY = () -> true;
    public static Supplier<Integer> HUD_X = () -> 10;
    public static Supplier<Integer> HUD_Y = () -> 10;
    public static Supplier<Boolean> ENABLE_TOXIN_HUD_OVERLAY = () -> true;
    public static Supplier<Boolean> ENABLE_STAMINA_HUD_OVERLAY = () -> true;
    public static Supplier<Boolean> ENABLE_CAMERA_LIMPING = () -> true;
}
