// Stand-in for the tween library's tween: hands on to aurelienribon.tweenengine.Tween.
package a.a;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.TweenPath;

public final class i {
    private final Tween tween;

    private i(Tween tween) {
        this.tween = tween;
    }

    public static void a(Class<?> type, l accessor) {
        Tween.registerAccessor(type, accessor);
    }

    // The one caller walks the map sprite to the next point: type 3 (x and y in SpriteAccessor),
    // taking 2 s, about the run between two neighbouring map points.
    public static i a(Object target) {
        return new i(Tween.to(target, 3, 2f));
    }

    public i a(float x, float y) {
        tween.target(x, y);
        return this;
    }

    public i a(TweenPath path) {
        tween.path(path);
        return this;
    }

    public i a(TweenEquation easing) {
        tween.ease(easing);
        return this;
    }

    public void a(p manager) {
        tween.start(manager.manager);
    }
}
