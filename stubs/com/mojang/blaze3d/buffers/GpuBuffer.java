/* Stand-in for Blaze3D's GpuBuffer: keeps its label and the bytes it was given. */
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;

public class GpuBuffer {
    public final String label;
    public final ByteBuffer data;

    public GpuBuffer(String label, ByteBuffer data) {
        this.label = label;
        this.data = data;
    }
}
