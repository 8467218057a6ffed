/*
 * Lists video folders by name in list_row rows, with null entries left to AdSlotAdapter as ad
 * slots that the activity's loadNativeAd fills. A tap records the folder name in
 * FolderListActivity's static selectedFolder and starts VideoListActivity for a result, passing
 * the same name as the "name" extra.
 */
package adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import model.VideoFolder;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Actvity.FolderListActivity;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Actvity.VideoListActivity;

/** One row a folder; a tap opens its videos. */
public class FolderListAdapter extends AdSlotAdapter<VideoFolder> {
    private final FolderListActivity activity;

    public FolderListAdapter(FolderListActivity activity, List<VideoFolder> items) {
        super(items, R.layout.list_row);
        this.activity = activity;
    }

    @Override
    void loadAd(LinearLayout container, RelativeLayout placeholder) {
        activity.loadNativeAd(container, placeholder);
    }

    @Override
    void bind(View view, final VideoFolder folder) {
        ((TextView) view.findViewById(R.id.row_title)).setText(folder.getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the start, so the chosen folder can be read through this static field
                // as well as through the extra.
                FolderListActivity.selectedFolder = folder.getName();
                // The result comes back to FolderListActivity under request code 200.
                activity.startActivityForResult(new Intent(activity, VideoListActivity.class).putExtra("name", folder.getName()), 200);
            }
        });
    }
}
