// Stand-in for the skeletal-animation runtime's fired event and its event data.
package com.esotericsoftware.spine;

/**
 * Holds only its data; Spine's Event also carries int, float and string values.
 */
public final class Event {
    private final EventData data;

    Event(EventData data) {
        this.data = data;
    }

    public EventData getData() {
        return data;
    }
}
