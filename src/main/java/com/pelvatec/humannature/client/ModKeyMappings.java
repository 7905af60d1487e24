/*
 * Declares one key binding under the mod's own key category, with the H key as its default; its
 * name and category are translation keys.
 */
package com.pelvatec.humannature.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

public class ModKeyMappings {
    public static final KeyMapping OPEN_DIAGNOSTICS = 
            new KeyMapping("key.humannature.open_diagnostics", InputConstants.Type.KEYSYM, InputConstants.KEY_H, "key.categories.humannature");
}
