/*
 * The stand-in GPU: keeps the buffers it is given and counts those still open, prints each mesh
 * buffer, and records each render pass's draws (pipeline, vertex buffer, texture, index count,
 * colour, scale, and the sky direction of the draw's transform in world space).
 */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.AddressMode;
import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexFormat;

import host.Launch;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.function.Supplier;

import net.minecraft.class_12137;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class HostDevice implements GpuDevice, CommandEncoder {
    private final List<GpuBuffer> buffers = new ArrayList<>();

    @Override
    public class_12137 createSampler(AddressMode u, AddressMode v, FilterMode min, FilterMode mag, int maxAnisotropy, OptionalDouble maxLod) {
        return new class_12137();
    }

    @Override
    public GpuBuffer createBuffer(Supplier<String> label, int usage, ByteBuffer data) {
        String name = label.get();
        ByteBuffer copy = ByteBuffer.allocate(data.remaining()).order(ByteOrder.nativeOrder()).put(data.duplicate()).flip();
        Launch.print("mesh %s: %d bytes, first vertex (%.4f, %.4f, %.4f)".formatted(name, copy.remaining(),
                copy.getFloat(0), copy.getFloat(4), copy.getFloat(8)));
        GpuBuffer buffer = new GpuBuffer(name, copy);
        buffers.add(buffer);
        return buffer;
    }

    /** How many of the buffers made here have not been closed. */
    public long openBuffers() {
        return buffers.stream().filter(buffer -> !buffer.isClosed()).count();
    }

    @Override
    public CommandEncoder createCommandEncoder() {
        return this;
    }

    @Override
    public RenderPass createRenderPass(Supplier<String> label, GpuTextureView color, OptionalInt clearColor, GpuTextureView depth, OptionalDouble clearDepth) {
        Launch.print("render pass " + label.get());
        return new Pass();
    }

    /** Prints its draws; draws that repeat the one before are counted on its line. */
    private static final class Pass implements RenderPass {
        private RenderPipeline pipeline;
        private GpuBufferSlice transform;
        private GpuTextureView texture;
        private GpuBuffer vertices;
        private String draw;
        private String firstBuffer;
        private int repeats;

        @Override
        public void setPipeline(RenderPipeline pipeline) {
            this.pipeline = pipeline;
        }

        @Override
        public void setUniform(String name, GpuBufferSlice slice) {
            transform = slice;
        }

        @Override
        public void bindTexture(String name, GpuTextureView texture, class_12137 sampler) {
            this.texture = texture;
        }

        @Override
        public void setVertexBuffer(int slot, GpuBuffer buffer) {
            vertices = buffer;
        }

        @Override
        public void setIndexBuffer(GpuBuffer buffer, VertexFormat.class_5595 type) {
        }

        @Override
        public void drawIndexed(int baseVertex, int firstIndex, int indexCount, int instanceCount) {
            Vector4f c = transform.colour();
            // The draw's origin in camera space, turned back into world space by the camera's view rotation.
            Vector3f origin = transform.transform().transformPosition(new Vector3f());
            Vector3f sky = new Matrix4f(RenderSystem.getModelViewStack()).invert().transformDirection(origin).normalize();
            String line = "%s %s %d indices colour (%.3f, %.3f, %.3f, %.3f) scale %.4f sky (%.3f, %.3f, %.3f) yaw %.3f pitch %.3f".formatted(
                    pipeline.getLocation(), texture, indexCount, c.x, c.y, c.z, c.w, transform.transform().getScale(new Vector3f()).x, sky.x, sky.y, sky.z,
                    Math.toDegrees(Math.atan2(-sky.x, sky.z)), Math.toDegrees(-Math.asin(sky.y)));
            if (line.equals(draw)) {
                repeats++;
                return;
            }
            close();
            draw = line;
            firstBuffer = vertices.label;
            repeats = 1;
        }

        @Override
        public void close() {
            if (draw != null) Launch.print("  draw %s x%d: %s".formatted(firstBuffer, repeats, draw));
            draw = null;
        }
    }
}
