package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.widget.CompoundButton;

/** The themes screen's night-mode switch: stores it and recreates the screen in it. */
class NightModeListener implements CompoundButton.OnCheckedChangeListener {
    private final ThemeSelectActivity activity;

    NightModeListener(ThemeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.themePrefs.setNightMode(isChecked);
        activity.themePrefs.setThemeChanged(true);
        activity.recreate();
    }
}
