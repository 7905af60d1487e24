// Stand-in for NeoForge's RegisterGuiLayersEvent (keeps the layers in render order; vanilla ones draw nothing here).
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class RegisterGuiLayersEvent extends Event {
    /** The layers in the order they render. */
    public final List<NamedLayer> layers = new ArrayList<>(List.of(
            new NamedLayer(VanillaGuiLayers.CROSSHAIR, (guiGraphics, deltaTracker) -> {
            }),
            new NamedLayer(VanillaGuiLayers.HOTBAR, (guiGraphics, deltaTracker) -> {
            })));

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        int index = indexOf(other);
        // Only crosshair and hotbar are preset here, so ordering against another vanilla layer
        // throws, while NeoForge knows every vanilla layer.
        if (index < 0) {
            throw new IllegalArgumentException("Attempted to order against an unregistered layer " + other);
        }
        if (indexOf(id) >= 0) {
            throw new IllegalArgumentException("Layer already registered: " + id);
        }
        layers.add(index + 1, new NamedLayer(id, layer));
    }

    private int indexOf(ResourceLocation id) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).name().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    public record NamedLayer(ResourceLocation name, LayeredDraw.Layer layer) {
    }
}
