/*
 * Draws a stamina arc around the screen centre from the local player's physiology data, with
 * stamina taken as 100 minus exertion and clamped to 0–100. The arc stays up while stamina is
 * under full or while muscle failure or a swim cramp is set. Once stamina is full again, it fades
 * out over 1.5 seconds. Two static fields carry that fade between frames.
 */
package com.pelvatec.humannature.client;

import com.pelvatec.humannature.config.ClientConfig;
import com.pelvatec.humannature.config.ServerConfig;
import com.pelvatec.humannature.modules.physiology.PhysiologyModule;
import com.pelvatec.humannature.modules.physiology.PlayerPhysiologyData;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.player.Player;

public class StaminaHudOverlay {
    /**
     * Wall-clock time when stamina was first seen full after depletion; 0 means no fade is
     * running.
     */
    private static long lastFullTimestamp = 0L;
    /**
     * Set by any non-full frame; while it is false, a full bar draws nothing.
     */
    private static boolean wasDepleted = false;

    // ── Geometry ────────────────────────────────────────────────────────────────
    // Arc centred on the screen centre, spanning -55° to 55° to the right of the
    // crosshair.
    //
    // We render this as a series of short tangent segments drawn with pose rotation.
    private static final float ARC_START_DEG = -55f;
    private static final float ARC_END_DEG   =  55f;

    private static final float ARC_TOTAL_DEG = ARC_END_DEG - ARC_START_DEG; // 110°
    private static final float DEG_STEP      = 2f;                          // segment size

    // Radial extent of the arc band (px from centre).
    private static final int R_BORDER_IN  = 18;
    /**
     * The fill band sits inside the 18–24 border band, which leaves a 1 px border on each radial
     * side.
     */
    private static final int R_FILL_IN    = 19;
    private static final int R_FILL_OUT   = 23;
    private static final int R_BORDER_OUT = 24;

    public static void reset() {
        lastFullTimestamp = 0L;
        wasDepleted = false;
    }

    public static void render(GuiGraphics guiGraphics, float partialTick) {
        Minecraft mc     = Minecraft.getInstance();
        Player    player = mc.player;
        // These cases clear the fade state, but the config checks below return without clearing
        // it.
        if (player == null || mc.options.hideGui
                || player.isDeadOrDying()
                || player.isCreative()
                || player.isSpectator()) {
            reset();
            return;
        }
        if (!ServerConfig.ENABLE_PHYSIOLOGY.get() || !ServerConfig.ENABLE_PHYSICAL_EXERTION.get()) return;

        if (!ClientConfig.ENABLE_STAMINA_HUD_OVERLAY.get()) return;
        PlayerPhysiologyData data = PhysiologyModule.getOrCreatePhysiologyData(player.getUUID());
        float  exertion       = data.getExertionScore();
        boolean isFailure     = data.isMuscleFailure();
        boolean isCramped     = data.isSwimmingCramped();
        float  stamina        = Math.max(0f, Math.min(100f, 100f - exertion));

        long now = System.currentTimeMillis();
        float alpha = 0f;
        // Stamina of 99.5 or more counts as full.
        if (stamina >= 99.5f && !isFailure && !isCramped) {
            if (!wasDepleted) {
                return;
            } else {
                if (lastFullTimestamp == 0L) {
                    lastFullTimestamp = now;
                }
                long elapsed = now - lastFullTimestamp;
                if (elapsed >= 1500L) {
                    wasDepleted = false;
                    lastFullTimestamp = 0L;
                    return;
                }
                // The fade is linear from 0.95. After 750 ms, 0.95 × (1 − 0.5) = 0.475, and at
                // 1500 ms the state clears and nothing is drawn.
                alpha = 0.95f * (1.0f - elapsed / 1500f);
            }
        } else {
            wasDepleted = true;
            lastFullTimestamp = 0L;
            alpha = 0.95f;
        }

        if (alpha <= 0.01f) return;

        int screenWidth  = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        // Arc centre at the screen centre
        int cx = screenWidth  / 2;
        int cy = screenHeight / 2;

        // ── Foreground colour ────────────────────────────────────────────────
        int fillColor;
        if (isFailure) {
            // Pulsing red tint – stamina locked out
            float pulse = 0.7f + 0.3f * (float) Math.sin(now % 1000L * 0.015707963267948967);
            int   r     = (int) (255 * pulse);
            fillColor   = 0xFF000000 | (r << 16) | (0x20 << 8) | 0x20;
        } else if (isCramped) {
            fillColor = 0xFF00E5FF;   // cyan – cramp hint
        } else if (stamina < 25f) {
            fillColor = 0xFFFF7043;   // orange-red – very low
        } else {
            fillColor = 0xFFFFD23F;   // yellow-gold
        }
        // ── Track colour ─────────────────────────────────────────────────────
        int trackColor  = isFailure ? 0x60800000 : 0x80101010;
        // Semi-transparent border
        int borderColor = 0xB0000000;

        // Each colour keeps its own alpha, scaled by the fade; for example, an opaque fill gives
        // 255 × 0.95 = 242.
        int alphaTrack = applyAlpha(trackColor, alpha);
        int alphaBorder = applyAlpha(borderColor, alpha);
        int alphaFill = applyAlpha(fillColor, alpha);

        // ── Arc fill fraction ────────────────────────────────────────────────
        // fillFraction=1 (full) → whole arc filled
        // fillFraction=0 (empty) → nothing filled
        float fillFraction  = stamina / 100f;
        // Fill grows from the ARC_END_DEG end. At stamina 50, 55 − 110 × 0.5 = 0, so the segments
        // at 1° through 55° are filled.
        float filledStartDeg = ARC_END_DEG - ARC_TOTAL_DEG * fillFraction;

        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(cx, cy, 0);

        // Runs from −55° to 55° in 2° steps, giving 56 segments. Each is a 6×2 px strip at radius
        // 18–24, rotated about the centre, with track and fill drawn over its middle.
        for (float deg = ARC_START_DEG; deg <= ARC_END_DEG; deg += DEG_STEP) {
            guiGraphics.pose().pushPose();
            guiGraphics.pose().mulPose(Axis.ZP.rotationDegrees(deg));

            // Border strips
            guiGraphics.fill(R_BORDER_IN, -1, R_BORDER_OUT, 1, alphaBorder);

            // Empty track
            guiGraphics.fill(R_FILL_IN, -1, R_FILL_OUT, 1, alphaTrack);
            
            // Filled portion
            if (deg >= filledStartDeg && fillFraction > 0.001f) {
                // The fraction check keeps an empty bar blank: at zero, filledStartDeg is 55, and
                // the last segment at 55° would otherwise pass the angle test.
                guiGraphics.fill(R_FILL_IN, -1, R_FILL_OUT, 1, alphaFill);
            }

            guiGraphics.pose().popPose();
        }

        guiGraphics.pose().popPose();
    }

    /**
     * Scales only the top alpha byte and keeps RGB; for example, a track alpha of 0x80 gives 128 ×
     * 0.95, which truncates to 121.
     */
    private static int applyAlpha(int argb, float alpha) {
        int a = (int) (((argb >>> 24) & 0xFF) * alpha);
        return (a << 24) | (argb & 0x00FFFFFF);
    }
}
