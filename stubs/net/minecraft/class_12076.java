/* Stand-in for Minecraft's SkyRenderState (class_12076): field_63091 is the sun angle in radians. */
package net.minecraft;

public class class_12076 {
    public float field_63091;
}
