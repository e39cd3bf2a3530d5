// Stand-in for Google's API holder: the client-builder base class and the client type.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.zzf;

public final class Api {
    private Api() {
    }

    public abstract static class zza {
        public abstract int getPriority();

        public abstract zzb zza(Context context, Looper looper, zzf settings, Object options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
    }

    public interface zzb {
    }
}
