/*
 * Mixin into MinecraftServer that registers a handler at the start of method_3735. It has no
 * @Environment annotation, so it is not limited to the client.
 */
package dev.rbn.horizon.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class ExampleMixin {

    @Inject(at = @At("HEAD"), method = "method_3735")
    private void init(CallbackInfo info) {
        // This code is injected into the start of net.minecraft.server.MinecraftServer.method_3735
    }
}
