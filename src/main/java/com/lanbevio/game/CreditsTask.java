package com.lanbevio.game;

import android.content.Intent;
import android.net.Uri;

// Referenced classes of package com.lanbevio.game:
//            MainActivity

final class CreditsTask
    implements Runnable
{

    /**
     * Holds the activity only; the store page opens when run is called, not when this is built.
     */
    CreditsTask(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public final void run()
    {
        // Opens this app's own store page, where it can be rated.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanbevio.game")));
    }

    final MainActivity activity;
}
