/*
 * Draws a panel the size of the inventory panel, centred, holding the local player's fatigue,
 * stamina, cramp and toxin readouts followed by six limb rows. Every value is read from the module
 * statics by player UUID on each frame, so nothing on the screen is cached. The one widget, built
 * in init, is the tab that switches back to the inventory.
 */
package com.pelvatec.humannature.client.gui;

import com.pelvatec.humannature.modules.injury.InjuryModule;
import com.pelvatec.humannature.modules.physiology.PhysiologyModule;
import com.pelvatec.humannature.modules.physiology.ToxinType;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;

/**
 * Shows the local player's physiology and limb states. Its tab sits where the inventory's tab does,
 * drawn active, and returns to the inventory.
 */
public class BodyDiagnosticsScreen extends Screen {
    /**
     * Same order as InjuryModule's six limb bytes; index i here reads byte i of getClientLimbs.
     */
    private static final String[] LIMB_NAMES = { "Head", "Body", "Left Arm", "Right Arm", "Left Leg", "Right Leg" };
    /** The inventory panel's size, which places the tab and the text. */
    private static final int PANEL_WIDTH = 176;
    private static final int PANEL_HEIGHT = 166;

    public BodyDiagnosticsScreen() {
        super(Component.literal("Body Diagnostics"));
    }

    @Override
    protected void init() {
        // (width + 176) / 2 is the panel's right edge, the spot ForgeClientGameEvents uses on the
        // inventory; in a 427x240 window that is x 301, y (240 - 166) / 2 = 37.
        DiagnosticTabButton tab = new DiagnosticTabButton((width + PANEL_WIDTH) / 2, (height - PANEL_HEIGHT) / 2,
                button -> minecraft.setScreen(new InventoryScreen(minecraft.player)));
        // Marks this copy active; the copy added to the inventory stays inactive, which ClientTest
        // checks.
        tab.setActiveTab(true);
        addRenderableWidget(tab);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int left = (width - PANEL_WIDTH) / 2;
        int top = (height - PANEL_HEIGHT) / 2;
        guiGraphics.fill(left, top, left + PANEL_WIDTH, top + PANEL_HEIGHT, 0xE0202020);

        // Assumes a local player exists; the key handler opens this screen only when mc.player is
        // non-null.
        UUID playerId = minecraft.player.getUUID();
        int x = left + 8;
        int y = top + 8;
        guiGraphics.drawString(font, title, x, y, 0xFFFFFFFF);
        // Title and toxin rows are followed by 14 pixels, other rows by 10.
        y += 14;
        guiGraphics.drawString(font, String.format(Locale.ROOT, "Fatigue: %.0f%%", PhysiologyModule.getFatiguePercentage(playerId)), x, y, 0xFFE0E0E0);
        y += 10;
        String failure = PhysiologyModule.isMuscleFailure(playerId) ? " (muscle failure)" : "";
        // An exertion score of 40 renders "Stamina: 60%"; Locale.ROOT keeps the number format
        // independent of the system locale.
        guiGraphics.drawString(font, String.format(Locale.ROOT, "Stamina: %.0f%%%s", 100.0f - PhysiologyModule.getExertionScore(playerId), failure), x, y, 0xFFE0E0E0);
        y += 10;
        guiGraphics.drawString(font, "Swimming cramp: " + (PhysiologyModule.isSwimmingCramped(playerId) ? "yes" : "no"), x, y, 0xFFE0E0E0);
        y += 10;
        ToxinType toxin = PhysiologyModule.getLastToxinType(playerId);
        // The toxin row takes the colour of the last toxin type instead of the grey used above.
        guiGraphics.drawString(font, String.format(Locale.ROOT, "Toxin: %s %.0f%%", toxin.getDisplayName(), PhysiologyModule.getToxinPercentage(playerId)), x, y, toxin.getRgbColor());
        y += 14;
        byte[] limbs = InjuryModule.getClientLimbs();
        for (int i = 0; i < LIMB_NAMES.length; i++) {
            // Any non-zero byte counts as fractured, not only 1.
            boolean fractured = limbs[i] != 0;
            guiGraphics.drawString(font, LIMB_NAMES[i] + ": " + (fractured ? "Fractured" : "Healthy"), x, y, fractured ? 0xFFFF5555 : 0xFF55FF55);
            y += 10;
        }
        // Called last so the tab widget is drawn over the panel.
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }
}
