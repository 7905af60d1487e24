/*
 * Draws a 28-pixel square tab with a bevelled border, a simple body-figure icon and a hover
 * tooltip. Its shade depends first on an active flag set by the owner, then on hover or focus.
 */
package com.pelvatec.humannature.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class DiagnosticTabButton extends Button {
    /**
     * Changed only through setActiveTab; pressing the button does not touch it here.
     */
    private boolean activeTab = false;

    public DiagnosticTabButton(int x, int y, OnPress onPress) {
        // Fixed 28×28 size with an empty label; everything visible comes from renderWidget.
        super(x, y, 28, 28, Component.literal(""), onPress, DEFAULT_NARRATION);
    }

    public boolean isActiveTab() {
        return activeTab;
    }

    public void setActiveTab(boolean active) {
        this.activeTab = active;
    }

    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int x = getX();
        int y = getY();
        int w = getWidth();
        int h = getHeight();

        // Tab styling: active or hovered looks lighter/brighter; inactive looks darker
        int tabBg;
        // The active state takes precedence over hover, so an active tab keeps its lightest shade
        // when hovered.
        if (activeTab) {
            tabBg = 0xFFC6C6C6; // light graphite
        } else if (isHoveredOrFocused()) {
            tabBg = 0xFFBCBCBC; // mid graphite
        } else {
            tabBg = 0xFFA0A0A0; // dark graphite
        }

        // Draw background
        guiGraphics.fill(x, y, x + w, y + h, tabBg);
        
        // Draw borders (top/left light, bottom/right dark)
        guiGraphics.fill(x, y, x + w, y + 1, 0xFFFFFFFF); // Top
        // Later fills overwrite shared corners, so the bottom-left pixel ends up dark through the
        // bottom edge and the top-right pixel through the right edge.
        guiGraphics.fill(x, y, x + 1, y + h, 0xFFFFFFFF); // Left
        guiGraphics.fill(x, y + h - 1, x + w, y + h, 0xFF555555); // Bottom
        guiGraphics.fill(x + w - 1, y, x + w, y + h, 0xFF373737); // Right

        // Minimalist body figure icon
        int cx = x + 14;
        int cy = y + 5;
        int iconColor = isHoveredOrFocused() ? 0xFF000000 : 0xFF2B2B2B;
        int limbColor = isHoveredOrFocused() ? 0xFF333333 : 0xFF555555;
        
        // Head
        guiGraphics.fill(cx - 3, cy, cx + 3, cy + 5, iconColor);
        // Torso
        guiGraphics.fill(cx - 4, cy + 6, cx + 4, cy + 13, iconColor);
        // Arms
        guiGraphics.fill(cx - 7, cy + 6, cx - 5, cy + 13, limbColor);
        guiGraphics.fill(cx + 5, cy + 6, cx + 7, cy + 13, limbColor);
        // Legs
        guiGraphics.fill(cx - 3, cy + 14, cx - 1, cy + 20, limbColor);
        guiGraphics.fill(cx + 1, cy + 14, cx + 3, cy + 20, limbColor);

        // Draw Tooltip on hover
        if (isHoveredOrFocused()) {
            // Shown on keyboard focus as well as on hover, and always placed at the mouse
            // coordinates passed in.
            guiGraphics.renderTooltip(Minecraft.getInstance().font, Component.literal("Body Diagnostics (H)"), mouseX, mouseY);
        }
    }
}
