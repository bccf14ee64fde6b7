/*
 * Client entry point: at startup it adds the spyglass finder HUD element and registers a world
 * render hook. Separately, generateSpace builds the default star system and the sky renderer that
 * draws it. The two static fields are shared with other client code and stay null until
 * generateSpace runs, which onInitializeClient does not call.
 */
package dev.rbn.horizon.client;

import dev.rbn.horizon.Horizon;
import dev.rbn.horizon.client.celestial.CelestialBuilder;
import dev.rbn.horizon.client.celestial.CelestialObject;
import dev.rbn.horizon.client.celestial.StarSystem;
import dev.rbn.horizon.client.celestial.core.hud.SpyglassPlanetFinderHud;
import dev.rbn.horizon.client.celestial.rendering.space.InPlanetSkyRenderer;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.impl.client.rendering.hud.HudElementRegistryImpl;

@Environment(EnvType.CLIENT)
public class HorizonClient implements ClientModInitializer {

    public static StarSystem starSystem;
    public static InPlanetSkyRenderer inPlanetSkyRenderer;

    @Override
    public void onInitializeClient() {
        HudElementRegistryImpl.addLast(Horizon.id("spyglass_finder"), new SpyglassPlanetFinderHud());

        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
        });

    }

    public static void generateSpace() {
        starSystem = CelestialBuilder.createDefault();
        inPlanetSkyRenderer = new InPlanetSkyRenderer(starSystem);

        // Let's initialize the planets / stars
        // Getting list of all stars / planets, etc
        List<CelestialObject> objects = new ArrayList<>(starSystem.getStar().getOrbitingBodies());
        // The copy made just above lets the star be appended without changing the star's own
        // orbitingBodies list. Only the star's direct bodies and the star itself go in, so bodies
        // nested under a planet (moon, io, europa, titan) are not passed here.
        objects.add(starSystem.getStar());

        inPlanetSkyRenderer.updatePlanets(objects,0);
    }

}
