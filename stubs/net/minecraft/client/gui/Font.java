// Stand-in for Minecraft's Font (metrics only, 6 px per character; no glyphs are drawn).
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        return text.length() * 6;
    }
}
