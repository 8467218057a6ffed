/*
 * When a native ad loads, hides the placeholder if one was given; ThemeNativeAdListener passes
 * null. It then inflates abc_admob_big, registers its media, headline, body and call-to-action
 * views with the ad view, and fills the three text views from the ad. Finally it attaches the ad
 * and makes that view the container's only child.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;

/** Puts a loaded native ad into its container, hiding the placeholder where one is given. */
class VideoNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final Activity activity;
    private final RelativeLayout placeholder;
    private final LinearLayout container;

    VideoNativeAdListener(Activity activity, RelativeLayout placeholder, LinearLayout container) {
        this.activity = activity;
        this.placeholder = placeholder;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        // Inflated with no parent; the view gets its layout params from the container when it is
        // added.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.abc_admob_big, null);
        // The asset views are registered before setNativeAd, so the SDK tracks them for clicks and
        // impressions and can fill the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        adView.setNativeAd(unifiedNativeAd);
        // Clearing first lets a later load replace the ad instead of stacking a second one.
        container.removeAllViews();
        container.addView(adView);
    }
}
