// Stand-in for the sign-in library's common extras: carries nothing.
package com.google.android.gms.plus.internal;

public final class PlusCommonExtras {
}
