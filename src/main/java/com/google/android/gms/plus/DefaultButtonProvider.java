/*
 * Supplies the platform's default button drawable through the e interface; the byte-taking
 * constructor only forwards to the private one that stores the context.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.graphics.drawable.Drawable;

final class DefaultButtonProvider
    implements e
{

    private Context context;

    private DefaultButtonProvider(Context context1)
    {
        context = context1;
    }

    DefaultButtonProvider(Context context1, byte ignored)
    {
        this(context1);
    }

    @Override
    public final Drawable a(int i)
    {
        // The argument i is ignored, so every call fetches the same btn_default drawable from the
        // stored context's resources.
        return context.getResources().getDrawable(android.R.drawable.btn_default);
    }

    @Override
    public final boolean a()
    {
        return true;
    }
}
