/*
 * Shows folder tiles from folder_tile, one per map. Each map supplies the "thumbnail" value for
 * Glide and the "album" value for the title. Null entries become ad slots that the activity's
 * loadNativeAdPair fills. Each thumbnail's height is set from the static
 * VideoListActivity.columnWidth. A tap starts VideosGridViewActivity for a result, with the album
 * as the "name" extra and request code 200.
 */
package adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity.VideoListActivity;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity.VideosGridViewActivity;

/** The main screen's folder tiles, sized by VideoListActivity.columnWidth; a tap opens the folder. */
public class VideoGridAdapter extends AdSlotAdapter<HashMap<String, String>> {
    private final VideoListActivity activity;

    public VideoGridAdapter(VideoListActivity activity, ArrayList<HashMap<String, String>> items) {
        super(items, R.layout.folder_tile);
        this.activity = activity;
    }

    @Override
    void loadAd(LinearLayout container, RelativeLayout placeholder) {
        activity.loadNativeAdPair(container, placeholder);
    }

    @Override
    void bind(View view, HashMap<String, String> folder) {
        ImageView thumbnail = view.findViewById(R.id.folder_thumbnail);
        ViewGroup.LayoutParams size = thumbnail.getLayoutParams();
        // The cast truncates, so 359.7 becomes 359. The thumbnail is as tall as a column is wide,
        // and it depends on columnWidth being set before binding: a zero gives a zero-height
        // image.
        size.height = (int) VideoListActivity.columnWidth;
        // The params are set back so the view lays out again with the new height.
        thumbnail.setLayoutParams(size);
        Glide.with(activity).load(folder.get("thumbnail")).into(thumbnail);
        // Final so the click listener can capture the album of this bind.
        final String album = folder.get("album");
        ((TextView) view.findViewById(R.id.folder_title)).setText(album);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivityForResult(new Intent(activity, VideosGridViewActivity.class).putExtra("name", album), 200);
            }
        });
    }
}
