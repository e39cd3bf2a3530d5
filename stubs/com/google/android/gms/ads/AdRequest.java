// Stand-in for Google's ad request: a plain value built by its Builder; it carries no targeting.
package com.google.android.gms.ads;

public final class AdRequest {
    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
