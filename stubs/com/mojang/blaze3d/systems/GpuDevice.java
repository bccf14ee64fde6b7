/* Stand-in for Blaze3D's GpuDevice: the calls the mod makes on it; HostDevice does the work. */
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.textures.AddressMode;
import com.mojang.blaze3d.textures.FilterMode;

import java.nio.ByteBuffer;
import java.util.OptionalDouble;
import java.util.function.Supplier;

import net.minecraft.class_12137;

public interface GpuDevice {
    class_12137 createSampler(AddressMode u, AddressMode v, FilterMode min, FilterMode mag, int maxAnisotropy, OptionalDouble maxLod);

    GpuBuffer createBuffer(Supplier<String> label, int usage, ByteBuffer data);

    CommandEncoder createCommandEncoder();
}
