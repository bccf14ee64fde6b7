/* Stand-in for Minecraft's BuiltBuffer (class_9801): the bytes of a built mesh and its index count. */
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9801 implements AutoCloseable {
    private final ByteBuffer buffer;
    private final class_4574 drawParameters;

    class_9801(ByteBuffer buffer, int indexCount) {
        this.buffer = buffer;
        this.drawParameters = new class_4574(indexCount);
    }

    public ByteBuffer method_60818() {
        return buffer;
    }

    public class_4574 method_60822() {
        return drawParameters;
    }

    @Override
    public void close() {
    }

    public record class_4574(int comp_751) {
    }
}
