package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils;

import java.util.ArrayList;

/**
 * The ad unit ids, and the settings and shared state of the promoted apps' list that the skip and
 * exit screens show.
 */
public class AdUnitIds {
    public static final String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
    public static final String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static boolean adsEnabled = true;

    /** The promo list's address on MyApplication.serverUrl. */
    public static final String apiPath = "/api/promo_apps";
    public static final String apiParams = "?platform=android";
    public static final String skipNamesCsv = "";
    public static final String exitNamesCsv = "";

    /** Visits of each screen, and the list that each screen last loaded. */
    public static int skipOpenCount = 0;
    public static int exitOpenCount = 0;
    public static ArrayList<AdItem> skipApps = new ArrayList<>();
    public static ArrayList<AdItem> exitApps = new ArrayList<>();
}
