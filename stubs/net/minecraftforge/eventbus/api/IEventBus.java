// Stand-in for Forge's IEventBus, a class here: listeners run in the order they were added.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    /**
     * Priority and receiveCancelled are ignored here; Forge orders listeners by priority.
     */
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType,
            Consumer<T> listener) {
        listeners.add(event -> {
            if (eventType.isInstance(event)) {
                listener.accept(eventType.cast(event));
            }
        });
    }

    public void post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
    }
}
