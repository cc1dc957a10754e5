// Stand-in for Bukkit's PluginManager: hands each event to the handlers of its type.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(Map.entry(listener, method));
            }
        }
    }

    /**
     * Runs handlers in registration order, while Bukkit sorts them by priority.
     */
    public void callEvent(Object event) {
        for (Map.Entry<Listener, Method> handler : List.copyOf(handlers)) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                Server.safely(() -> handler.getValue().invoke(handler.getKey(), event));
            }
        }
    }
}
