package dev.rbn.horizon.client.celestial.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.rbn.horizon.client.celestial.CelestialBuilder;
import dev.rbn.horizon.client.celestial.CelestialObject;
import dev.rbn.horizon.client.celestial.StarSystem;
import dev.rbn.horizon.client.celestial.render.RenderUtil;
import dev.rbn.horizon.client.celestial.rendering.space.InPlanetSkyRenderer;

import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.joml.Vector2f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** SkyHelper and RenderUtil.worldToScreen on the stand-in client, the player at eye (0, 65.62, 0) looking along +Z. */
class SkyHelperTest {
    private class_310 client;
    private StarSystem system;
    private InPlanetSkyRenderer renderer;

    @BeforeEach
    void setUp() {
        client = new class_310(new String[0]);
        client.field_1724 = new class_746(new class_243(0, 64, 0), 0, 0, class_1799.field_8037);
        client.field_1773.method_19418().update(client.field_1724, 0);
        system = CelestialBuilder.createDefault();
        renderer = new InPlanetSkyRenderer(system);
    }

    @Test
    void picksTheNearestBodyWithinItsRadiusThresholdAndNothingBehind() {
        // 0.08 rad off forward: inside jupiter's threshold (radius 18: 0.087), outside mercury's (radius 2: 0.063).
        renderer.getSkyDirections().put(body("mercury"), offForward(0.08));
        assertNull(SkyHelper.getLookingAtPlanet(renderer, client.field_1724));
        renderer.getSkyDirections().put(body("jupiter"), offForward(-0.08));
        assertSame(body("jupiter"), SkyHelper.getLookingAtPlanet(renderer, client.field_1724));
        renderer.getSkyDirections().put(body("mars"), offForward(0.02));
        assertSame(body("mars"), SkyHelper.getLookingAtPlanet(renderer, client.field_1724));

        renderer.getSkyDirections().clear();
        renderer.getSkyDirections().put(system.getStar(), new class_243(0, 0, 1));
        assertNull(SkyHelper.getLookingAtPlanet(renderer, client.field_1724));
    }

    @Test
    void findTurnsTheCameraDirectionIntoWorldSpace() {
        CelestialObject sun = system.getStar();
        // Camera right, up and forward are world -X, +Y and +Z for a player looking along +Z.
        renderer.getSkyDirections().put(sun, new class_243(1, 0, 0));
        assertVec(-2, 65.62, 0, SkyHelper.find(renderer, sun.name()));
        renderer.getSkyDirections().put(sun, new class_243(0, 1, 0));
        assertVec(0, 67.62, 0, SkyHelper.find(renderer, sun.name()));
        renderer.getSkyDirections().put(sun, new class_243(0, 0, -1));
        assertVec(0, 65.62, 2, SkyHelper.find(renderer, sun.name()));
        // A body that is not in the sky gives the point along the look vector.
        assertVec(0, 65.62, 2, SkyHelper.find(renderer, class_2960.method_60655("horizon", "mars")));
    }

    @Test
    void worldToScreenProjectsThroughTheCamera() {
        Vector2f centre = RenderUtil.worldToScreen(new class_243(0, 65.62, 2));
        assertEquals(213.5, centre.x, 0.01);
        assertEquals(120, centre.y, 0.01);
        Vector2f upLeft = RenderUtil.worldToScreen(new class_243(1, 66.62, 10));
        assertEquals(true, upLeft.x < 213.5 && upLeft.y < 120, upLeft.toString());
        assertNull(RenderUtil.worldToScreen(new class_243(0, 65.62, -2)));
    }

    private CelestialObject body(String name) {
        return system.getStar().getOrbitingBodies().stream().filter(body -> body.name().method_12832().equals(name)).findFirst().orElseThrow();
    }

    private static class_243 offForward(double angle) {
        return new class_243(Math.sin(angle), 0, -Math.cos(angle));
    }

    private static void assertVec(double x, double y, double z, class_243 actual) {
        assertEquals(x, actual.field_1352, 1.0E-4);
        assertEquals(y, actual.field_1351, 1.0E-4);
        assertEquals(z, actual.field_1350, 1.0E-4);
    }
}
