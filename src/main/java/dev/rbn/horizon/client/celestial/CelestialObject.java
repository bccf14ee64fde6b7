/*
 * Shared base for the star and planets. It holds an id, numeric properties, a color, an optional
 * atmosphere and ring, and a mutable list of bodies that orbit it, which makes the system a tree
 * rooted at the star. The nested generic builder writes straight into the fields of the one
 * instance created by a subclass builder. Texture locations are derived from the id.
 */
package dev.rbn.horizon.client.celestial;

import dev.rbn.horizon.Horizon;
import dev.rbn.horizon.client.celestial.effects.Atmosphere;
import dev.rbn.horizon.client.celestial.effects.Ring;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public abstract class CelestialObject {

    protected final class_2960 id;

    protected double mass;
    protected double radius;
    protected double orbit;
    protected double rotation;
    protected double offset;
    protected int color = 0xFFFFFFFF;

    /**
     * getOrbitingBodies returns this list itself, so a caller that adds to it changes this body's
     * children. HorizonClient copies the list before appending the star.
     */
    protected List<CelestialObject> orbitingBodies = new ArrayList<>();

    protected Atmosphere atmosphere = null;
    protected Ring ring = null;

    protected CelestialObject(String id) {
        this(Horizon.id(id));
    }

    protected CelestialObject(class_2960 id) {
        this.id = id;
    }

    public class_2960 name() {
        return id;
    }

    public double getMass() {
        return mass;
    }

    public double getRotation() {
        return rotation;
    }

    public double getOffset() {
        return offset;
    }

    public double getRadius() {
        return radius;
    }

    public double getOrbit() {
        return orbit;
    }

    public int getColor() {
        return color;
    }

    @Nullable
    public Ring getRing() {
        return ring;
    }

    public List<CelestialObject> getOrbitingBodies() {
        return orbitingBodies;
    }

    @Nullable
    public Atmosphere getAtmosphere() {
        return atmosphere;
    }

    /**
     * Joins id.method_12836() with a path of "textures/planet/", then id.method_12832(), then the
     * face's file name. For TOP the path ends in "/top.png".
     */
    public class_2960 texture(PlanetFace face) {
        return class_2960.method_60655(
                id.method_12836(),
                "textures/planet/" + id.method_12832() + "/" + face.fileName()
        );
    }

    public class_2960 ringTexture() {
        return class_2960.method_60655(
                id.method_12836(),
                "textures/planet/" + id.method_12832() + "/ring.png"
        );
    }

    @Environment(EnvType.CLIENT)
    public enum PlanetFace {

        TOP("top"),
        BOTTOM("bottom"),
        FRONT("front"),
        BACK("back"),
        LEFT("left"),
        RIGHT("right");

        private final String file;

        PlanetFace(String file) {
            this.file = file;
        }

        public String fileName() {
            return file + ".png";
        }
    }


    /**
     * B is the concrete builder type. Through self, chained setters keep that type, so
     * subclass-only methods stay callable after inherited ones.
     */
    @Environment(EnvType.CLIENT)
    public abstract static class CelestialBuilder<T extends CelestialObject, B extends CelestialBuilder<T, B>> {
        protected final T object;

        protected CelestialBuilder(T object) {
            this.object = object;
        }

        protected abstract B self();

        public B mass(double mass) {
            object.mass = mass;
            return self();
        }

        public B radius(double radius) {
            object.radius = radius;
            return self();
        }

        public B orbit(double orbit) {
            object.orbit = orbit;
            return self();
        }

        public B rotation(double rotation) {
            object.rotation = rotation;
            return self();
        }

        public B offset(double offset) {
            object.offset = offset;
            return self();
        }

        public B atmosphere(Atmosphere atmosphere) {
            object.atmosphere = atmosphere;
            return self();
        }

        public B ring(Ring ring) {
            object.ring = ring;
            return self();
        }

        public B color(int color) {
            object.color = color;
            return self();
        }

        /**
         * Appends rather than replaces, so calling orbits twice, or passing a body twice, adds
         * every entry. List.of throws on a null element.
         */
        public B orbits(CelestialObject... objects) {
            object.orbitingBodies.addAll(List.of(objects));
            return self();
        }

        /**
         * The builder keeps its reference to the returned object, so setters called after build
         * still change it.
         */
        public T build() {
            return object;
        }
    }
}
