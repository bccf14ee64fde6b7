/* Stand-in for Minecraft's ClientPlayerEntity (class_746): the local player. */
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_243 position, float yaw, float pitch, class_1799 activeItem) {
        super(position, yaw, pitch, activeItem);
    }
}
