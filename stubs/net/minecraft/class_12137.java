/* Stand-in for Minecraft's GPU sampler (class_12137). */
package net.minecraft;

public class class_12137 {
}
