/* Stand-in for Minecraft's ClientWorld (class_638): a dimension and a world time that ticks advance. */
package net.minecraft;

public class class_638 {
    private final class_5321 dimension;
    private long time;

    public class_638(class_5321 dimension, long time) {
        this.dimension = dimension;
        this.time = time;
    }

    public class_5321 method_27983() {
        return dimension;
    }

    public long method_75260() {
        return time;
    }

    public void tick() {
        time++;
    }
}
