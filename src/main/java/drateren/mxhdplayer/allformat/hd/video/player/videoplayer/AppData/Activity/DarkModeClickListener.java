package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.view.View;

/** The drawer's dark-mode switch: stores its new state and recreates the screen in it. */
class DarkModeClickListener implements View.OnClickListener {
    private final BaseActivity activity;

    DarkModeClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.themePrefs.setNightMode(activity.darkModeSwitch.isChecked());
        activity.recreate();
    }
}
