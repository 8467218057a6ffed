package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.view.View;
import android.widget.ImageView;

/** Chooses one theme: stores it, shows only its mark and recreates the screen in it. */
class ThemeClickListener implements View.OnClickListener {
    private final ThemeSelectActivity activity;
    private final ImageView themeCheck;
    private final Integer themeId;

    ThemeClickListener(ThemeSelectActivity activity, ImageView themeCheck, Integer themeId) {
        this.activity = activity;
        this.themeCheck = themeCheck;
        this.themeId = themeId;
    }

    @Override
    public void onClick(View view) {
        activity.hideAllChecks();
        themeCheck.setVisibility(View.VISIBLE);
        activity.themePrefs.setThemeId(themeId);
        // A chosen theme shows only outside night mode.
        activity.themePrefs.setNightMode(false);
        activity.themePrefs.setThemeChanged(true);
        activity.recreate();
    }
}
