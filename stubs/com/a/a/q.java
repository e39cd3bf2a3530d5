// Stand-in for the skeletal-animation runtime's state listener: a(x) receives each fired event.
package com.a.a;

public abstract class q {
    public abstract void a(x event);
}
