/* Stand-in for Blaze3D's BlendFunction: the blend modes the mod names. */
package com.mojang.blaze3d.pipeline;

public enum BlendFunction {
    OVERLAY,
    TRANSLUCENT
}
