// Stand-in for the skeletal-animation runtime's skeleton data, read from a plain JSON file:
// slots with their setup attachment, the default skin, named animations and events.
package com.esotericsoftware.spine;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SkeletonData {
    static final Animation EMPTY = new Animation(0, 0, 0, 0, 0);
    final String[] slotNames;
    final String[] setupAttachments;
    final Skin defaultSkin = new Skin();
    private final HashMap<String, EventData> events = new HashMap<>();
    private final HashMap<String, Animation> animations = new HashMap<>();
    private final Skins skins = new Skins();

    public SkeletonData(FileHandle json, TextureAtlas atlas) {
        try {
            // Only slots, the default skin and each animation's duration, rotate, move, events and
            // attachments are read, so bones, other skins and keyed timelines in a Spine export
            // are ignored.
            JSONObject root = new JSONObject(json.readString());
            JSONArray slots = root.getJSONArray("slots");
            slotNames = new String[slots.length()];
            setupAttachments = new String[slots.length()];
            for (int n = 0; n < slots.length(); n++) {
                JSONObject slot = slots.getJSONObject(n);
                slotNames[n] = slot.getString("name");
                setupAttachments[n] = slot.isNull("attachment") ? null : slot.getString("attachment");
            }
            JSONObject skin = root.getJSONObject("skins").getJSONObject("default");
            for (Iterator<String> s = skin.keys(); s.hasNext();) {
                String slot = s.next();
                JSONObject list = skin.getJSONObject(slot);
                for (Iterator<String> a = list.keys(); a.hasNext();) {
                    String name = a.next();
                    JSONObject at = list.getJSONObject(name);
                    com.badlogic.gdx.graphics.g2d.TextureRegion region = atlas.findRegion(name);
                    if (region == null)
                        throw new IllegalStateException("no atlas region " + name + " for " + json.path());
                    defaultSkin.put(slot, name, new Skin.Attachment(region, (float) at.optDouble("x", 0),
                            (float) at.optDouble("y", 0), (float) at.optDouble("width", region.getRegionWidth()),
                            (float) at.optDouble("height", region.getRegionHeight()), (float) at.optDouble("rotation", 0)));
                }
            }
            JSONObject list = root.getJSONObject("animations");
            for (Iterator<String> k = list.keys(); k.hasNext();) {
                String name = k.next();
                JSONObject an = list.getJSONObject(name);
                JSONArray ev = an.optJSONArray("events");
                JSONArray move = an.optJSONArray("move");
                Animation animation = new Animation((float) an.optDouble("duration", 0),
                        (float) an.optDouble("rotate", 0), ev == null ? 0 : ev.length(),
                        move == null ? 0 : (float) move.getDouble(0), move == null ? 0 : (float) move.getDouble(1));
                for (int n = 0; n < animation.times.length; n++) {
                    animation.times[n] = (float) ev.getJSONObject(n).getDouble("time");
                    animation.fired[n] = findEvent(ev.getJSONObject(n).getString("name"));
                }
                JSONObject at = an.optJSONObject("attachments");
                if (at != null)
                    for (Iterator<String> s = at.keys(); s.hasNext();) {
                        String slot = s.next();
                        animation.attachments.put(slot, at.isNull(slot) ? null : at.getString(slot));
                    }
                animations.put(name, animation);
            }
        } catch (JSONException ex) {
            throw new IllegalStateException("bad skeleton file " + json.path(), ex);
        }
    }

    public Skins getSkins() {
        return skins;
    }

    // Event data by name: the same object for every lookup and for every firing of that event.
    public EventData findEvent(String name) {
        // Unlike Spine's findEvent, which gives null for a name that is not defined, this makes
        // and keeps new event data for any name.
        return events.computeIfAbsent(name, n -> new EventData());
    }

    // An unknown name plays as an empty animation that ends at once.
    Animation animation(String name) {
        // In Spine, asking to play an animation name that is not found throws, but here it plays
        // as the empty animation.
        return animations.getOrDefault(name, EMPTY);
    }

    // The data's skin list; first() is the default skin.
    public final class Skins {
        public Skin first() {
            return defaultSkin;
        }
    }

    // Duration in seconds, root rotation in degrees and root move in pixels over the duration,
    // events at times, and the attachments it shows per slot name (null hides the slot).
    static final class Animation {
        final float duration;
        final float rotate, moveX, moveY;
        final float[] times;
        final EventData[] fired;
        final HashMap<String, String> attachments = new HashMap<>();

        Animation(float duration, float rotate, int events, float moveX, float moveY) {
            this.duration = duration;
            this.rotate = rotate;
            this.moveX = moveX;
            this.moveY = moveY;
            times = new float[events];
            fired = new EventData[events];
        }
    }
}
