// Stand-in for the skeletal-animation runtime's event data, one object per event name (see SkeletonData.findEvent).
package com.esotericsoftware.spine;

/**
 * Has no name here; Spine's EventData is built with one and returns it from getName.
 */
public final class EventData {
}
