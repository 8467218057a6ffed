package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdUnitIds;

public class AdManager {
    /** Loads an interstitial and shows it once it has loaded. */
    public static void showInterstitial(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** The interstitial that follows leaving the videos screen with back. */
    public static void handleBack(Activity activity) {
        showInterstitial(activity);
    }
}
