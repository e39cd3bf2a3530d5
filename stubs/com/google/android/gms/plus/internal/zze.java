// Stand-in for the sign-in library's client: keeps its settings and session and connects nowhere.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;

public final class zze implements Api.zzb {
    public final zzf settings;
    public final PlusSession session;

    /**
     * Context, looper, callbacks and listener are ignored, so no connection results ever reach the
     * callbacks or listener, unlike the library client.
     */
    public zze(Context context, Looper looper, zzf settings, PlusSession session,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        this.settings = settings;
        this.session = session;
    }
}
