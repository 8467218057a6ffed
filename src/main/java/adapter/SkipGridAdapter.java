/*
 * Shows promoted apps as tiles from promo_tile. Glide loads each tile's icon from the item's icon
 * value, and the tile shows the item's name. A tap passes the item's link to openLink. By default
 * openLink starts an ACTION_VIEW intent on the parsed link, and ExitGridAdapter overrides it to go
 * through the exit screen instead. There is a single view type.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdItem;

/** One tile a promoted app, with its icon and name; a tap opens its store link. */
public class SkipGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so subclasses can reach the host activity; ExitGridAdapter casts it to
     * ExitActivity.
     */
    final Activity activity;
    private final List<AdItem> items;

    public SkipGridAdapter(Activity activity, List<AdItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Overridable hook. The system chooses which app handles the VIEW intent from the parsed URI.
     */
    void openLink(String link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_tile, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AdItem item = items.get(position);
        // Glide is tied to the activity, so the load follows the activity's lifecycle.
        Glide.with(activity).load(item.getIcon()).into((ImageView) holder.itemView.findViewById(R.id.promo_icon));
        ((TextView) holder.itemView.findViewById(R.id.promo_name)).setText(item.getName());
        // The item is captured per bind, so a recycled tile's new listener replaces the old one
        // and opens the link of the item now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLink(item.getLink());
            }
        });
    }
}
