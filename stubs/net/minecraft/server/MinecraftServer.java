/* Stand-in for Minecraft's MinecraftServer: the target of the mod's common example mixin; the client session never loads it. */
package net.minecraft.server;

public class MinecraftServer {
    public void method_3735() {
    }
}
