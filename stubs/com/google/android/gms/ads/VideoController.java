// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the video of a native
// ad. No ad is ever delivered, so nothing implements it.
package com.google.android.gms.ads;

public abstract class VideoController {
    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
