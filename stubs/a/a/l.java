// Stand-in for the tween library's accessor interface: a = getValues, b = setValues.
package a.a;

import aurelienribon.tweenengine.TweenAccessor;

public interface l extends TweenAccessor<Object> {
    int a(Object target, int type, float[] values);

    void b(Object target, int type, float[] values);

    default int getValues(Object target, int type, float[] values) {
        return a(target, type, values);
    }

    default void setValues(Object target, int type, float[] values) {
        b(target, type, values);
    }
}
