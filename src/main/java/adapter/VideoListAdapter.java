/*
 * Lists videos in list_row rows. Each row shows the name in row_title and the size, formatted by
 * VideoListActivity.formatSize, in row_detail. Null entries become ad slots through the activity's
 * loadNativeAd. A tap builds a play intent for the video's path and hands it to the activity's
 * showAdThenOpen, which decides when it starts.
 */
package adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import model.VideoItem;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AppUtils;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Actvity.VideoListActivity;

/** One row a video, with its name and size; a tap plays it. */
public class VideoListAdapter extends AdSlotAdapter<VideoItem> {
    private final VideoListActivity activity;

    public VideoListAdapter(VideoListActivity activity, List<VideoItem> items) {
        super(items, R.layout.list_row);
        this.activity = activity;
    }

    @Override
    void loadAd(LinearLayout container, RelativeLayout placeholder) {
        activity.loadNativeAd(container, placeholder);
    }

    @Override
    void bind(View view, final VideoItem video) {
        ((TextView) view.findViewById(R.id.row_title)).setText(video.getName());
        ((TextView) view.findViewById(R.id.row_detail)).setText(VideoListActivity.formatSize(video.getSize()));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built at tap time. createPlayIntent wraps the path in a
                // FileProvider content URI and grants read permission, so the outside player can
                // open the file.
                activity.showAdThenOpen(AppUtils.createPlayIntent(activity, video.getPath()));
            }
        });
    }
}
