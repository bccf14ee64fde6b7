/* Stand-in for Minecraft's PlayerEntity (class_1657): where the player stands, where it looks, the item in use. */
package net.minecraft;

public class class_1657 {
    private static final double EYE_HEIGHT = 1.62;

    private final class_243 position;
    private final float yaw;
    private final float pitch;
    private final class_1799 activeItem;

    public class_1657(class_243 position, float yaw, float pitch, class_1799 activeItem) {
        this.position = position;
        this.yaw = yaw;
        this.pitch = pitch;
        this.activeItem = activeItem;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    /** The look vector: yaw 0 faces +Z, pitch 90 faces down. */
    public class_243 method_5828(float tickDelta) {
        double pitchRadians = Math.toRadians(pitch);
        double yawRadians = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    /** The eye position. */
    public class_243 method_5836(float tickDelta) {
        return position.method_1019(new class_243(0, EYE_HEIGHT, 0));
    }

    public class_1799 method_6030() {
        return activeItem;
    }
}
