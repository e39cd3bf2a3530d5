/*
 * Creates the Plus client when the API framework asks for one, and reports a fixed priority of 2.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.internal.zznh;
import com.google.android.gms.plus.internal.PlusCommonExtras;
import com.google.android.gms.plus.internal.PlusSession;
import com.google.android.gms.plus.internal.zze;

// Referenced classes of package com.google.android.gms.plus:
//            Plus

final class PlusClientBuilder extends Api.zza
{

    PlusClientBuilder()
    {
    }

    @Override
    public final int getPriority()
    {
        return 2;
    }

    @Override
    public final Api.zzb zza(Context context, Looper looper, zzf settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onconnectionfailedlistener)
    {
        // Null options are replaced with a PlusOptions built by its byte constructor, so the cast
        // and field read below always have an object.
        if(options == null)
        {
            options = new Plus.PlusOptions((byte) 0);
        }
        // The session is built from values read off the settings, the options' list copied into a
        // new String array, an empty String array, and the app's package name passed twice; the
        // returned zze receives both the settings and this session.
        return new zze(context, looper, settings, new PlusSession(settings.c().name, zznh.zzc(settings.f()), ((Plus.PlusOptions) (options)).b.toArray(new String[0]), new String[0], context.getPackageName(), context.getPackageName(), new PlusCommonExtras()), connectionCallbacks, onconnectionfailedlistener);
    }
}
