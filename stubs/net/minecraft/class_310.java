/*
 * Stand-in for Minecraft's client (class_310). method_1514 runs one short session that plays the
 * game's part for the mod (shared/HOST.md): it joins a world, then for each frame ticks the world
 * renderer, runs the sky pass, fires the world-render event and renders the HUD.
 * Options: --dimension ID, --time T, --yaw DEG, --pitch DEG, --spyglass, --frames N.
 */
package net.minecraft;

import com.mojang.blaze3d.systems.HostDevice;
import com.mojang.blaze3d.systems.RenderSystem;

import host.Launch;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.impl.client.rendering.hud.HudElementRegistryImpl;

import org.joml.Quaternionf;

public class class_310 {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();
    public final class_757 field_1773 = new class_757();

    private final Map<String, String> options = new HashMap<>();
    private final class_1041 window = new class_1041();
    private final class_1060 textureManager = new class_1060();
    private final class_276 framebuffer = new class_276();
    private final class_761 worldRenderer = new class_761();
    private final class_9975 skyRendering = new class_9975();
    /**
     * Tick progress is always 0 here, while Minecraft's counter advances with real time between
     * ticks.
     */
    private final class_9779 tickCounter = ignoreFreeze -> 0;

    public class_310(String[] args) {
        for (int i = 0; i < args.length; i++) {
            boolean flag = i + 1 == args.length || args[i + 1].startsWith("--");
            options.put(args[i].substring(2), flag ? "true" : args[++i]);
        }
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_9779 method_61966() {
        return tickCounter;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_276 method_1522() {
        return framebuffer;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1481(class_638 world) {
        field_1687 = world;
        Launch.print("level " + world.method_27983().method_29177() + " at world time " + world.method_75260());
    }

    /**
     * Runs a fixed number of frames, 2 by default, and then returns, where Minecraft's run loop
     * keeps going until the game stops.
     */
    public void method_1514() {
        float yaw = Float.parseFloat(options.getOrDefault("yaw", "0"));
        float pitch = Float.parseFloat(options.getOrDefault("pitch", "0"));
        boolean spyglass = Boolean.parseBoolean(options.getOrDefault("spyglass", "false"));
        field_1724 = new class_746(new class_243(0, 64, 0), yaw, pitch, spyglass ? new class_1799(new class_5538()) : class_1799.field_8037);
        Launch.print("player yaw %.1f pitch %.1f, using %s".formatted(yaw, pitch, spyglass ? "a spyglass" : "nothing"));
        class_2960 dimension = class_2960.method_60654(options.getOrDefault("dimension", "minecraft:overworld"));
        method_1481(new class_638(new class_5321(dimension), Long.parseLong(options.getOrDefault("time", "1000"))));

        int frames = Integer.parseInt(options.getOrDefault("frames", "2"));
        for (int frame = 1; frame <= frames; frame++) {
            class_4184 camera = field_1773.method_19418();
            camera.update(field_1724, 0);
            Launch.print("tick %d, world time %d".formatted(frame, field_1687.method_75260()));
            worldRenderer.method_3252(camera);
            Launch.print("frame %d".formatted(frame));
            render(camera);
            field_1687.tick();
        }
        Launch.print("vanilla sun drawn %d times, vanilla moon drawn %d times".formatted(skyRendering.sunDraws, skyRendering.moonDraws));
        Launch.print("%d GPU buffers open".formatted(((HostDevice) RenderSystem.getDevice()).openBuffers()));
    }

    private void render(class_4184 camera) {
        RenderSystem.getModelViewStack().identity().rotate(new Quaternionf(camera.method_23767()).conjugate());
        class_12076 sky = new class_12076();
        sky.field_63091 = skyAngle(field_1687.method_75260()) * (float) (Math.PI * 2);
        class_761.method_62215(null, sky, skyRendering);

        Launch.print("world render event AFTER_ENTITIES: %d handler(s)".formatted(WorldRenderEvents.AFTER_ENTITIES.handlerCount()));
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
        });

        class_332 gui = new class_332();
        for (HudElement element : HudElementRegistryImpl.elements()) {
            element.render(gui, tickCounter);
        }
    }

    /** The fraction of a day the sun has turned, as Minecraft's dimensions reckon it from the time. */
    private static float skyAngle(long time) {
        // Every dimension reckons from the world time here, where Minecraft's Nether and End use a
        // fixed time; the default time 1000 gives day = 0.7917 after the wrap, eased = 0.8967, and
        // an angle of (1.5833 + 0.8967) / 3 ≈ 0.827.
        double day = time / 24000.0 - 0.25;
        day -= Math.floor(day);
        double eased = 0.5 - Math.cos(day * Math.PI) / 2.0;
        return (float) (day * 2.0 + eased) / 3.0F;
    }
}
