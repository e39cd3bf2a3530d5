// Stand-in for the skeletal-animation runtime's state listener: event receives each fired event.
package com.esotericsoftware.spine;

/**
 * Only event(Event) here; Spine's listener also gets a track index and has start, end and
 * complete.
 */
public abstract class AnimationStateListener {
    public abstract void event(Event event);
}
