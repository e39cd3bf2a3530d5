// Stand-in for the sign-in library's client: keeps what it was built with and connects nowhere.
package com.google.android.gms.plus.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;

public final class zze implements Api.zzb {
    public final Context context;
    public final Looper looper;
    public final zzf settings;
    public final PlusSession session;
    public final GoogleApiClient.ConnectionCallbacks callbacks;
    public final GoogleApiClient.OnConnectionFailedListener listener;

    public zze(Context context, Looper looper, zzf settings, PlusSession session,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        this.context = context;
        this.looper = looper;
        this.settings = settings;
        this.session = session;
        this.callbacks = callbacks;
        this.listener = listener;
    }
}
