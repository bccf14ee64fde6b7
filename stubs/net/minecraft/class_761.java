/* Stand-in for Minecraft's WorldRenderer (class_761): its tick, and the sky pass that hands a fresh pose stack to the sky rendering. */
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

public class class_761 {
    public void method_3252(class_4184 camera) {
    }

    public static void method_62215(GpuBufferSlice fog, class_12076 state, class_9975 skyRendering) {
        class_4587 poseStack = new class_4587();
        float angle = state.field_63091;
        skyRendering.method_62307(poseStack, angle, angle, angle, class_12131.FULL_MOON, 1, 1);
    }
}
