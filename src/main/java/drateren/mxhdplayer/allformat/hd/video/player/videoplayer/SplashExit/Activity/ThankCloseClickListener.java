package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import android.view.View;

/** Closes the app: this screen and every screen below it in the task. */
class ThankCloseClickListener implements View.OnClickListener {
    private final ThankActivity activity;

    ThankCloseClickListener(ThankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
