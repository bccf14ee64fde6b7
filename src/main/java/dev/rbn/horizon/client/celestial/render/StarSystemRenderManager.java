/*
 * Holds a star system that CelestialBuilder.createDefault builds once, when the manager is
 * constructed. Its submit method accepts a pose stack and a collector, and its body is empty.
 */
package dev.rbn.horizon.client.celestial.render;

import dev.rbn.horizon.client.celestial.CelestialBuilder;
import dev.rbn.horizon.client.celestial.StarSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class StarSystemRenderManager {
	private final StarSystem currentSystem = CelestialBuilder.createDefault();

	public void submit(class_4587 poseStack, class_11659 collector) {

	}
}
