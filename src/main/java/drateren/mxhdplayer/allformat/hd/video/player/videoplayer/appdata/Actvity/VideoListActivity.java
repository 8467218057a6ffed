/*
 * Lists the videos of one folder in a one-column list and offers ad helpers for this screen.
 * onCreate takes the title from the intent extra "name" but asks VideoScanner for the videos of
 * FolderListActivity.selectedFolder. It copies them into folderVideos with a null after the first
 * video and hands that list to VideoListAdapter. formatSize turns a byte count into a short size
 * string. showAdThenOpen holds back a given intent until an interstitial closes or fails to load,
 * and loadNativeAd fills a container with a native ad the same way FolderListActivity's method
 * does.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Actvity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AppPreferences;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdUnitIds;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import adapter.VideoListAdapter;
import model.VideoItem;
import util.VideoScanner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends AppCompatActivity {

    /**
     * Static, so the scan result and the adapter list are shared by every instance of this screen.
     * onCreate resets both before use.
     */
    public static List<VideoItem> scannedVideos = new ArrayList();
    /**
     * scannedVideos plus a null at index 1 when there are at least two videos. This exact list
     * object is given to the adapter.
     */
    public static List<VideoItem> folderVideos = new ArrayList();

    /**
     * The display name from the intent. getStringExtra returns null if the extra is absent.
     */
    public String folderName = "";
    public RecyclerView recyclerView;
    TextView folderNameView;

    private AppPreferences appSettings;

    private GridLayoutManager layoutManager;



    public VideoListAdapter videoAdapter;

    /**
     * Picks the largest unit whose value is strictly above 1 and prints it with one decimal.
     * 1,572,864 gives 1536 KB and 1.5 MB, so the result is "1.5 MB". Exactly 1024 gives kBytes of
     * 1.0, which is not above 1, so it prints "1024.0 Bytes". 500 prints "500.0 Bytes".
     */
    public static String formatSize(long size) {
        double kBytes = ((double) size) / 1024.0d;
        double mBytes = kBytes / 1024.0d;
        double gBytes = mBytes / 1024.0d;
        double tBytes = gBytes / 1024.0d;
        String p = " Bytes";
        DecimalFormat df;
        if (tBytes > 1.0d) {
            df = new DecimalFormat("0.0");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(df.format(tBytes));
            stringBuilder.append(" TB");
            p = stringBuilder.toString();
        } else if (gBytes > 1.0d) {
            df = new DecimalFormat("0.0");
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(df.format(gBytes));
            stringBuilder2.append(" GB");
            p = stringBuilder2.toString();
        } else if (mBytes > 1.0d) {
            df = new DecimalFormat("0.0");
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(df.format(mBytes));
            stringBuilder3.append(" MB");
            p = stringBuilder3.toString();
        } else if (kBytes > 1.0d) {
            df = new DecimalFormat("0.0");
            StringBuilder stringBuilder4 = new StringBuilder();
            stringBuilder4.append(df.format(kBytes));
            stringBuilder4.append(" KB");
            p = stringBuilder4.toString();
        } else {
            DecimalFormat df2 = new DecimalFormat("0.0");
            StringBuilder stringBuilder5 = new StringBuilder();
            stringBuilder5.append(df2.format((double) size));
            stringBuilder5.append(" Bytes");
            p = stringBuilder5.toString();
        }
        return p;
    }

    @Override
    public void onBackPressed() {
        // It is set before super finishes the activity, which sends it.
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        appSettings = new AppPreferences(this);
        folderName = getIntent().getStringExtra("name");

        // The list is static, so without this it would still hold the previous folder's entries.
        folderVideos.clear();



        scannedVideos.clear();
        // The scan uses FolderListActivity.selectedFolder, not folderName, and the result replaces
        // the list object that was just cleared.
        scannedVideos = new VideoScanner(this).getVideosInFolder(FolderListActivity.selectedFolder);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        (this.folderNameView = (TextView) findViewById(R.id.folder_name)).setText(this.folderName);
        setTitle(this.folderName);
        this.recyclerView = (RecyclerView) findViewById(R.id.galleryGridView);
        this.recyclerView.setHasFixedSize(true);
        // A single column, so the grid behaves as a vertical list.
        this.layoutManager = new GridLayoutManager(this, 1);
        this.recyclerView.setLayoutManager(this.layoutManager);

        // Adds a null after the first video, so a, b, c becomes a, null, b, c. A folder with one
        // video gets no null.
        for (int i = 0; i < scannedVideos.size(); i++) {
            if (i == 1) {
                folderVideos.add(null);
            }
            folderVideos.add(scannedVideos.get(i));
        }
        this.videoAdapter = new VideoListAdapter(this, folderVideos);
        recyclerView.setAdapter(this.videoAdapter);


    }

    @Override
    public void onDestroy() {
        setResult(RESULT_OK);
        super.onDestroy();
    }


    /**
     * Follows the same flow as FolderListActivity.loadNativeAd. The placeholder is hidden on
     * success or failure, and on success adContainer's content is replaced by the filled
     * abc_admob_big view.
     */
    public void loadNativeAd(final LinearLayout adContainer, final RelativeLayout placeholder) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdUnitIds.nativeAdUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                try {
                    placeholder.setVisibility(View.GONE);
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.abc_admob_big, null);
                    VideoController vc = unifiedNativeAd.getVideoController();
                    vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });
                    MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
                    ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);

                    // When vc.hasVideoContent() is false, the first entry of getImages() is shown; an empty
                    // list throws into the catch below.
                    if (vc.hasVideoContent()) {
                        adView.setMediaView(mediaView);
                        mainImageView.setVisibility(View.GONE);
                    } else {
                        adView.setImageView(mainImageView);
                        mediaView.setVisibility(View.GONE);
                        NativeAd.Image image = (NativeAd.Image) unifiedNativeAd.getImages().get(0);
                        mainImageView.setImageDrawable(image.getDrawable());
                    }
                    // Set the rest ad assets.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                    // GONE collapses a missing icon, while the other optional assets use INVISIBLE
                    // and keep their layout space.
                    if (unifiedNativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                    }

                    if (unifiedNativeAd.getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
                    }

                    if (unifiedNativeAd.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                    // Registration comes after every asset is filled. Emptying the container first
                    // means only the newest ad is shown.
                    adView.setNativeAd(unifiedNativeAd);
                    adContainer.removeAllViews();
                    adContainer.addView(adView);


                } catch (Exception e) {
                    // Failures while filling the ad, including an empty image list, are only
                    // printed. The container then keeps what it held before.
                    e.printStackTrace();
                }
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOption = new NativeAdOptions.Builder();
        adOption.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOption.build());

        builder.withAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("Admob Native", "native closed : ");
            }

            // On failure the placeholder is hidden and the container is left unchanged.
            public void onAdFailedToLoad(int errorCode) {
                placeholder.setVisibility(View.GONE);
                Log.e("Admob Native", "Failed to load native: " + errorCode);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdLoaded() {
                super.onAdLoaded();
            }

            public void onAdOpened() {
                super.onAdOpened();
            }

            public void onAdClicked() {
                super.onAdClicked();
                Log.e("Admob Native", "native click : ");
            }
        });
        AdLoader adLoader = builder.build();
        AdRequest.Builder bu = new AdRequest.Builder();
        bu.addTestDevice("9644F5BDE1927CC6F2D17F9D036A1E9D");
        bu.addTestDevice("9115489BC12EE8E1D5EFEE1315A36906");
        adLoader.loadAd(bu.build());
    }

    /**
     * Shows a progress overlay, loads an interstitial, and starts intent only from onAdClosed() or onAdFailedToLoad()
     * below. If neither runs, the overlay stays up and nothing opens.
     */
    public void showAdThenOpen(Intent intent) {

        // The HUD shows a fixed 90 out of 100 right away. Nothing advances it while the ad loads.
        KProgressHUD progressHud = KProgressHUD.create(this);
        progressHud.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
        progressHud.setLabel("Ad Loading...");
        progressHud.setMaxProgress(100);
        progressHud.show();
        progressHud.setProgress(90);


        // Each call creates its own interstitial and its own ad request.
        final InterstitialAd interstitialAd = new InterstitialAd(VideoListActivity.this);
        interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
        AdRequest.Builder aq = new AdRequest.Builder();
        aq.addTestDevice("9115489BC12EE8E1D5EFEE1315A36906");
        aq.addTestDevice("9644F5BDE1927CC6F2D17F9D036A1E9D");
        interstitialAd.loadAd(aq.build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                // The HUD is dismissed only once the ad is shown. The intent waits for onAdClosed.
                interstitialAd.show();
                progressHud.dismiss();
                Log.e("admob AdLoaded", ":-");

            }

            @Override
            public void onAdClosed() {
                // Runs only after the user closes the ad. The HUD was already dismissed in
                // onAdLoaded.
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // On a load failure the HUD is dismissed, the error code is logged, and the intent
                // opens at once.
                progressHud.dismiss();
                Log.e("admob Fail to load", ":-" + i);
                startActivity(intent);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }

        });
    }
}
