/*
 * Immutable atmosphere settings; NONE gives white colour, thickness 0.1, opacity multiplier 0.03,
 * colour strength 0.5 and 15 layers.
 */
package dev.rbn.horizon.client.celestial.effects;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public record Atmosphere(Color color, double thickness, float opacityMultiplier, float colorStrength, int layers) {
	public static final Atmosphere NONE = new Atmosphere(new Color(255, 255, 255), 0.1f, 0.03f, 0.5f, 15);
}
