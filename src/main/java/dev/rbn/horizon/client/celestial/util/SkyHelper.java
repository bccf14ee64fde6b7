/*
 * Picks the celestial object the camera is looking at and turns a chosen object's sky direction
 * into a world-space point near the player. Every method reads
 * InPlanetSkyRenderer.getSkyDirections(), a map from each object to its direction in camera space,
 * where forward is (0, 0, -1). getLookingAtPlanet compares those directions against camera
 * forward. find resolves an id through findById and getWorldDirectionTo, then
 * cameraToWorldDirection rebuilds a basis from the player's look vector to carry the camera-space
 * direction into world space.
 */
package dev.rbn.horizon.client.celestial.util;

import dev.rbn.horizon.client.celestial.CelestialObject;
import dev.rbn.horizon.client.celestial.rendering.space.InPlanetSkyRenderer;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class SkyHelper {

    /**
     * Base angular tolerance in radians, compared with acos output, which getLookThreshold widens
     * per object.
     */
    private static final double MIN_LOOK_ANGLE = 0.06;
    private static final double FIND_DISTANCE = 2.0;

    @Nullable
    public static CelestialObject getLookingAtPlanet(InPlanetSkyRenderer renderer, class_1657 player) {
        Map<CelestialObject, class_243> directions = renderer.getSkyDirections();

        if (directions.isEmpty()) {
            return null;
        }

        class_243 forward = new class_243(0, 0, -1);

        CelestialObject bestObject = null;
        double bestAngle = Double.MAX_VALUE;

        for (Map.Entry<CelestialObject, class_243> entry : directions.entrySet()) {
            CelestialObject object = entry.getKey();
            class_243 dir = entry.getValue().method_1029();

            double dot = forward.method_1026(dir);
            // Rounding can push the dot product just past ±1, and acos would then return NaN.
            dot = Math.max(-1.0, Math.min(1.0, dot));

            // Directions at or beyond 90 degrees can never pass a threshold of at most 0.14 rad,
            // so they are skipped before acos.
            if (dot <= 0) continue;

            double angle = Math.acos(dot);
            double threshold = getLookThreshold(object);

            // The strict < keeps the first object met when two angles tie, so ties follow the
            // map's iteration order.
            if (angle <= threshold && angle < bestAngle) {
                bestAngle = angle;
                bestObject = object;
            }
        }

        return bestObject;
    }

    /**
     * Returns the point FIND_DISTANCE (2.0) units from the player toward the object, or along the
     * player's look vector when the id has no known direction.
     */
    public static class_243 find(InPlanetSkyRenderer renderer, class_2960 id) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return class_243.field_1353;

        float tickDelta = mc.method_61966().method_60637(true);

        class_1657 player = mc.field_1724;
        class_243 dir = getWorldDirectionTo(renderer, player, id);

        if (dir == null) {
            return player.method_5836(tickDelta).method_1019(player.method_5828(1.0f).method_1021(FIND_DISTANCE));
        }

        return player.method_5836(tickDelta).method_1019(dir.method_1021(FIND_DISTANCE));
    }

    @Nullable
    public static class_243 getWorldDirectionTo(InPlanetSkyRenderer renderer, class_1657 player, class_2960 id) {
        CelestialObject target = findById(renderer, id);
        if (target == null) return null;

        class_243 cameraDir = renderer.getSkyDirections().get(target);
        if (cameraDir == null) return null;

        return cameraToWorldDirection(player, cameraDir.method_1029());
    }

    /**
     * Builds a right/up/forward basis from the look vector and world up, then expresses the
     * camera-space vector in that basis.
     */
    private static class_243 cameraToWorldDirection(class_1657 player, class_243 cameraDir) {
        class_243 forward = player.method_5828(1.0f).method_1029();
        class_243 worldUp = new class_243(0, 1, 0);

        class_243 right = forward.method_1036(worldUp);
        // Looking straight up or down makes forward parallel to world up, so the cross product
        // nearly vanishes and a fixed x axis is used instead.
        if (right.method_1027() < 1.0E-6) {
            right = new class_243(1, 0, 0);
        } else {
            right = right.method_1029();
        }

        class_243 up = right.method_1036(forward).method_1029();

        // Camera x maps to right, y to up and -z to forward, so camera (0, 0, -1) comes out as the
        // player's forward.
        return right.method_1021(cameraDir.field_1352)
                .method_1019(up.method_1021(cameraDir.field_1351))
                .method_1019(forward.method_1021(-cameraDir.field_1350))
                .method_1029();
    }

    /**
     * Linear scan returning the first object whose name equals id, or null on no match or an empty
     * map.
     */
    @Nullable
    public static CelestialObject findById(InPlanetSkyRenderer renderer, class_2960 id) {
        for (CelestialObject object : renderer.getSkyDirections().keySet()) {
            if (object.name().equals(id)) {
                return object;
            }
        }
        return null;
    }

    /**
     * Radius 20 gives bonus 0.03 and threshold 0.09 rad; from radius about 53.3 on, the bonus caps
     * at 0.08, for a threshold of 0.14.
     */
    private static double getLookThreshold(CelestialObject object) {
        double bonus = Math.min(0.08, object.getRadius() * 0.0015);
        return MIN_LOOK_ANGLE + bonus;
    }
}
