/* Stand-in for Minecraft's Window (class_1041): an 854x480 framebuffer at GUI scale 2. */
package net.minecraft;

public class class_1041 {
    private final int framebufferWidth = 854;
    private final int framebufferHeight = 480;
    private final int scaleFactor = 2;

    public int getFramebufferWidth() {
        return framebufferWidth;
    }

    public int getFramebufferHeight() {
        return framebufferHeight;
    }

    /**
     * Always ceil(854 / 2) = 427 here, while Minecraft's value follows resizes and the chosen GUI
     * scale.
     */
    public int method_4486() {
        return (int) Math.ceil((double) framebufferWidth / scaleFactor);
    }

    public int method_4502() {
        return (int) Math.ceil((double) framebufferHeight / scaleFactor);
    }
}
