/* Stand-in for Blaze3D's GpuBufferSlice: the per-draw transform and colour written into the uniform buffer. */
package com.mojang.blaze3d.buffers;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public record GpuBufferSlice(Matrix4f transform, Vector4f colour) {
}
