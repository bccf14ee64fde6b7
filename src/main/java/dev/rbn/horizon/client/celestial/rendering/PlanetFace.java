/*
 * Lists six named faces, in the order TOP, BOTTOM, FRONT, BACK, LEFT, RIGHT.
 */
package dev.rbn.horizon.client.celestial.rendering;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum PlanetFace {
	TOP,
	BOTTOM,
	FRONT,
	BACK,
	LEFT,
	RIGHT,
}
