// Stand-in for the sign-in library's entry class; only its options type is used.
package com.google.android.gms.plus;

import java.util.ArrayList;
import java.util.Collection;

public final class Plus {
    private Plus() {
    }

    // Options a client is built with: the requested scopes (none by default).
    public static final class PlusOptions {
        final Collection<String> b = new ArrayList<>();

        PlusOptions(byte ignored) {
        }
    }
}
