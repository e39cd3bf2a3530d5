package com.lanbevio.game;

import android.content.Intent;
import android.net.Uri;

// Referenced classes of package com.lanbevio.game:
//            MainActivity

final class MoreGamesTask
    implements Runnable
{

    /**
     * Holds the activity only; the store page opens when run is called, not when built.
     */
    MoreGamesTask(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public final void run()
    {
        // Opens the maker's page in the store.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Lanbevio")));
    }

    final MainActivity activity;
}
