/*
 * Wraps the single Star at the center; every other body is reached through that star's orbiting
 * bodies.
 */
package dev.rbn.horizon.client.celestial;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class StarSystem {

    protected final Star center;

    public StarSystem(Star center) {
        this.center = center;
    }

    public Star getStar() {
        return center;
    }

}
