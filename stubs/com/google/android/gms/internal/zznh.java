// Stand-in for Google's internal string helper: an empty string becomes null.
package com.google.android.gms.internal;

public final class zznh {
    private zznh() {
    }

    public static String zzc(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
