// Stand-in for the tween library's path list: A = the straight path between the tween's points.
package a.a;

import aurelienribon.tweenengine.TweenPath;
import aurelienribon.tweenengine.TweenPaths;

public final class o {
    public static final TweenPath A = TweenPaths.linear;
}
