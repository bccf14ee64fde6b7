/* Stand-in for Minecraft's Framebuffer (class_276): the main colour and depth attachments. */
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTextureView;

public class class_276 {
    private final GpuTextureView color = new GpuTextureView("main colour");
    private final GpuTextureView depth = new GpuTextureView("main depth");

    public GpuTextureView method_71639() {
        return color;
    }

    public GpuTextureView method_71640() {
        return depth;
    }
}
