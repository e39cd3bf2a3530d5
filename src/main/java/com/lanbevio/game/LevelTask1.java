package com.lanbevio.game;

import android.content.Intent;
import android.net.Uri;

// Referenced classes of package com.lanbevio.game:
//            MainActivity

final class LevelTask1
    implements Runnable
{

    /**
     * Holds the activity only; the store page opens when run is called, not when built.
     */
    LevelTask1(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public final void run()
    {
        // Opens the store page of more-games tile 1.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lanbevio.game1")));
    }

    final MainActivity activity;
}
