/* Stand-in for Minecraft's VertexFormats (class_290): field_1575 is POSITION_TEXTURE_COLOR, 12 + 8 + 4 bytes. */
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

public class class_290 {
    public static final VertexFormat field_1575 = new VertexFormat(24);
}
