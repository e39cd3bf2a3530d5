// Stand-in for the skeletal-animation runtime's animation-state data: the skeleton data it plays.
package com.a.a;

public final class t {
    final ac data;

    public t(ac data) {
        this.data = data;
    }
}
