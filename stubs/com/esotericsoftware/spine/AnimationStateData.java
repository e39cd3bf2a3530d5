// Stand-in for the skeletal-animation runtime's animation-state data: the skeleton data it plays.
package com.esotericsoftware.spine;

/**
 * Holds no mix durations, unlike Spine's, where setMix sets crossfade times.
 */
public final class AnimationStateData {
    final SkeletonData data;

    public AnimationStateData(SkeletonData data) {
        this.data = data;
    }
}
