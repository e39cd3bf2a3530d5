/*
 * Checks under Robolectric that the two sign-in helpers work when called the way their library
 * calls them. The button provider is built with a context, and the client builder has priority 2
 * and turns account settings and options into a session that carries the account, session name,
 * scopes and calling package.
 */
package com.google.android.gms.plus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;


import com.google.android.gms.common.internal.zzf;
import com.google.android.gms.plus.internal.zze;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The two sign-in pieces, called as their library calls them. */
@RunWith(RobolectricTestRunner.class)
public class SignInPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buttonProviderGivesThePlatformDefaultButton() {
        DefaultButtonProvider provider = new DefaultButtonProvider(context, (byte) 0);
        assertNotNull(provider.a(7));
        assertTrue(provider.a());
    }

    @Test
    public void clientBuilderMakesASessionFromSettingsAndOptions() {
        PlusClientBuilder builder = new PlusClientBuilder();
        // The builder's priority is fixed at 2.
        assertEquals(2, builder.getPriority());
        zzf settings = new zzf(new Account("player@example.com", "com.example"), "session");
        Plus.PlusOptions options = new Plus.PlusOptions((byte) 0);
        // The single string added here is expected back as the session's only scope.
        options.b.add("profile");
        zze client = (zze) builder.zza(context, Looper.getMainLooper(), settings, options, null, null);
        // The client keeps the very settings object passed in, not a copy.
        assertSame(settings, client.settings);
        assertEquals("player@example.com", client.session.accountName);
        assertEquals("session", client.session.sessionName);
        assertArrayEquals(new String[] {"profile"}, client.session.scopes);
        assertEquals(context.getPackageName(), client.session.callingPackage);
        // Without options the session's scopes are an empty array rather than null.
        zze plain = (zze) builder.zza(context, Looper.getMainLooper(), settings, null, null, null);
        assertEquals(0, plain.session.scopes.length);
    }
}
