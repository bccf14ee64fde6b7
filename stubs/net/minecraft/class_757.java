/* Stand-in for Minecraft's GameRenderer (class_757): the main camera, the field of view and the projection. */
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 {
    private static final float FOV = 70;

    private final class_4184 camera = new class_4184();

    public class_4184 method_19418() {
        return camera;
    }

    public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        return FOV;
    }

    public Matrix4f method_74751(float fov) {
        class_1041 window = class_310.method_1551().method_22683();
        return new Matrix4f().perspective((float) Math.toRadians(fov), (float) window.getFramebufferWidth() / window.getFramebufferHeight(), 0.05F, 1024);
    }
}
