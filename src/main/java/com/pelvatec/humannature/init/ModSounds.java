/*
 * Its register method has an empty body, so calling it registers nothing.
 */
package com.pelvatec.humannature.init;

public class ModSounds {

    public static void register() {
    }
}
