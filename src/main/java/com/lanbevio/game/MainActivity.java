package com.lanbevio.game;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.InterstitialAd;
import com.lanbevio.game.main.GameApp;
import com.lanbevio.game.main.ScreenNavigator;

// Referenced classes of package com.lanbevio.game:
//            InterstitialShowTask, AdRequestTask, LevelTask1, LevelTask2, 
//            LevelTask3, LevelTask4, LevelTask5, LevelTask6, 
//            LevelTask7, LevelTask8, LevelTask9, LevelTask10, 
//            MoreGamesTask, CreditsTask

public class MainActivity extends AndroidApplication
    implements ScreenNavigator
{

    public MainActivity()
    {
        adPending = false;
    }

    @Override
    public final void openMoreGamesTile(int tile)
    {
        // Only levels 1 to 10 are handled; any other number does nothing.
        switch(tile)
        {
        case 1:
            runOnUiThread(new LevelTask1(this));
            break;

        case 2:
            runOnUiThread(new LevelTask2(this));
            break;

        case 3:
            runOnUiThread(new LevelTask3(this));
            break;

        case 4:
            runOnUiThread(new LevelTask4(this));
            break;

        case 5:
            runOnUiThread(new LevelTask5(this));
            break;

        case 6:
            runOnUiThread(new LevelTask6(this));
            break;

        case 7:
            runOnUiThread(new LevelTask7(this));
            break;

        case 8:
            runOnUiThread(new LevelTask8(this));
            break;

        case 9:
            runOnUiThread(new LevelTask9(this));
            break;

        case 10:
            runOnUiThread(new LevelTask10(this));
            break;

        default:
            break;
        }
    }

    @Override
    public final void showInterstitial()
    {
        // Shows the interstitial if it has loaded, otherwise marks it pending so it can be shown
        // later.
        runOnUiThread(new InterstitialShowTask(this));
    }

    @Override
    public final void loadInterstitial()
    {
        // Starts loading an interstitial ad; it is called once from onCreate so an ad can be ready
        // for the first showInterstitial.
        runOnUiThread(new AdRequestTask(this));
    }

    @Override
    public final void showPendingInterstitial()
    {
        // Shows a pending interstitial once; the flag is cleared before showInterstitial, which sets
        // it again if the ad still is not loaded.
        if(adPending)
        {
            adPending = false;
            showInterstitial();
        }
    }

    @Override
    public final void openRatePage()
    {
        runOnUiThread(new CreditsTask(this));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.k = true;
        // Requests a window with no title bar; it must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Sets fullscreen mode and clears the forced non-fullscreen flag so the game fills the
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        GameApp gameapp = new GameApp(this);
        View view = initializeForView(gameapp, config);
        RelativeLayout relativelayout = new RelativeLayout(this);
        // The game view fills the parent in both directions.
        relativelayout.addView(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        setContentView(relativelayout);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        loadInterstitial();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public final void showMoreGames()
    {
        runOnUiThread(new MoreGamesTask(this));
    }

    /**
     * Set when showInterstitial found no loaded ad; read and cleared by showPendingInterstitial.
     */
    boolean adPending;
    InterstitialAd interstitialAd;
}
