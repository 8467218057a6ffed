/*
 * Click handler that passes the more_apps_link string resource to openStoreLink on the
 * ExitActivity it was built with, reading the string again on each click.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import android.view.View;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;

/** Opens the store page of the developer's apps. */
class ExitMoreAppsClickListener implements View.OnClickListener {
    private final ExitActivity activity;

    ExitMoreAppsClickListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openStoreLink(activity.getString(R.string.more_apps_link));
    }
}
