// Stand-in for Google's interstitial ad: reaches no network; a request marks it loaded, show marks
// it shown and unloaded, and both are logged with android.util.Log.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdRequest request;
    private int shownCount;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
        Log.i("InterstitialAd", "loaded ad " + adUnitId + " for " + context.getPackageName());
    }

    public boolean isLoaded() {
        // True as soon as loadAd is called; the real ad loads asynchronously and only reports
        // loaded after that.
        return request != null;
    }

    public void show() {
        request = null;
        Log.i("InterstitialAd", "shown ad " + adUnitId + " (" + ++shownCount + " shown)");
    }
}
