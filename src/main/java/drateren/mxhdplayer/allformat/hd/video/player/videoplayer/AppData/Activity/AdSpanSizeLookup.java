package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import androidx.recyclerview.widget.GridLayoutManager;

/** An ad slot (a null item) spans both columns of the folder grid, a folder one. */
class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final VideoListActivity activity;

    AdSpanSizeLookup(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return activity.gridItems.get(position) == null ? 2 : 1;
    }
}
