package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;

/** The app's settings, kept in the default shared preferences and read on demand. */
public class AppPreferences {
    private static final int[] THEMES = {
            R.style.ColorTheme1, R.style.ColorTheme2, R.style.ColorTheme3, R.style.ColorTheme4,
            R.style.ColorTheme5, R.style.ColorTheme6, R.style.ColorTheme7, R.style.ColorTheme8,
            R.style.ColorTheme9, R.style.ColorTheme10, R.style.ColorTheme11, R.style.ColorTheme12,
            R.style.ColorTheme13, R.style.ColorTheme14, R.style.ColorTheme15, R.style.ColorTheme16,
            R.style.ColorTheme17, R.style.ColorTheme18, R.style.ColorTheme19, R.style.ColorTheme20};
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Sets the stored theme, or the night one in night mode, over the activity's manifest theme;
     * call it before super.onCreate. The themes only set colours, so whether the window has an
     * action bar stays with the manifest theme.
     */
    public void applyTheme(Activity activity) {
        activity.setTheme(isNightMode() ? R.style.ColorThemeNight : THEMES[getThemeId() - 1]);
    }

    public boolean isNightMode() {
        return prefs.getBoolean("night_mode", false);
    }

    public void setNightMode(boolean nightMode) {
        prefs.edit().putBoolean("night_mode", nightMode).apply();
    }

    /** 1 to 20. */
    public Integer getThemeId() {
        return prefs.getInt("theme_id", 1);
    }

    public void setThemeId(Integer themeId) {
        prefs.edit().putInt("theme_id", themeId).apply();
    }

    public boolean isThemeChanged() {
        return prefs.getBoolean("theme_changed", false);
    }

    public void setThemeChanged(boolean themeChanged) {
        prefs.edit().putBoolean("theme_changed", themeChanged).apply();
    }

    public Integer getGridColumns() {
        return prefs.getInt("grid_columns", 2);
    }

    public void setGridColumns(Integer gridColumns) {
        prefs.edit().putInt("grid_columns", gridColumns).apply();
    }

    public void setGridModeChanged(boolean gridModeChanged) {
        prefs.edit().putBoolean("grid_mode_changed", gridModeChanged).apply();
    }

    public boolean isVideoInfoHidden() {
        return prefs.getBoolean("video_info_hidden", false);
    }

    public void setVideoInfoHidden(boolean hidden) {
        prefs.edit().putBoolean("video_info_hidden", hidden).apply();
    }
}
