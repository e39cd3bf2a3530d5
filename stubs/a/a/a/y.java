// Stand-in for the tween library's linear easing: a = steady speed from start to end.
package a.a.a;

import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.equations.Linear;

public final class y {
    public static final TweenEquation a = Linear.INOUT;
}
