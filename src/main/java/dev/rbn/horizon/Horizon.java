package dev.rbn.horizon;

import net.minecraft.class_2960;

public class Horizon {

    public static final String MOD_ID = "horizon";

    /**
     * Returns the id of the given path in the mod's namespace.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
