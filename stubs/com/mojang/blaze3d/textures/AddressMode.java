/* Stand-in for Blaze3D's AddressMode. */
package com.mojang.blaze3d.textures;

public enum AddressMode {
    CLAMP_TO_EDGE
}
