/* Stand-in for Fabric API's HUD element registry: the elements in the order the stand-in GUI renders them. */
package net.fabricmc.fabric.impl.client.rendering.hud;

import host.Launch;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_2960;

public final class HudElementRegistryImpl {
    private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    public static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.put(id, element);
        Launch.print("hud element registered: " + id);
    }

    public static Collection<HudElement> elements() {
        return ELEMENTS.values();
    }
}
