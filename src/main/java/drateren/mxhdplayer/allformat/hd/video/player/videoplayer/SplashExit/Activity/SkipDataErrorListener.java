package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The promo list could not be had: the grid stays empty. */
class SkipDataErrorListener implements Response.ErrorListener {
    SkipDataErrorListener(SkipActivity activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("SkipActivity", "Promo list request failed", error);
    }
}
