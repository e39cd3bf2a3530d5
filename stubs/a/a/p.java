// Stand-in for the tween library's manager: hands on to aurelienribon.tweenengine.TweenManager.
package a.a;

import aurelienribon.tweenengine.TweenManager;

public final class p {
    final TweenManager manager = new TweenManager();

    public void a() {
        manager.killAll();
    }

    // The callers step their managers once per frame and pass no time; frames come at 60 per
    // second, so each call is 1/60 s.
    public void b() {
        manager.update(1 / 60f);
    }

    public int c() {
        return manager.getRunningTweensCount();
    }
}
