/*
 * On a failed native ad load, hides the given placeholder; only the failure callback is
 * overridden, so other ad events keep AdListener's empty defaults.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

/** No native ad: the placeholder goes. */
class VideoAdFailedListener extends AdListener {
    private final RelativeLayout placeholder;

    VideoAdFailedListener(Activity activity, RelativeLayout placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // GONE rather than INVISIBLE, so the empty slot takes no space.
        placeholder.setVisibility(View.GONE);
    }
}
