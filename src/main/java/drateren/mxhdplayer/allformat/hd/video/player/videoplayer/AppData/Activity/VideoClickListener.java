/*
 * Created per tile with the adapter and the tile's position. On a tap it reaches
 * VideosGridViewActivity through the view's context. In selection mode it toggles that position
 * and redraws; otherwise it plays the video at that position through showAdThenStart.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.view.View;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AppUtils;

/** A tap on a video: toggles it in selection mode, else plays it. */
class VideoClickListener implements View.OnClickListener {
    private final VideosGridViewActivity.VideoGridAdapter adapter;
    private final int position;

    VideoClickListener(VideosGridViewActivity.VideoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Requires the tile to be inflated with the activity itself as its context, or the cast
        // throws ClassCastException.
        VideosGridViewActivity activity = (VideosGridViewActivity) view.getContext();
        if (activity.selectionMode) {
            activity.toggleSelection(position);
            adapter.notifyDataSetChanged();
        } else {
            // position indexes displayItems, the search-filtered list, so it must match the list
            // the adapter shows.
            activity.showAdThenStart(AppUtils.createPlayIntent(activity, activity.displayItems.get(position).get("path")));
        }
    }
}
