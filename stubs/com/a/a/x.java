// Stand-in for the skeletal-animation runtime's fired event: a() is its event data.
package com.a.a;

public final class x {
    private final y data;

    x(y data) {
        this.data = data;
    }

    public y a() {
        return data;
    }
}
