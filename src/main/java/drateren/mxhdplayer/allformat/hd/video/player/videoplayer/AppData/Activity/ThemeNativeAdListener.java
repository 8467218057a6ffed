package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.widget.LinearLayout;

/** The themes screen's native ad, put into its container. */
class ThemeNativeAdListener extends VideoNativeAdListener {
    ThemeNativeAdListener(ThemeSelectActivity activity, LinearLayout container) {
        super(activity, null, container);
    }
}
