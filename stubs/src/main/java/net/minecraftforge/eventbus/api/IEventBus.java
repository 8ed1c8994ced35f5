// Stand-in for Forge.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.function.Consumer;

public class IEventBus extends ArrayList<Consumer<Object>> {
    /**
     * Priority and the cancelled flag are ignored here.
     */
    public <T> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> type, Consumer<T> listener) {
        add(event -> { if (type.isInstance(event)) listener.accept(type.cast(event)); });
    }
    public void post(Object event) { forEach(listener -> listener.accept(event)); }
}
