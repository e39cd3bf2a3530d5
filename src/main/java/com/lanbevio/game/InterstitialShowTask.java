/*
 * Runnable that shows the activity's interstitial if it has loaded, and otherwise sets adPending
 * so a later showPendingInterstitial call can try again.
 */
package com.lanbevio.game;

// Referenced classes of package com.lanbevio.game:
//            MainActivity

final class InterstitialShowTask
    implements Runnable
{

    InterstitialShowTask(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public final void run()
    {
        if(activity.interstitialAd.isLoaded())
        {
            activity.interstitialAd.show();
            return;
        } else
        {
            activity.adPending = true;
            return;
        }
    }

    final MainActivity activity;
}
