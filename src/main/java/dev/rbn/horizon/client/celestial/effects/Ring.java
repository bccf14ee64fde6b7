/*
 * Immutable value holding a single ring size and nothing else.
 */
package dev.rbn.horizon.client.celestial.effects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public record Ring(double size) {
}
