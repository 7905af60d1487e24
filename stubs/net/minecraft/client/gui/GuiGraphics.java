// Stand-in for Minecraft's GuiGraphics: fill paints into a BufferedImage through the pose matrix; text is recorded
// with its position, not drawn.
package net.minecraft.client.gui;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final BufferedImage image;
    private final PoseStack pose = new PoseStack();
    /** Each drawString and renderTooltip, as "x,y text". */
    public final List<String> texts = new ArrayList<>();

    public GuiGraphics(BufferedImage image) {
        this.image = image;
    }

    public PoseStack pose() {
        return pose;
    }

    /**
     * Minecraft sends a quad to the GPU, but this fill rasterizes in software. It bounds the
     * transformed corners, clipped to the image, then paints each pixel whose center maps back
     * inside the rectangle. For example, fill(0, 0, 2, 2) under the identity pose covers exactly
     * the four pixels whose centers lie at 0.5 and 1.5.
     */
    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        Matrix4f matrix = pose.last().pose();
        Matrix4f inverse = new Matrix4f(matrix).invert();
        float[] xs = new float[4];
        float[] ys = new float[4];
        int[][] corners = { { minX, minY }, { maxX, minY }, { maxX, maxY }, { minX, maxY } };
        for (int i = 0; i < 4; i++) {
            Vector3f corner = matrix.transformPosition(new Vector3f(corners[i][0], corners[i][1], 0));
            xs[i] = corner.x;
            ys[i] = corner.y;
        }
        int fromX = Math.max(0, (int) Math.floor(Math.min(Math.min(xs[0], xs[1]), Math.min(xs[2], xs[3]))));
        int toX = Math.min(image.getWidth(), (int) Math.ceil(Math.max(Math.max(xs[0], xs[1]), Math.max(xs[2], xs[3]))));
        int fromY = Math.max(0, (int) Math.floor(Math.min(Math.min(ys[0], ys[1]), Math.min(ys[2], ys[3]))));
        int toY = Math.min(image.getHeight(), (int) Math.ceil(Math.max(Math.max(ys[0], ys[1]), Math.max(ys[2], ys[3]))));
        float left = Math.min(minX, maxX);
        float right = Math.max(minX, maxX);
        float top = Math.min(minY, maxY);
        float bottom = Math.max(minY, maxY);
        for (int py = fromY; py < toY; py++) {
            for (int px = fromX; px < toX; px++) {
                Vector3f local = inverse.transformPosition(new Vector3f(px + 0.5f, py + 0.5f, 0));
                if (local.x >= left && local.x < right && local.y >= top && local.y < bottom) {
                    image.setRGB(px, py, blend(image.getRGB(px, py), color));
                }
            }
        }
    }

    /**
     * No glyphs are drawn and the color is ignored: the text is only recorded as "x,y text", and
     * the returned end x comes from the stub font's width.
     */
    public int drawString(Font font, String text, int x, int y, int color) {
        texts.add(x + "," + y + " " + text);
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text.getString(), x, y, color);
    }

    /**
     * Minecraft draws a tooltip box offset from the mouse, while this only records the text at the
     * raw mouse position.
     */
    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        texts.add(mouseX + "," + mouseY + " " + text.getString());
    }

    /**
     * Source-over compositing of src onto the image pixel: an opaque src replaces the pixel, and
     * white with alpha 0x80 (about 0.502) over opaque black gives output alpha 1 and red 255 ×
     * 0.502 = 128.
     */
    private static int blend(int dst, int src) {
        float a = (src >>> 24) / 255f;
        float dstA = (dst >>> 24) / 255f;
        float outA = a + dstA * (1 - a);
        if (outA <= 0) {
            return 0;
        }
        int r = mix(src >> 16, dst >> 16, a, dstA, outA);
        int g = mix(src >> 8, dst >> 8, a, dstA, outA);
        int b = mix(src, dst, a, dstA, outA);
        return Math.round(outA * 255) << 24 | r << 16 | g << 8 | b;
    }

    private static int mix(int src, int dst, float a, float dstA, float outA) {
        return Math.round(((src & 0xFF) * a + (dst & 0xFF) * dstA * (1 - a)) / outA);
    }
}
