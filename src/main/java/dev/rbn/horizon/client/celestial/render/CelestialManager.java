/*
 * Declares a client-only class with no fields or methods.
 */
package dev.rbn.horizon.client.celestial.render;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CelestialManager {
}
