package adapter;

import java.util.List;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity.ExitActivity;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdItem;

/** The exit screen's tiles: a tap opens the store link through openStoreLink. */
public class ExitGridAdapter extends SkipGridAdapter {
    public ExitGridAdapter(ExitActivity activity, List<AdItem> items) {
        super(activity, items);
    }

    @Override
    void openLink(String link) {
        ((ExitActivity) activity).openStoreLink(link);
    }
}
