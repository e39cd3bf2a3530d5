/*
 * Runnable that, when run, asks the owning activity's interstitial ad to load with a default
 * AdRequest; MainActivity posts it through runOnUiThread.
 */
package com.lanbevio.game;

import com.google.android.gms.ads.AdRequest;

// Referenced classes of package com.lanbevio.game:
//            MainActivity

final class AdRequestTask
    implements Runnable
{

    AdRequestTask(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public final void run()
    {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    final MainActivity activity;
}
