/*
 * Each click builds a market details link from the running app's package name and passes it to the
 * exit screen's openStoreLink.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import android.view.View;

/** Opens this app's store page, to rate it. */
class ExitRateClickListener implements View.OnClickListener {
    private final ExitActivity activity;

    ExitRateClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getPackageName gives the installed application id, so the link follows whatever id the
        // build uses.
        activity.openStoreLink("market://details?id=" + activity.getPackageName());
    }
}
