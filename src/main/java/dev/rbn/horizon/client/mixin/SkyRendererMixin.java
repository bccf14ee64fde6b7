/*
 * Cancels class_9975.method_62303 and method_62304 at their heads on the client. Neither original
 * body ever runs, whatever alpha, pose stack or phase is passed.
 */
package dev.rbn.horizon.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12131;
import net.minecraft.class_4587;
import net.minecraft.class_9975;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_9975.class)
public abstract class SkyRendererMixin {

    /**
     * ci.cancel() is only allowed with cancellable = true, and at HEAD of a void method it returns
     * before any original code.
     */
    @Inject(method = "method_62303", at = @At("HEAD"), cancellable = true)
    private void strato$noSun(float alpha, class_4587 poseStack, CallbackInfo ci) {
        ci.cancel();
    }

    @Inject(method = "method_62304", at = @At("HEAD"), cancellable = true)
    private void strato$noMoon(class_12131 moonPhase, float alpha, class_4587 poseStack, CallbackInfo ci) {
        ci.cancel();
    }
}
