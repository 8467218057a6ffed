package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import androidx.appcompat.widget.SearchView;

/** Shows the videos whose path holds the query; an empty query shows them all. */
class VideoSearchListener implements SearchView.OnQueryTextListener {
    private final VideosGridViewActivity activity;

    VideoSearchListener(VideosGridViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        activity.displayItems = activity.filterVideos(activity.allVideos, query);
        activity.adapter.notifyDataSetChanged();
        return true;
    }
}
