package dev.rbn.horizon.client.celestial.rendering.space;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import dev.rbn.horizon.client.celestial.CelestialBuilder;
import dev.rbn.horizon.client.celestial.CelestialObject;
import dev.rbn.horizon.client.celestial.StarSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_12076;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5321;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

/** The sky renderer on the stand-in client, in the overworld. */
class InPlanetSkyRendererTest {

    @Test
    void aHomePlanetWithoutMoonsIsMeshedAndSkipped() {
        new class_310(new String[0]).method_1481(new class_638(new class_5321(class_2960.method_60656("overworld")), 1000));
        StarSystem system = CelestialBuilder.createDefault();
        InPlanetSkyRenderer renderer = new InPlanetSkyRenderer(system);
        CelestialObject earth = renderer.findCurrentPlanet();
        earth.getOrbitingBodies().clear();
        List<CelestialObject> objects = new ArrayList<>(system.getStar().getOrbitingBodies());
        objects.add(system.getStar());

        renderer.updatePlanets(objects, 0);
        renderer.render(new class_4587(), new class_12076());

        assertEquals(11, renderer.getSkyDirections().size());
        assertFalse(renderer.getSkyDirections().containsKey(earth));
    }
}
