package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import android.content.Intent;
import android.view.View;

/** Leaves the exit screen for the thank-you screen, through the interstitial. */
class ExitBackClickListener implements View.OnClickListener {
    private final ExitActivity activity;

    ExitBackClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAdThenOpen(new Intent(activity, ThankActivity.class));
    }
}
