/* Stand-in for Blaze3D's RenderPass: the calls the mod makes on it; HostDevice records the draws. */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.GpuTextureView;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.class_12137;

public interface RenderPass extends AutoCloseable {
    void setPipeline(RenderPipeline pipeline);

    void setUniform(String name, GpuBufferSlice slice);

    void bindTexture(String name, GpuTextureView texture, class_12137 sampler);

    void setVertexBuffer(int slot, GpuBuffer buffer);

    void setIndexBuffer(GpuBuffer buffer, VertexFormat.class_5595 type);

    void drawIndexed(int baseVertex, int firstIndex, int indexCount, int instanceCount);

    @Override
    void close();
}
