/*
 * Volley success callback for the promo list request: it parses the JSON text into AdItems,
 * appends them to the activity's list, publishes that list and shows it through a new
 * SkipGridAdapter.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import com.android.volley.Response;

import adapter.SkipGridAdapter;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdItem;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdUnitIds;

/** Shows the promo server's answer in the grid and keeps it as the shared skip list. */
class SkipDataResponseListener implements Response.Listener<String> {
    private final SkipActivity activity;

    SkipDataResponseListener(SkipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // addAll appends, so a second response adds after the first; an unreadable answer parses
        // to no items and adds nothing.
        activity.adItems.addAll(AdItem.parseList(response));
        // The same list object is assigned, so later changes to adItems also show in skipApps.
        AdUnitIds.skipApps = activity.adItems;
        activity.adapter = new SkipGridAdapter(activity, activity.adItems);
        activity.recyclerView.setLayoutManager(activity.layoutManager);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
