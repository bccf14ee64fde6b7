/* Stand-in for Minecraft's BufferBuilder (class_287): writes position, texture and colour of each vertex into bytes. */
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class class_287 implements class_4588 {
    private final VertexFormat.class_5596 mode;
    private final ByteBuffer bytes;
    private int vertexCount;

    class_287(VertexFormat.class_5596 mode, VertexFormat format) {
        this.mode = mode;
        // Room for the few quads a celestial mesh has.
        this.bytes = ByteBuffer.allocate(format.getVertexSize() * 64).order(ByteOrder.nativeOrder());
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        vertexCount++;
        bytes.putFloat(x).putFloat(y).putFloat(z);
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        bytes.putFloat(u).putFloat(v);
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        bytes.put((byte) red).put((byte) green).put((byte) blue).put((byte) alpha);
        return this;
    }

    public class_9801 method_60800() {
        return new class_9801(bytes.flip(), vertexCount / mode.vertices * mode.indices);
    }
}
