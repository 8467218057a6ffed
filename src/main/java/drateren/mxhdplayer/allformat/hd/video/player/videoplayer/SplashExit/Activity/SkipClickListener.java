/*
 * Click handler for the skip screen that starts VideoListActivity from the SkipActivity it was
 * built with and then finishes that activity.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import android.content.Intent;
import android.view.View;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity.VideoListActivity;

/** Opens the main screen and leaves the skip screen. */
class SkipClickListener implements View.OnClickListener {
    private final SkipActivity activity;

    SkipClickListener(SkipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, VideoListActivity.class));
        // Finishing removes the skip screen from the back stack, so back from the list does not
        // return to it.
        activity.finish();
    }
}
