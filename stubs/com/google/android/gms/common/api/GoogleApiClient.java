// Stand-in for Google's API client holder: only its two listener types are named.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    /**
     * Both listener types are empty here. Play services declares onConnected and
     * onConnectionSuspended in this one, and onConnectionFailed in the other.
     */
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
