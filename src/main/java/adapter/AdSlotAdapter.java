/*
 * Turns a list into RecyclerView rows of two kinds. A null entry becomes an ad slot inflated from
 * the shared ad_slot layout, and any other entry becomes a row from the layout the subclass passes
 * in. Subclasses supply that layout id and two callbacks: loadAd for slots and bind for items.
 * getItemViewType and onBindViewHolder both test the entry for null, so a slot's view always holds
 * the container and placeholder ids that onBindViewHolder looks up.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;

/** Rows of items, with an ad slot wherever the list holds null. */
abstract class AdSlotAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private so subclasses can read it. The list is held, not copied, so outside changes
     * show only after a notify call.
     */
    final List<T> items;
    private final int itemLayout;

    AdSlotAdapter(List<T> items, int itemLayout) {
        this.items = items;
        this.itemLayout = itemLayout;
    }

    /** Fills the ad slot's container, or hides its placeholder when no ad comes. */
    abstract void loadAd(LinearLayout container, RelativeLayout placeholder);

    abstract void bind(View view, T item);

    @Override
    public int getItemViewType(int position) {
        // 0 marks an ad slot and 1 an item; onCreateViewHolder picks the layout by these two
        // values.
        return items.get(position) == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.ad_slot : itemLayout;
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. It is
        // empty because views are looked up again on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        T item = items.get(position);
        if (item == null) {
            // Both ids belong to the ad_slot layout, so this branch works only on holders made for
            // view type 0.
            loadAd(view.findViewById(R.id.ad_slot_container), view.findViewById(R.id.ad_slot_parent));
        } else {
            bind(view, item);
        }
    }
}
