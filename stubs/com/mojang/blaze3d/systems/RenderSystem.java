/* Stand-in for Blaze3D's RenderSystem: the model-view stack, the stand-in GPU, dynamic uniforms and index buffers. */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.class_11282;

import org.joml.Matrix4fStack;

public final class RenderSystem {
    private static final Matrix4fStack MODEL_VIEW = new Matrix4fStack(16);
    private static final HostDevice DEVICE = new HostDevice();
    private static final class_11282 DYNAMIC_UNIFORMS = new class_11282();

    public static Matrix4fStack getModelViewStack() {
        return MODEL_VIEW;
    }

    public static GpuDevice getDevice() {
        return DEVICE;
    }

    public static class_11282 getDynamicUniforms() {
        return DYNAMIC_UNIFORMS;
    }

    public static class_5590 getSequentialBuffer(VertexFormat.class_5596 mode) {
        return new class_5590(mode);
    }

    /** The sequential index buffer of a draw mode, grown to the count asked for. */
    public static final class class_5590 {
        private final VertexFormat.class_5596 mode;

        class_5590(VertexFormat.class_5596 mode) {
            this.mode = mode;
        }

        public GpuBuffer method_68274(int indexCount) {
            return new GpuBuffer("sequential " + mode.name() + " indices " + indexCount, null);
        }

        public VertexFormat.class_5595 method_31924() {
            return VertexFormat.class_5595.SHORT;
        }
    }
}
