/*
 * Volley success callback for the promo request. It parses the response with AdItem.parseList,
 * appends the items to the activity's adItems and shares that list as AdUnitIds.exitApps. It then
 * builds an ExitGridAdapter over the list and attaches the activity's layout manager and the
 * adapter to its recycler view.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import com.android.volley.Response;

import adapter.ExitGridAdapter;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdItem;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdUnitIds;

/** Shows the promo server's answer in the grid and keeps it as the shared exit list. */
class ExitDataResponseListener implements Response.Listener<String> {
    private final ExitActivity activity;

    ExitDataResponseListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // addAll appends, so a second response would add to the items already present.
        activity.adItems.addAll(AdItem.parseList(response));
        // The same list object is shared, so later changes to adItems also show through exitApps.
        AdUnitIds.exitApps = activity.adItems;
        activity.adapter = new ExitGridAdapter(activity, activity.adItems);
        // The grid gets its layout manager only here, when the data arrives; until then it has no
        // adapter or layout manager.
        activity.recyclerView.setLayoutManager(activity.layoutManager);
        activity.recyclerView.setAdapter(activity.adapter);
    }
}
