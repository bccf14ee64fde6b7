/* Stand-in for Minecraft's AbstractTexture (class_1044): a loaded texture and its view on the stand-in GPU. */
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTextureView;

public class class_1044 {
    private final GpuTextureView view;

    public class_1044(GpuTextureView view) {
        this.view = view;
    }

    public GpuTextureView method_71659() {
        return view;
    }
}
