/*
 * A star adds a kelvin value, which stays 0 unless set through its builder's kelvin method. Star
 * is the type StarSystem holds at its center.
 */
package dev.rbn.horizon.client.celestial;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Star extends CelestialObject {

    protected int kelvin = 0;

    protected Star(String name) {
        super(name);
    }

    public int getKelvin() {
        return kelvin;
    }

    @Environment(EnvType.CLIENT)
    public static class Builder extends CelestialBuilder<Star, Builder> {

        protected Builder(String name) {
            super(new Star(name));
        }

        @Override
        protected Builder self() {
            return this;
        }
        public Builder kelvin(int kelvin) {
            object.kelvin = kelvin;
            return this;
        }
    }
}
