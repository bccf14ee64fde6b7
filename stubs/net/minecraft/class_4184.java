/* Stand-in for Minecraft's Camera (class_4184): placed at the player's eye and turned by its yaw and pitch, forward being -Z. */
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private final Quaternionf rotation = new Quaternionf();
    private class_243 position = class_243.field_1353;

    public void update(class_1657 player, float tickDelta) {
        position = player.method_5836(tickDelta);
        rotation.rotationYXZ((float) Math.PI - (float) Math.toRadians(player.getYaw()), (float) -Math.toRadians(player.getPitch()), 0);
    }

    public Quaternionf method_23767() {
        return rotation;
    }

    public class_243 method_71156() {
        return position;
    }
}
