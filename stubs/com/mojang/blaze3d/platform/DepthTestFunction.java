/* Stand-in for Blaze3D's DepthTestFunction: the depth tests the mod names. */
package com.mojang.blaze3d.platform;

public enum DepthTestFunction {
    NO_DEPTH_TEST,
    LESS_DEPTH_TEST
}
