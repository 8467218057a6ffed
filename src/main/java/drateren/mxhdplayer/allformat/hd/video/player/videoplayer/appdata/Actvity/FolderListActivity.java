/*
 * Shows the device's video folders in a one-column list, scanning storage only once both read and
 * write storage permissions are held. onCreate either asks for the permissions or starts
 * LoadFoldersTask; a grant reported to onRequestPermissionsResult starts the same task, and a
 * refusal leads to a rationale dialog or a toast. The task fills the static videoList and the
 * folders list off the main thread. onPostExecute then copies folders into folderItems, placing a
 * null entry before the third folder, and hands that list to FolderListAdapter. loadNativeAd is a
 * separate path that fills a given container with a native ad and hides the given placeholder.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Actvity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AppUtils;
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

import adapter.FolderListAdapter;
import model.VideoFolder;
import model.VideoItem;
import util.VideoScanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FolderListActivity extends AppCompatActivity {

    /**
     * Static, so the list from the last scan outlives this screen. doInBackground writes it on the
     * background thread.
     */
    public static List<VideoItem> videoList;
    /**
     * Static; VideoListActivity reads it as the folder whose videos it lists.
     */
    public static String selectedFolder;
    /**
     * The scan result, sorted by name. onPreExecute clears it and doInBackground replaces it.
     */
    public List<VideoFolder> folders = new ArrayList<>();
    /**
     * The list the adapter shows: folders plus a null at index 2 when there are at least three
     * folders. It is never cleared here, so each finished task appends to what is already there.
     */
    public List<VideoFolder> folderItems = new ArrayList<>();
    AppPreferences appSettings;
    /**
     * Set true once onPostExecute has built the list. onActivityResult reacts to a theme change
     * only after that.
     */
    public boolean scanned = false;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private FolderListAdapter folderAdapter;
    /**
     * The running or most recent scan, which onDestroy cancels. It stays null until a scan is
     * started.
     */
    private LoadFoldersTask loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_list);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.recyclerView = (RecyclerView) findViewById(R.id.videoplayer_rvFolderList);

        this.recyclerView.setHasFixedSize(true);
        // A single column, so the grid behaves as a vertical list.
        this.layoutManager = new GridLayoutManager(this, 1);
        this.recyclerView.setLayoutManager(this.layoutManager);
        PreferenceManager.getDefaultSharedPreferences(this);
        appSettings = new AppPreferences(this);
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Both permissions are required. If either is missing, the answer comes back to
        // onRequestPermissionsResult under code 1, which starts the scan there, so onCreate
        // returns without scanning.
        if (!AppUtils.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
            return;
        }
        if (!this.scanned) {
            this.loadTask = new LoadFoldersTask();
            this.loadTask.execute();
        }
    }

    @Override
    public void onDestroy() {
        // A scan still running would finish on this destroyed screen, so it is cancelled and its
        // dialog closed with the screen.
        if (this.loadTask != null) {
            // With cancel(false), doInBackground runs to its end, but AsyncTask then calls
            // onCancelled instead of onPostExecute, so the list is not built on a destroyed
            // screen.
            this.loadTask.cancel(false);
            this.loadTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Orders folders by the natural ordering of their getName() values, used once in
     * doInBackground.
     */
    class FolderNameComparator implements Comparator<VideoFolder> {
        FolderNameComparator() {
        }

        public int compare(VideoFolder folder1, VideoFolder folder2) {
            return folder1.getName().compareTo(folder2.getName());
        }
    }

    /**
     * Scans on a background thread and builds the adapter list on the main thread. A
     * non-cancelable progress dialog covers the screen from onPreExecute to onPostExecute, or
     * until the screen is destroyed.
     */
    class LoadFoldersTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog;


        /**
         * Runs off the main thread. One VideoScanner supplies both the full video list and the
         * folder list, and the sort happens here so onPostExecute only copies.
         */
        public Void doInBackground(Void... args) {
            VideoScanner scanner = new VideoScanner(FolderListActivity.this);
            videoList = scanner.getAllVideos();
            folders = scanner.getFolders();
            Collections.sort(folders, new FolderNameComparator());
            return null;
        }

        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            int i;
            // Copies in sorted order and adds a null before the third folder, so A, B, C, D
            // becomes A, B, null, C, D. With two folders or fewer, no null is added.
            for (i = 0; i < folders.size(); i++) {
                if (i == 2) {
                    folderItems.add(null);
                }
                folderItems.add(folders.get(i));
            }
            // A new adapter is built over folderItems each time a scan finishes.
            folderAdapter = new FolderListAdapter(FolderListActivity.this, folderItems);
            recyclerView.setAdapter(folderAdapter);
            scanned = true;
            // The dialog cannot be cancelled, so only this call or onDestroy closes it. It runs
            // after the adapter is set.
            progressDialog.dismiss();
        }

        public void onPreExecute() {
            super.onPreExecute();
            // Drops the previous scan's folders on the main thread before the background work
            // starts.
            folders.clear();
            this.progressDialog = new ProgressDialog(FolderListActivity.this);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            // getWindow() can be null, hence the guard. The window is made transparent, so
            // only the custom layout shows.
            if (this.progressDialog.getWindow() != null) {
                this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Called after show(), once the dialog's window exists, so the progressbar layout
            // replaces the default progress content.
            this.progressDialog.setContentView(R.layout.progressbar);
        }
    }


    /**
     * Dismisses the rationale dialog and asks again for read storage only. It uses the same
     * request code 1, so the answer returns to onRequestPermissionsResult.
     */
    public void requestPermissionFromDialog(DialogInterface dialog, int which) {
        dialog.cancel();
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Only the first result is checked. That is read storage in every request this
                // class makes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.loadTask = new LoadFoldersTask();
                    this.loadTask.execute();
                    return;
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
                    builder.setTitle("Storage permission");
                    builder.setMessage("This permission is needed to play videos");
                    builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissionFromDialog(dialog, which);
                        }
                    });
                    // The dialog cannot be cancelled, so it closes only through Grant, which asks
                    // again.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // getButton() needs the dialog to be shown first.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                    return;
                } else {
                    Toast.makeText(getBaseContext(), "Permission not granted. Kindly grant permission from settings.", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 200 is handled. Every other code goes straight to super.
        switch (requestCode) {
            case 200:
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Missing permissions are asked for again under code 1, which leads back to
                // onRequestPermissionsResult.
                if (!AppUtils.hasPermissions(this, permissions)) {
                    ActivityCompat.requestPermissions(this, permissions, 1);
                    break;
                } else if (this.scanned && this.appSettings.isThemeChanged()) {
                    this.appSettings.setThemeChanged(false);
                    recreate();
                    break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Requests one unified native ad. On success it inflates abc_admob_big, fills it, and replaces
     * adContainer's children with it. The placeholder is hidden on both success and failure.
     */
    public void loadNativeAd(final LinearLayout adContainer, final RelativeLayout placeholder) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdUnitIds.nativeAdUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                try {
                    placeholder.setVisibility(View.GONE);
                    // Inflated with no parent. It is attached only at the end, through addView.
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

                    // When vc.hasVideoContent() is true the media view is kept and the static image
                    // hidden. Otherwise the first entry of getImages() is shown, and an empty list throws
                    // into the catch below.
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

                    // A missing icon is collapsed with GONE. A missing price, store, rating or
                    // advertiser uses INVISIBLE, so those views keep their space in the layout.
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
                    // setNativeAd runs after every asset view is registered and filled. The
                    // container is then emptied, so repeated loads show only the newest ad.
                    adView.setNativeAd(unifiedNativeAd);
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                } catch (Exception e) {
                    // Any failure while filling the view, such as an empty image list or a missing
                    // asset view, is only printed. The placeholder is already hidden and the
                    // container keeps its old content.
                    e.printStackTrace();
                }
            }
        });
        // Default video options are attached to the ad request.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOption = new NativeAdOptions.Builder();
        adOption.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOption.build());

        // Only onAdFailedToLoad changes the UI. The other callbacks just log or call super.
        builder.withAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("Admob Native", "native closed : ");
            }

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
        bu.addTestDevice("9115489BC12EE8E1D5EFEE1315A36906");
        bu.addTestDevice("9644F5BDE1927CC6F2D17F9D036A1E9D");
        adLoader.loadAd(bu.build());
    }
}
