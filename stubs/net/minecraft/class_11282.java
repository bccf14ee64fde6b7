/* Stand-in for Minecraft's DynamicUniforms (class_11282): writes a draw's transform and colour and returns its slice. */
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;
import org.joml.Vector3fc;
import org.joml.Vector4f;
import org.joml.Vector4fc;

public class class_11282 {
    public GpuBufferSlice method_71106(Matrix4fc modelView, Vector4fc colorModulator, Vector3fc modelOffset, Matrix4fc textureMatrix) {
        return new GpuBufferSlice(new Matrix4f(modelView), new Vector4f(colorModulator));
    }
}
