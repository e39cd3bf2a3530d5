// Stand-in for the skeletal-animation runtime's animation state: one track playing the current
// animation, then the queued ones, telling the listeners of each event the track time passes.
package com.esotericsoftware.spine;

import java.util.ArrayList;

public final class AnimationState {
    private final AnimationStateData data;
    private final ArrayList<AnimationStateListener> listeners = new ArrayList<>();
    private final ArrayList<Entry> queue = new ArrayList<>();
    private Entry current;
    private float timeScale = 1;

    public AnimationState(AnimationStateData data) {
        this.data = data;
    }

    /**
     * Takes no track index here; Spine's setAnimation and addAnimation take one first.
     */
    public void setAnimation(String name, boolean loop) {
        clearAnimation();
        addAnimation(name, loop, 0);
    }

    // On an empty track the animation starts now. Otherwise it follows the one queued before it:
    // delay seconds after that one starts, or when it ends for a delay of 0.
    public void addAnimation(String name, boolean loop, float delay) {
        // An unknown name plays as an empty animation here; Spine throws IllegalArgumentException
        // for it.
        Entry entry = new Entry(data.data.animation(name), loop, delay);
        if (current == null)
            current = entry;
        else
            queue.add(entry);
    }

    public void clearAnimation() {
        current = null;
        queue.clear();
    }

    public void setTimeScale(float scale) {
        timeScale = scale;
    }

    public void addListener(AnimationStateListener listener) {
        listeners.add(listener);
    }

    public void update(float delta) {
        Entry entry = current;
        if (entry == null)
            return;
        entry.time += delta * timeScale;
        fire(entry);
        while (current == entry && !queue.isEmpty()) {
            Entry next = queue.get(0);
            float start = next.delay > 0 ? next.delay : entry.animation.duration;
            if (entry.time < start)
                break;
            queue.remove(0);
            next.time = entry.time - start;
            current = entry = next;
            fire(entry);
        }
    }

    // Events with a time in (last, time], in every pass of a looping animation.
    private void fire(Entry entry) {
        SkeletonData.Animation an = entry.animation;
        float d = an.duration;
        boolean loop = entry.loop && d > 0;
        for (int pass = loop ? Math.max(0, (int) (entry.last / d)) : 0; pass <= (loop ? entry.time / d : 0); pass++)
            for (int n = 0; n < an.times.length; n++) {
                float at = pass * d + an.times[n];
                if (at > entry.last && at <= entry.time && current == entry)
                    for (int l = 0; l < listeners.size(); l++)
                        listeners.get(l).event(new Event(an.fired[n]));
            }
        entry.last = entry.time;
    }

    // Shows the current animation's attachments and turns and moves the root by its rotation and
    // move so far.
    public void apply(Skeleton skeleton) {
        Entry entry = current;
        if (entry == null)
            return;
        SkeletonData.Animation an = entry.animation;
        float d = an.duration;
        float done = d <= 0 ? 1 : entry.loop ? entry.time % d / d : Math.min(entry.time / d, 1);
        skeleton.getRootBone().rotation = skeleton.getRootBone().setup.rotation + an.rotate * done;
        skeleton.moveX = an.moveX * done;
        skeleton.moveY = an.moveY * done;
        String[] slots = data.data.slotNames;
        for (int n = 0; n < slots.length; n++)
            if (an.attachments.containsKey(slots[n]))
                skeleton.attachments[n] = an.attachments.get(slots[n]);
    }

    private static final class Entry {
        final SkeletonData.Animation animation;
        final boolean loop;
        final float delay;
        float time;
        float last = -1;

        Entry(SkeletonData.Animation animation, boolean loop, float delay) {
            this.animation = animation;
            this.delay = delay;
            this.loop = loop;
        }
    }
}
