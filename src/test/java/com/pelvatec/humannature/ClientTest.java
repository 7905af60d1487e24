/*
 * Renders the HUD and the diagnostics screen through the shared host and checks pixel colours and
 * drawn text. Each test starts a fresh world and resets both overlays, which carry state from
 * frame to frame. Pixel positions assume the fixed 427x240 gui-scaled window of the host. Any
 * static toggle a test changes is restored in a finally block because the host and config fields
 * are shared by every test.
 */
package com.pelvatec.humannature;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelvatec.humannature.client.StaminaHudOverlay;
import com.pelvatec.humannature.client.ToxinHudOverlay;
import com.pelvatec.humannature.client.gui.BodyDiagnosticsScreen;
import com.pelvatec.humannature.client.gui.DiagnosticTabButton;
import com.pelvatec.humannature.config.ClientConfig;
import com.pelvatec.humannature.modules.physiology.ToxinType;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

class ClientTest extends HostTest {
    /** The toxin bar's first row and left edge, and the screen centre, in the 427x240 gui-scaled window. */
    private static final int BAR_X = 143;
    private static final int BAR_Y = 210;
    private static final int CX = 213;
    private static final int CY = 120;

    @BeforeEach
    void freshHud() throws Exception {
        // An empty TOML leaves every server value at its default.
        world("");
        // Resetting is needed because an overlay keeps drawing a fading bar after its gauge
        // empties, which would leak into the next test.
        StaminaHudOverlay.reset();
        ToxinHudOverlay.reset();
    }

    private static BufferedImage hud() {
        return host.render(0, 0).image();
    }

    private static boolean blank(BufferedImage image) {
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Shifting right without sign by 24 leaves the alpha byte; any non-zero alpha
                // means something was drawn.
                if (image.getRGB(x, y) >>> 24 != 0) return false;
            }
        }
        return true;
    }

    private static int barFilledWidth(BufferedImage image) {
        int filled = 0;
        // Scans the 140-pixel bar along one row, counting pixels whose green is above 150 and red
        // below 50.
        for (int x = BAR_X; x < BAR_X + 140; x++) {
            int rgb = image.getRGB(x, BAR_Y);
            if ((rgb >> 8 & 0xFF) > 150 && (rgb >> 16 & 0xFF) < 50) filled++;
        }
        return filled;
    }

    @Test
    void toxinBarFillsInPoisonColourAndStaminaArcShowsFilledAndEmptySegments() {
        data().addToxinBuildup(50f, ToxinType.POISON, 200, 0);
        data().setExertionScore(40f);
        BufferedImage image = hud();
        // Half of the 140-pixel bar: 50 percent buildup fills 70 pixels.
        assertEquals(70, barFilledWidth(image));
        // An exertion score of 40 leaves stamina at 60 percent, so the arc shows both a filled
        // segment here and an empty one at (226, 103).
        int filledSegment = image.getRGB(CX + 21, CY);
        assertTrue((filledSegment >> 16 & 0xFF) > 200 && (filledSegment >> 8 & 0xFF) > 150, Integer.toHexString(filledSegment));
        int emptySegment = image.getRGB(226, 103);
        assertTrue(emptySegment >>> 24 != 0 && (emptySegment >> 16 & 0xFF) < 60, Integer.toHexString(emptySegment));
    }

    @Test
    void nothingIsDrawnAtFullStaminaWithAnEmptyGaugeOrWhenHidden() {
        // A fresh world has full stamina and no toxin, so nothing at all is drawn.
        assertTrue(blank(hud()));
        data().addToxinBuildup(50f, ToxinType.POISON, 200, 0);
        data().setExertionScore(40f);
        host.minecraft.options.hideGui = true;
        try {
            assertTrue(blank(hud()));
        } finally {
            // Restored even on failure so later tests render normally.
            host.minecraft.options.hideGui = false;
        }
    }

    @Test
    void switchedOffClientTogglesDrawNothing() {
        // Saved so the finally block can put the original suppliers back.
        Supplier<Boolean> toxin = ClientConfig.ENABLE_TOXIN_HUD_OVERLAY;
        Supplier<Boolean> stamina = ClientConfig.ENABLE_STAMINA_HUD_OVERLAY;
        ClientConfig.ENABLE_TOXIN_HUD_OVERLAY = () -> false;
        ClientConfig.ENABLE_STAMINA_HUD_OVERLAY = () -> false;
        try {
            data().addToxinBuildup(50f, ToxinType.POISON, 200, 0);
            data().setExertionScore(40f);
            assertTrue(blank(hud()));
        } finally {
            ClientConfig.ENABLE_TOXIN_HUD_OVERLAY = toxin;
            ClientConfig.ENABLE_STAMINA_HUD_OVERLAY = stamina;
        }
    }

    @Test
    void anEmptiedGaugeStillDrawsTheFadingBar() {
        data().addToxinBuildup(50f, ToxinType.POISON, 200, 0);
        // This first frame gives the overlay a filled bar to fade from.
        hud();
        data().resetToxin();
        BufferedImage image = hud();
        // The bar's background is still drawn, yet none of its pixels count as filled.
        assertTrue(image.getRGB(BAR_X, BAR_Y) >>> 24 != 0);
        assertEquals(0, barFilledWidth(image));
    }

    @Test
    void keyHAndTheInventoryTabOpenTheDiagnosticsScreen() {
        ServerPlayer player = host.player;
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 400, 0));
        // Exertion 40 gives the "Stamina: 60%" line checked below.
        data().setExertionScore(40f);
        player.hurt(host.level.damageSources().fall(), 3f);

        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(InputConstants.KEY_H));
        // The tick lets the client tick handler consume the click.
        host.tick();
        assertInstanceOf(BodyDiagnosticsScreen.class, host.minecraft.screen);
        List<String> texts = host.render(0, 0).texts();
        for (String line : new String[] { "Toxin: Poison 30%", "Stamina: 60%", "Left Leg: Fractured", "Right Leg: Fractured", "Head: Healthy" }) {
            // Matched by suffix after a space, so only the end of each drawn text entry must equal
            // the line.
            assertTrue(texts.stream().anyMatch(text -> text.endsWith(" " + line)), line + " in " + texts);
        }

        // Opening the inventory fires ScreenEvent.Init.Post, which adds the inactive tab.
        host.minecraft.setScreen(new InventoryScreen(host.minecraft.player));
        assertFalse(tab().isActiveTab());
        // Both screens put the tab at x 301, y 37 in this window, so (306, 42) hits it on either.
        assertTrue(host.click(306, 42));
        assertInstanceOf(BodyDiagnosticsScreen.class, host.minecraft.screen);
        assertTrue(tab().isActiveTab());
        // Clicking the active tab on the diagnostics screen leads back to the inventory.
        assertTrue(host.click(306, 42));
        assertInstanceOf(InventoryScreen.class, host.minecraft.screen);
    }

    private static DiagnosticTabButton tab() {
        // Fails the test with an exception when the current screen has no tab.
        return (DiagnosticTabButton) host.minecraft.screen.children().stream()
                .filter(DiagnosticTabButton.class::isInstance).findFirst().orElseThrow();
    }
}
