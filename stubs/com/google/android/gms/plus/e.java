// Stand-in for the sign-in library's button-drawable provider interface.
package com.google.android.gms.plus;

import android.graphics.drawable.Drawable;

interface e {
    Drawable a(int index);

    boolean a();
}
