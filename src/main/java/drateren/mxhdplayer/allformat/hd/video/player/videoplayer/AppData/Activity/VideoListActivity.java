/*
 * Shows device videos as a two-span grid inside the drawer shell inherited from BaseActivity.
 * onCreate adds the grid layout to drawerLayout, computes columnWidth, and starts LoadVideosTask
 * if storage permission is already held. Otherwise it asks with request code 1;
 * onRequestPermissionsResult then starts the task on a grant or explains on a denial.
 * LoadVideosTask clears videos and shows a dialog on the main thread, then queries MediaStore for
 * rows grouped by folder in the background. Finally it interleaves null placeholders into
 * gridItems for VideoGridAdapter. onActivityResult, onResume and onDestroy restart, refresh or
 * cancel the task held in loadTask.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.VideoGridAdapter;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AppUtils;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.SortByKeyComparator;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdUnitIds;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class VideoListActivity extends BaseActivity {
    /**
     * Static, so it holds the value from the most recently created instance. It is recomputed in
     * every onCreate.
     */
    public static float columnWidth;
    /**
     * One map per returned row, filled on the worker thread in doInBackground and read on the main
     * thread in onPostExecute.
     */
    public final ArrayList<HashMap<String, String>> videos = new ArrayList<>();
    /**
     * The videos in order, with a null after each group of four. This is the list that
     * VideoGridAdapter receives.
     */
    public final ArrayList<HashMap<String, String>> gridItems = new ArrayList<>();
    /**
     * onCreate starts a load only while this is false, and onActivityResult only while it is true.
     */
    public boolean isLoaded = false;
    public RecyclerView recyclerView;
    /**
     * The most recently started task. onDestroy cancels it and dismisses its dialog.
     */
    private LoadVideosTask loadTask;

    /**
     * Loads one native ad. The success listener gets both views, while the failure listener gets
     * only the placeholder.
     */
    public void loadNativeAdPair(LinearLayout adContainer, final RelativeLayout placeholder) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdUnitIds.nativeAdUnitId);
        builder.forUnifiedNativeAd(new VideoNativeAdListener(this, placeholder, adContainer));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new VideoAdFailedListener(this, placeholder));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For request code 200 the permissions are checked again. A missing one is requested under
        // code 1, so its answer arrives in onRequestPermissionsResult.
        if (requestCode == 200) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!AppUtils.hasPermissions(this, permissions)) {
                ActivityCompat.requestPermissions(this, permissions, 1);
            } else if (this.isLoaded) {
                // The flag is cleared before recreate so that the rebuilt screen does not recreate
                // again on the next result. recreate runs onCreate, which applies the current
                // theme.
                if (themePrefs.isThemeChanged()) {
                    themePrefs.setThemeChanged(false);
                    recreate();
                } else {
                    loadTask = new LoadVideosTask();
                    loadTask.execute();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fragment_video_list, null, false);
        // DrawerLayout treats its first child as the main content, so index 0 keeps the grid under
        // the navigation drawer.
        this.drawerLayout.addView(contentView, 0);
        this.navigationView.setCheckedItem(R.id.nav_videos);
        this.recyclerView = contentView.findViewById(R.id.videos_grid);
        this.recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // AdSpanSizeLookup receives the activity and decides each position's share of the two
        // spans.
        gridLayoutManager.setSpanSizeLookup(new AdSpanSizeLookup(this));
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // Screen width in dp divided by the stored column count. Example: 1080 px at 480 dpi is
        // 360 dp, and with 2 columns 180 is passed to convertDpToPixel.
        columnWidth = AppUtils.convertDpToPixel(getResources().getDisplayMetrics().widthPixels / (getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160.0f) / this.themePrefs.getGridColumns(), getApplicationContext());
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Loading starts here only when both permissions are already held. Otherwise the
        // permission result decides what happens.
        if (!AppUtils.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1);
        } else if (!this.isLoaded) {
            this.loadTask = new LoadVideosTask();
            this.loadTask.execute();
        }
    }

    @Override
    public void onDestroy() {
        // A load still running would finish on this destroyed screen, so it is cancelled and its
        // dialog closed with the screen.
        if (this.loadTask != null) {
            this.loadTask.cancel(false);
            this.loadTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Only the first result is checked. That result is READ_EXTERNAL_STORAGE, because it
            // comes first in every request this class makes. An empty array falls through to the
            // rationale check.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.loadTask = new LoadVideosTask();
                this.loadTask.execute();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Storage permission");
                builder.setMessage("This permission is needed to play videos");
                builder.setPositiveButton("Grant", new GrantPermissionListener(this));
                // Not cancellable, so back presses and outside taps do not close it; only Grant
                // does.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                dialog.show();
                // getButton returns the button only once the dialog is shown, so the text size is
                // set after show.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            } else {
                Toast.makeText(getBaseContext(), "Permission not granted. Kindly grant permission from settings.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A static flag on VideosGridViewActivity. It is cleared here so each setting triggers one
        // reload, and both lists are emptied before the new task fills them.
        if (VideosGridViewActivity.backPressed) {
            VideosGridViewActivity.backPressed = false;
            videos.clear();
            gridItems.clear();
            loadTask = new LoadVideosTask();
            loadTask.execute();
        }
    }

    /**
     * Returns an empty string on success and null on any failure. onPreExecute and onPostExecute
     * run on the main thread, before and after doInBackground.
     */
    private class LoadVideosTask extends AsyncTask<String, Void, String> {
        /**
         * Created in onPreExecute, which runs when execute is called, so onDestroy can dismiss it
         * for any started task.
         */
        private ProgressDialog progressDialog;


        @Override
        public String doInBackground(String... params) {
            try {
                // The selection closes the WHERE clause early so that rows are grouped by folder
                Cursor cursor = VideoListActivity.this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "bucket_display_name", "date_modified"}, "_data IS NOT NULL) GROUP BY (bucket_display_name", null, null);
                try {
                    // A null cursor skips the loop and leaves videos empty.
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                        // The thumbnail is looked up by folder name, not by file path.
                        VideoListActivity.this.videos.add(AppUtils.createVideoMap(bucketName, path, cursor.getString(cursor.getColumnIndexOrThrow("date_modified")), AppUtils.getThumbnail(VideoListActivity.this.getApplicationContext(), bucketName), null));
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Throwable e) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    throw e;
                }
                // Sorts by the "timestamp" key, newest first. An error in the query or the sort
                // returns null, so onPostExecute still runs, dismisses the dialog and says so.
                Collections.sort(VideoListActivity.this.videos, new SortByKeyComparator("timestamp", "dsc"));
            } catch (Throwable e) {
                return null;
            }
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            // With 9 videos, i = 4 and i = 8 each add a null first. That gives 11 items: four
            // videos, a null, four videos, a null, one video.
            for (int i = 0; i < VideoListActivity.this.videos.size(); i++) {
                // A null placeholder follows every four videos
                if (i % 4 == 0 && i != 0) {
                    VideoListActivity.this.gridItems.add(null);
                }
                VideoListActivity.this.gridItems.add(VideoListActivity.this.videos.get(i));
            }
            VideoListActivity activity = VideoListActivity.this;
            // A new adapter is set even when the result is null, so a failed load still shows
            // whatever videos were gathered before the failure.
            activity.recyclerView.setAdapter(new VideoGridAdapter(activity, activity.gridItems));
            this.progressDialog.dismiss();
            if (result == null) {
                Toast.makeText(activity, "Videos could not be loaded", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            VideoListActivity.this.videos.clear();
            this.progressDialog = new ProgressDialog(VideoListActivity.this);
            // The dialog cannot be cancelled, so it stays up until onPostExecute or onDestroy
            // dismisses it.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            // After show, the window background is made transparent and the content is replaced
            // with loading_layout, so only that layout appears.
            if (this.progressDialog.getWindow() != null) {
                this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            this.progressDialog.setContentView(R.layout.loading_layout);
        }
    }
}
