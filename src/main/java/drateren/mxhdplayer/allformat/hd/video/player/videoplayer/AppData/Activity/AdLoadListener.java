package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * Shows the interstitial once loaded and opens the intent when it closes; when no ad loads, the
 * intent opens at once. Either way the HUD goes.
 */
public class AdLoadListener extends AdListener {
    private final Activity activity;
    private final InterstitialAd interstitialAd;
    private final KProgressHUD hud;
    private final Intent intent;

    public AdLoadListener(Activity activity, InterstitialAd interstitialAd, KProgressHUD hud, Intent intent) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.hud = hud;
        this.intent = intent;
    }

    @Override
    public void onAdLoaded() {
        interstitialAd.show();
        hud.dismiss();
    }

    @Override
    public void onAdClosed() {
        activity.startActivity(intent);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        hud.dismiss();
        activity.startActivity(intent);
    }
}
