// Stand-in for Minecraft's InputConstants (key types and the key codes the mod names).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_H = 72;

    public enum Type {
        KEYSYM,
        SCANCODE,
        MOUSE;

        public Key getOrCreate(int keyCode) {
            return new Key(this, keyCode);
        }
    }

    public record Key(Type type, int value) {
    }
}
