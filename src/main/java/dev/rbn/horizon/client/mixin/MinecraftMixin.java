/*
 * Client-only mixin that calls HorizonClient.generateSpace each time class_310.method_1481
 * finishes with a new class_638.
 */
package dev.rbn.horizon.client.mixin;

import dev.rbn.horizon.client.HorizonClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MinecraftMixin {

    /**
     * TAIL runs the handler after the method's own body, so generateSpace sees its completed work.
     */
    @Inject(method = "method_1481", at = @At("TAIL"))
    private void stratosphere$setLevel(class_638 clientLevel, CallbackInfo ci) {
        HorizonClient.generateSpace();
    }
}
