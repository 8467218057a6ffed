package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

/** No native ad on the themes screen: its ad area goes. */
class ThemeAdFailedListener extends VideoAdFailedListener {
    ThemeAdFailedListener(ThemeSelectActivity activity) {
        super(activity, activity.adContainer);
    }
}
