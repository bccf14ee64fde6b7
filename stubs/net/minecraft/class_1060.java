/*
 * Stand-in for Minecraft's TextureManager (class_1060): loads a texture from the classpath at
 * assets/<namespace>/<path> once; a missing one is reported and replaced by the missing texture.
 */
package net.minecraft;

import com.mojang.blaze3d.textures.GpuTextureView;

import host.Launch;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new HashMap<>();

    public class_1044 method_4619(class_2960 id) {
        return textures.computeIfAbsent(id, this::load);
    }

    /**
     * A read failure throws here, where Minecraft's texture manager logs it and falls back to the
     * missing texture.
     */
    private class_1044 load(class_2960 id) {
        try (InputStream in = class_1060.class.getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/" + id.method_12832())) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            if (image == null) {
                Launch.print("texture " + id + ": missing, using minecraft:missingno");
                return new class_1044(new GpuTextureView("minecraft:missingno"));
            }
            Launch.print("texture " + id + ": " + image.getWidth() + "x" + image.getHeight());
            return new class_1044(new GpuTextureView(id.toString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
