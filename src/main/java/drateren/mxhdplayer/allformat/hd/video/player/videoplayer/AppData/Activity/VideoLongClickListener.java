/*
 * Gets the activity from the view's context. It starts the contextual mode with the activity's
 * actionModeCallback unless selection mode is already on, then toggles the pressed position and
 * redraws the grid.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.view.View;

/** A long press on a video starts selection mode with it, or toggles it there. */
class VideoLongClickListener implements View.OnLongClickListener {
    private final VideosGridViewActivity.VideoGridAdapter adapter;
    private final int position;

    VideoLongClickListener(VideosGridViewActivity.VideoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        VideosGridViewActivity activity = (VideosGridViewActivity) view.getContext();
        if (!activity.selectionMode) {
            // Guarded so a long press during selection only toggles and does not start a second
            // mode.
            activity.startActionMode(activity.actionModeCallback);
        }
        activity.toggleSelection(position);
        adapter.notifyDataSetChanged();
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}
