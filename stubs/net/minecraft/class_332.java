/* Stand-in for Minecraft's DrawContext (class_332): prints each GUI fill and text at its screen position. */
package net.minecraft;

import host.Launch;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Fills and text are only printed at their pose-transformed positions, not drawn as in Minecraft;
 * the text renderer and shadow flag are ignored.
 */
public class class_332 {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return pose;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Launch.print("gui fill %s to %s colour #%08X".formatted(screen(x1, y1), screen(x2, y2), color));
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        Launch.print("gui text \"%s\" at %s colour #%08X".formatted(text.getString(), screen(x, y), color));
    }

    private String screen(int x, int y) {
        Vector2f point = pose.transformPosition(x, y, new Vector2f());
        return "(%.1f, %.1f)".formatted(point.x, point.y);
    }
}
