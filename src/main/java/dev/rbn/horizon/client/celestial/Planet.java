/*
 * A planet is a CelestialObject that may carry one attached dimension id, which is null unless its
 * builder's dimension method was called. Its builder adds that setter and the self override to the
 * shared generic builder.
 */
package dev.rbn.horizon.client.celestial;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class Planet extends CelestialObject {

    @Nullable
    protected class_2960 attachedDimension = null;

    protected Planet(String name) {
        super(name);
    }

    @Nullable
    public class_2960 getAttachedDimension() {
        return attachedDimension;
    }

    @Environment(EnvType.CLIENT)
    public static class Builder extends CelestialBuilder<Planet, Builder> {
        protected Builder(String name) {
            super(new Planet(name));
        }

        @Override
        protected Builder self() {
            return this;
        }

        public Builder dimension(class_2960 dimensionId) {
            object.attachedDimension = dimensionId;
            return this;
        }
    }
}
