/* Stand-in for Fabric API's WorldRenderEvents: the stand-in world renderer fires AFTER_ENTITIES each frame. */
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
    public static final Event<AfterEntities> AFTER_ENTITIES = new Event<>("AFTER_ENTITIES",
            handlers -> context -> handlers.forEach(handler -> handler.afterEntities(context)));

    @FunctionalInterface
    public interface AfterEntities {
        void afterEntities(WorldRenderContext context);
    }
}
