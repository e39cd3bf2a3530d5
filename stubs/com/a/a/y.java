// Stand-in for the skeletal-animation runtime's event data, one object per event name (see ac.e).
package com.a.a;

public final class y {
}
