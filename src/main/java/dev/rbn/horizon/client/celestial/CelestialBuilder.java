/*
 * Hard-codes the default star system as one nested builder expression: a star named "sun" whose
 * orbits call receives eight planets, some of which carry their own orbiting bodies. Each nested
 * body is built first and handed to its parent's orbits call, so the whole tree exists before the
 * StarSystem wraps the star. Every call produces a fresh set of objects, and
 * HorizonClient.generateSpace keeps the result in a static field, replacing any earlier one.
 */
package dev.rbn.horizon.client.celestial;

import dev.rbn.horizon.client.celestial.effects.Atmosphere;
import dev.rbn.horizon.client.celestial.effects.Ring;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * This class has the same simple name as the generic builder nested in CelestialObject. Inside
 * CelestialObject, Planet and Star, the name CelestialBuilder resolves to that nested type, not to
 * this class. A reference to either one must be checked against the right class when editing.
 */
@Environment(EnvType.CLIENT)
public class CelestialBuilder {

    /**
     * Returns the star with mercury, venus, earth (with moon), mars, jupiter (with io and europa),
     * saturn (with titan), uranus and neptune. The planets' offsets rise by 300 each, from 0 for
     * mercury to 2100 for neptune. Nested bodies restart at 0, with europa at 300. Only earth is
     * tied to a dimension, built from the string "overworld". Saturn and uranus are the only
     * bodies given a Ring(4). Mercury, io and europa get no atmosphere, so getAtmosphere returns
     * null for them.
     */
    public static StarSystem createDefault() {
        // The shared builder setters return the concrete Builder type. That is why the star-only
        // kelvin can follow atmosphere, and the planet-only dimension can sit between atmosphere
        // and radius. Every color literal starts with 0xFF, the same top byte as CelestialObject's
        // default 0xFFFFFFFF. Any property not set keeps its default: io, for example, never calls
        // atmosphere or ring. Each name string is passed to Horizon.id in the CelestialObject
        // constructor, and that id later feeds the texture paths. Each build returns the instance
        // its builder has been filling, not a copy.
        return new StarSystem(
                new Star.Builder("sun")
                        .radius(10)
                        .mass(10_000_000)
                        .color(0xFFE7501A)
                        .orbit(0)
                        .atmosphere(new Atmosphere(new Color(255, 150, 0), 1, 0.1F, 1F, 60))
                        .kelvin(5800)
                        .rotation(0)
                        .orbits(
                                new Planet.Builder("mercury")
                                        .orbit(5)
                                        .mass(500)
                                        .color(0xFF75706E)
                                        .radius(2)
                                        .rotation(0.1)
                                        .offset(0)
                                        .build(),
                                new Planet.Builder("venus")
                                        .orbit(10)
                                        .mass(3500)
                                        .atmosphere(new Atmosphere(new Color(255, 200, 100), 0.15F, 0.07F, 0.5F, 15))
                                        .radius(5)
                                        .rotation(0.05)
                                        .color(0xFFC8A04E)
                                        .offset(300)
                                        .build(),
                                new Planet.Builder("earth")
                                        .orbit(20)
                                        .mass(5000)
                                        .atmosphere(new Atmosphere(new Color(0, 150, 255), 0.2F, 0.04F, 0.5F, 15))
                                        .dimension(class_2960.method_60656("overworld"))
                                        .radius(7)
                                        .rotation(0.13)
                                        .color(0xFF89A86C)
                                        .offset(600)
                                        .orbits(
                                                new Planet.Builder("moon")
                                                        .orbit(3)
                                                        .mass(300)
                                                        .radius(2)
                                                        .rotation(10)
                                                        .color(0xFF75706E)
                                                        .offset(0)
                                                        .atmosphere(new Atmosphere(new Color(100, 100, 100), 3F, 0.01F, 0.5F, 15))
                                                        .build()
                                        )
                                        .build(),
                                new Planet.Builder("mars")
                                        .orbit(32)
                                        .mass(3500)
                                        .atmosphere(new Atmosphere(new Color(255, 50, 0), 0.2F, 0.04F, 0.5F, 15))
                                        .radius(4)
                                        .rotation(0.25)
                                        .offset(900)
                                        .color(0xFFAF5947)
                                        .build(),
                                // Gas giants
                                new Planet.Builder("jupiter")
                                        .orbit(50)
                                        .mass(12000)
                                        .atmosphere(new Atmosphere(new Color(255, 255, 150), 0.1F, 0.04F, 0.5F, 15))
                                        .radius(18)
                                        .rotation(0.125)
                                        .color(0xFFA99B8E)
                                        .offset(1200)
                                        .orbits(
                                                new Planet.Builder("io")
                                                        .orbit(4)
                                                        .mass(200)
                                                        .radius(2)
                                                        .color(0xFF75706E)
                                                        .rotation(12)
                                                        .offset(0)
                                                        .build(),
                                                new Planet.Builder("europa")
                                                        .orbit(6)
                                                        .mass(250)
                                                        .radius(2)
                                                        .color(0xFFA4B5B7)
                                                        .rotation(4)
                                                        .offset(300)
                                                        .build()
                                        )
                                        .build(),
                                new Planet.Builder("saturn")
                                        .orbit(70)
                                        .mass(10000)
                                        .ring(new Ring(4))
                                        .color(0xFFA3968D)
                                        .atmosphere(new Atmosphere(new Color(255, 200, 150), 0.1F, 0.04F, 0.5F, 15))
                                        .radius(15)
                                        .rotation(0.14)
                                        .offset(1500)
                                        .orbits(
                                                new Planet.Builder("titan")
                                                        .orbit(3)
                                                        .mass(400)
                                                        .radius(1)
                                                        .atmosphere(new Atmosphere(new Color(120, 255, 120), 0.2F, 0.06F, 0.35F, 10))
                                                        .rotation(8)
                                                        .offset(0)
                                                        .color(0xFF357AB8)
                                                        .build()
                                        )
                                        .build(),
                                new Planet.Builder("uranus")
                                        .orbit(100)
                                        .mass(7000)
                                        .atmosphere(new Atmosphere(new Color(200, 200, 255), 0.1F, 0.02F, 0.5F, 15))
                                        .ring(new Ring(4))
                                        .radius(10)
                                        .rotation(0.61)
                                        .color(0xFFA4B5B7)
                                        .offset(1800)
                                        .build(),
                                new Planet.Builder("neptune")
                                        .orbit(110)
                                        .mass(7500)
                                        .atmosphere(new Atmosphere(new Color(50, 150, 255), 0.2F, 0.04F, 0.5F, 15))
                                        .radius(9)
                                        .rotation(0.41)
                                        .color(0xFF357AB8)
                                        .offset(2100)
                                        .build()

                        )
                        .build()
        );
    }

}
