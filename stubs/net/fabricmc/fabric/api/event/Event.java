/* Stand-in for Fabric API's Event: keeps its handlers and hands out one invoker that calls them all. */
package net.fabricmc.fabric.api.event;

import host.Launch;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final String name;
    private final List<T> handlers = new ArrayList<>();
    private final T invoker;

    public Event(String name, Function<List<T>, T> invokerFactory) {
        this.name = name;
        this.invoker = invokerFactory.apply(handlers);
    }

    public void register(T handler) {
        handlers.add(handler);
        Launch.print("event handler registered: " + name);
    }

    public T invoker() {
        return invoker;
    }

    public int handlerCount() {
        return handlers.size();
    }
}
