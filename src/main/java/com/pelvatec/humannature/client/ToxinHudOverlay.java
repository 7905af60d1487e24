/*
 * Draws a toxin-buildup bar near the bottom centre of the screen for the local player. The bar
 * shows while buildup is above zero and fades out over one second after buildup returns to zero.
 * Two static fields hold that fade state across frames, and reset clears them when the player is
 * absent or dead, or when the GUI is hidden. Fill colour follows the last toxin type: wither, or
 * poison otherwise.
 */
package com.pelvatec.humannature.client;

import com.pelvatec.humannature.config.ClientConfig;
import com.pelvatec.humannature.config.ServerConfig;
import com.pelvatec.humannature.modules.physiology.PhysiologyModule;
import com.pelvatec.humannature.modules.physiology.PlayerPhysiologyData;
import com.pelvatec.humannature.modules.physiology.ToxinType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;

public class ToxinHudOverlay {
    /**
     * Time when buildup was first seen at zero after being positive; 0 means no fade is running.
     */
    private static long lastZeroTimestamp = 0L;
    private static boolean wasNonZero = false;

    public static void reset() {
        lastZeroTimestamp = 0L;
        wasNonZero = false;
    }

    public static void render(GuiGraphics guiGraphics, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        if (player == null || mc.options.hideGui || player.isDeadOrDying()) {
            reset();
            return;
        }
        if (!ServerConfig.ENABLE_PHYSIOLOGY.get() || !ServerConfig.ENABLE_TOXIN_BUILDUP.get()) return;

        if (!ClientConfig.ENABLE_TOXIN_HUD_OVERLAY.get()) return;

        PlayerPhysiologyData data = PhysiologyModule.getOrCreatePhysiologyData(player.getUUID());
        float buildup = data.getToxinBuildup();

        long now = System.currentTimeMillis();
        float alpha = 0f;
        // Any positive buildup shows the bar at 0.95 alpha and cancels a running fade.
        if (buildup > 0f) {
            wasNonZero = true;
            lastZeroTimestamp = 0L;
            alpha = 0.95f;
        } else {
            if (!wasNonZero) {
                return;
            } else {
                if (lastZeroTimestamp == 0L) {
                    lastZeroTimestamp = now;
                }
                long elapsed = now - lastZeroTimestamp;
                if (elapsed >= 1000L) {
                    wasNonZero = false;
                    lastZeroTimestamp = 0L;
                    return;
                }
                // After 500 ms, alpha is 0.95 × 0.5 = 0.475; at 1000 ms the state clears.
                alpha = 0.95f * (1.0f - elapsed / 1000f);
            }
        }

        if (alpha <= 0.01f) return;

        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        int barWidth = 140;
        int barHeight = 3;
        // Centred by integer division; on a 427-wide screen, (427 − 140) / 2 = 143.
        int x = (screenWidth - barWidth) / 2;
        int y = screenHeight - 31; // 31px above the bottom of the screen

        ToxinType type = data.getLastToxinType();
        // Any type other than WITHER, including null, gets the poison colour.
        int fillColor = type == ToxinType.WITHER ? ToxinType.WITHER.getRgbColor() : ToxinType.POISON.getRgbColor();

        // Semi-transparent background and 1px black outline
        int bgColor = 0x90101010; 
        int outlineColor = 0xC0000000;

        // Apply dynamic alpha fading
        int alphaBg = applyAlpha(bgColor, alpha);
        int alphaOutline = applyAlpha(outlineColor, alpha);
        int alphaFill = applyAlpha(fillColor, alpha);

        // Outlines
        guiGraphics.fill(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, alphaOutline);
        // Background
        guiGraphics.fill(x, y, x + barWidth, y + barHeight, alphaBg);

        // Dynamic Buildup Bar
        int filledWidth = (int) (barWidth * (Math.min(100f, Math.max(0f, buildup)) / 100f));
        // Buildup is clamped to 0–100, scaled to 140 px and truncated. Buildup 50 gives 70 px,
        // while 0.5 gives 0 px and draws no fill.
        if (filledWidth > 0) {
            guiGraphics.fill(x, y, x + filledWidth, y + barHeight, alphaFill);
        }
    }

    /**
     * Works the same way as the stamina overlay's scaling; for example, an outline alpha of 0xC0
     * gives 192 × 0.95, which truncates to 182.
     */
    private static int applyAlpha(int argb, float alpha) {
        int a = (int) (((argb >>> 24) & 0xFF) * alpha);
        return (a << 24) | (argb & 0x00FFFFFF);
    }
}
