/*
 * Hooks class_761 in two places. At the start of method_3252 it passes the star's orbiting bodies,
 * plus the star itself, to inPlanetSkyRenderer.updatePlanets. Inside method_62215 it calls
 * inPlanetSkyRenderer.render with that method's pose stack and sky render state.
 */
package dev.rbn.horizon.client.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import dev.rbn.horizon.client.HorizonClient;
import dev.rbn.horizon.client.celestial.CelestialObject;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_12076;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_761;
import net.minecraft.class_9975;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public abstract class LevelRendererMixin {

    @Inject(method = "method_3252", at = @At("HEAD"))
    private void updateSystem(class_4184 camera, CallbackInfo ci) {
        // The list is copied so that adding the star does not modify the list returned by
        // getOrbitingBodies.
        List<CelestialObject> objects = new ArrayList<>(HorizonClient.starSystem.getStar().getOrbitingBodies());
        objects.add(HorizonClient.starSystem.getStar());

        HorizonClient.inPlanetSkyRenderer.updatePlanets(objects, class_310.method_1551().method_61966().method_60637(false));
    }

    @Inject(method = "method_62215", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_9975;method_62307(Lnet/minecraft/class_4587;FFFLnet/minecraft/class_12131;FF)V"))
    private static void stratosphere$renderCelestialCube(GpuBufferSlice gpuBufferSlice, class_12076 skyRenderState, class_9975 skyRenderer, CallbackInfo ci, @Local class_4587 poseStack) {
        HorizonClient.inPlanetSkyRenderer.render(poseStack, skyRenderState);
    }
}
