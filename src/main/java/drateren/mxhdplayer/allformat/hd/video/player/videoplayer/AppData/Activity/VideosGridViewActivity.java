/*
 * Shows the videos of one media-store folder, named by the "name" intent extra, in a grid with
 * native ad slots placed between them, plus search, a multi-select delete mode, a choice of two to
 * four columns and a toggle that hides file info. onCreate sizes the grid from the stored column
 * count and starts LoadVideosTask, which queries MediaStore off the main thread, fills videos and
 * allVideos sorted on the "timestamp" key, and on the main thread builds displayItems with null ad
 * slots before attaching VideoGridAdapter. The adapter reads displayItems and selectedItems
 * straight from the activity, and toggleSelection and clearSelection change them. Menu choices for
 * columns and info are written to AppPreferences and then applied by recreate(), since onCreate
 * reads them again.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.kaopiz.kprogresshud.KProgressHUD;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AdManager;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AppPreferences;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AppUtils;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.SortByKeyComparator;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdUnitIds;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class VideosGridViewActivity extends AppCompatActivity {
    public static boolean backPressed;
    private Runnable deleteRunnable;
    public Activity activity;

    /**
     * Created empty by the VideoGridAdapter constructor, so it is null until LoadVideosTask has
     * attached an adapter.
     */
    public ArrayList<HashMap<String, String>> selectedItems;

    private Menu optionsMenu;
    public String folderName = "";
    public VideoGridAdapter adapter;
    /**
     * Video maps from the query in sort order, with no ad slots; displayItems is built from this
     * list.
     */
    public ArrayList<HashMap<String, String>> videos = new ArrayList<HashMap<String, String>>();
    /**
     * What the grid shows: the videos plus null entries that stand for ad slots.
     */
    public ArrayList<HashMap<String, String>> displayItems = new ArrayList<HashMap<String, String>>();
    public boolean selectionMode = false;
    public RecyclerView recyclerView;
    // true when file name and size are hidden
    public boolean videoInfoHidden;
    public ActionMode actionMode;
    public float columnWidth;
    private AppPreferences prefs;
    public Menu activityMenu;
    private MenuItem deleteItem;

    /**
     * Picks the largest unit whose value is strictly above 1 and prints it with one decimal place.
     * For example, 1536 bytes gives 1.5 KB, while exactly 1048576 bytes gives MB = 1.0, which is
     * not above 1, so it prints "1024.0 KB".
     */
    public static String formatFileSize(long size) {
        double fileSize, fileSizeInKB, fileSizeInMB, fileSizeInGB, fileSizeInTB;
        fileSize = size;
        fileSizeInKB = fileSize / 1024;
        fileSizeInMB = fileSizeInKB / 1024;
        fileSizeInGB = fileSizeInMB / 1024;
        fileSizeInTB = fileSizeInGB / 1024;
        String formattedSize = "";
        DecimalFormat df = new DecimalFormat("0.0");
        if (fileSizeInTB > 1) {
            formattedSize = df.format(fileSizeInTB) + " TB";
        } else if (fileSizeInGB > 1) {
            formattedSize = df.format(fileSizeInGB) + " GB";
        } else if (fileSizeInMB > 1) {
            formattedSize = df.format(fileSizeInMB) + " MB";
        } else if (fileSizeInKB > 1) {
            formattedSize = df.format(fileSizeInKB) + " KB";
        } else {
            formattedSize = df.format(fileSize) + " Bytes";
        }
        return formattedSize;
    }

    /**
     * Sets the static backPressed flag and the result before finishing, then passes this activity
     * to AdManager.handleBack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_OK);
        backPressed = true;
        finish();
        AdManager.handleBack(this);
    }

    /**
     * Called from onBindViewHolder each time an ad slot is bound, so each bind makes a new native
     * ad request for that slot's container and placeholder.
     */
    public void loadAds(LinearLayout adContainer, RelativeLayout placeholder) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdUnitIds.nativeAdUnitId);
        builder.forUnifiedNativeAd(new VideoNativeAdListener(this, placeholder, adContainer));

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());

        builder.withAdListener(new VideoAdFailedListener(this, placeholder));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Only stores the choice; callers then call recreate() so that onCreate builds the grid with
     * the new column count.
     */
    public void saveGridMode(Integer gridColumns) {
        prefs.setGridColumns(gridColumns);
        prefs.setGridModeChanged(true);
    }

    /**
     * The intent is passed on to AdLoadListener; this method does not start it.
     */
    public void showAdThenStart(Intent intent) {
        // The progress HUD is shown already set to 90 of 100, and it is passed to AdLoadListener
        // along with the ad and the intent.
        final KProgressHUD hud = KProgressHUD.create(this);
        hud.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
        hud.setLabel("Ad Loading...");
        hud.setMaxProgress(100);
        hud.show();
        hud.setProgress(90);

        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdLoadListener(this, interstitialAd, hud, intent));
    }

    /**
     * The dialog's maximum is the number of selected items, and it cannot be dismissed by the user
     * while the deletion runs.
     */
    public void deleteSelectedVideos() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMax(selectedItems.size());
        dialog.setMessage("Deleting...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setProgress(0);
        dialog.show();


        deleteRunnable = new DeleteVideosRunnable(this, dialog);
        // With a delay of 0 the runnable still waits for the main thread's queue, so it runs only
        // after this call returns and the dialog has been shown.
        handler.postDelayed(deleteRunnable, 0);

    }

    public void onDestroy() {
        setResult(Activity.RESULT_OK);
        super.onDestroy();
    }

    /**
     * The theme is applied before super.onCreate and setContentView so that the views are inflated
     * with it.
     */
    public void onCreate(Bundle savedInstanceState) {
        prefs = new AppPreferences(this);
        prefs.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_grid);
        folderName = getIntent().getStringExtra("name");
        setTitle(folderName);
        videoInfoHidden = prefs.isVideoInfoHidden();
        recyclerView = findViewById(R.id.videos_recycler);


        // Converts the screen width from pixels to dp (pixels divided by densityDpi/160) and
        // divides it by the column count. For example, 1080 px at 480 dpi is 360 dp, which gives
        // 120 dp per column with three columns. That dp value is then passed to
        // AppUtils.convertDpToPixel.
        float screenWidth = (getResources().
                getDisplayMetrics().widthPixels / (getApplicationContext().getResources().getDisplayMetrics().densityDpi / 160f)) / prefs.getGridColumns();
        columnWidth = AppUtils.convertDpToPixel(screenWidth, getApplicationContext());
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, prefs.getGridColumns());


        recyclerView.setLayoutManager(gridLayoutManager);

        new LoadVideosTask().execute();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public ArrayList<HashMap<String, String>> allVideos = new ArrayList<>();
    /**
     * Created when the activity is constructed, so it posts to the thread that built the activity.
     */
    public final Handler handler = new Handler();

    public boolean needsRefresh = true;

    /**
     * Hides the menu entry for the current column count, so only the other layouts can be picked;
     * optionsMenu is kept for onMenuOpened.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.videos_menu, menu);
        optionsMenu = menu;
        MenuItem grid2 = optionsMenu.findItem(R.id.grid_two);
        if (prefs.getGridColumns() == 2) {
            grid2.setVisible(false);
        }
        MenuItem grid3 = optionsMenu.findItem(R.id.grid_three);
        if (prefs.getGridColumns() == 3) {
            grid3.setVisible(false);
        }
        MenuItem grid4 = optionsMenu.findItem(R.id.grid_four);
        if (prefs.getGridColumns() == 4) {
            grid4.setVisible(false);
        }


        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        if (searchManager != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }


        TextView searchText = searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(Color.parseColor("#F80000"));
        searchText.setHintTextColor(Color.parseColor("#50000000"));
        searchText.setHint("Enter video name here");
        searchView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        searchView.setOnQueryTextListener(new VideoSearchListener(this));

        return true;
    }

    /**
     * Matches the lowercased query as a substring of the whole lowercased path, folders included.
     * For example, "cam" matches "/storage/DCIM/Camera/a.mp4". An empty query keeps every item.
     * The list must not contain null ad slots or null paths, because each entry is dereferenced
     * without a check.
     */
    public ArrayList<HashMap<String, String>> filterVideos(ArrayList<HashMap<String, String>> videos, String query) {
        query = query.toLowerCase();
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        final int size = videos.size();

        for (int i = 0; i < size; i++) {
            final String fileName = videos.get(i).get("path").toLowerCase();
            if (fileName.contains(query)) {
                list.add(videos.get(i));
            }
        }
        return list;
    }

    /**
     * Runs each time the action bar menu opens so the label follows the stored preference.
     * AppCompat hands the opened menu here, not null.
     */
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (featureId == AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR) {
            optionsMenu.findItem(R.id.toggle_info).setTitle(prefs.isVideoInfoHidden() ? "Show video info" : "Hide video info");
        }
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Each preference change is followed by recreate(), which rebuilds the activity so that
     * onCreate and the adapter pick up the stored value.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.toggle_info:
                videoInfoHidden = !videoInfoHidden;

                // videoInfoHidden has already been flipped, so the stored flag matches the new state.
                prefs.setVideoInfoHidden(videoInfoHidden);
                recreate();
                break;

            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.grid_two:
                saveGridMode(2);
                recreate();
                break;
            case R.id.grid_three:
                saveGridMode(3);
                recreate();
                break;
            case R.id.grid_four:
                saveGridMode(4);
                recreate();
                break;
            default:
                break;
        }
        return true;
    }

    class VideoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The itemsIn argument is not stored, because the adapter reads the activity's
         * displayItems directly. Building a new adapter also resets selectedItems to an empty
         * list.
         */
        VideoGridAdapter(Activity localContext, ArrayList<HashMap<String, String>> itemsIn) {
            activity = localContext;
            selectedItems = new ArrayList<HashMap<String, String>>();
        }



        /**
         * One holder type serves both layouts, and any field whose id is missing from the inflated
         * layout stays null.
         */
        class VideoViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootLayout;
            RelativeLayout selectedOverlay;
            ImageView thumbnail;
            ImageView playIcon;
            TextView titleText;
            TextView sizeText;
            LinearLayout adContainer;
            RelativeLayout adParent;

            VideoViewHolder(View view) {
                super(view);
                rootLayout = view.findViewById(R.id.video_item_root);
                selectedOverlay = view.findViewById(R.id.selected_overlay);
                thumbnail = view.findViewById(R.id.video_thumbnail);
                playIcon = view.findViewById(R.id.play_icon);
                titleText = view.findViewById(R.id.video_title);
                sizeText = view.findViewById(R.id.video_size);
                adContainer = view.findViewById(R.id.ad_slot_container);
                adParent = view.findViewById(R.id.ad_slot_parent);
            }
        }

        // null entries are ad slots (type 0), all others are videos (type 1)
        @Override
        public int getItemViewType(int position) {
            return displayItems.get(position) == null ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Any view type other than 1 gets the ad slot layout.
            if (viewType != 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_slot, parent, false);
                return new VideoViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_grid_item, parent, false);
                return new VideoViewHolder(view);
            }

        }

        @Override
        public int getItemCount() {
            return displayItems.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Ad slots only trigger an ad load, while video cells get the selection state, the
            // info text, a thumbnail and click listeners.
            if (getItemViewType(position) != 1) {
                VideoViewHolder viewHolder = (VideoViewHolder)holder;
                loadAds(viewHolder.adContainer,viewHolder.adParent);
            } else {
                VideoViewHolder viewHolder = (VideoViewHolder)holder;

                // The thumbnail's view id is overwritten with the adapter position on every bind.
                viewHolder.thumbnail.setId(position);
                // The contains check uses HashMap.equals, so any map with equal entries counts as
                // selected. In selection mode the play icon is hidden and the overlay marks the
                // selected cells; outside it the play icon shows.
                if (selectionMode && selectedItems.contains(displayItems.get(position))) {
                    viewHolder.playIcon.setVisibility(View.GONE);
                    viewHolder.selectedOverlay.setVisibility(View.VISIBLE);
                } else if (selectionMode && !selectedItems.contains(displayItems.get(position))) {
                    viewHolder.selectedOverlay.setVisibility(View.GONE);
                    viewHolder.playIcon.setVisibility(View.GONE);
                } else {
                    viewHolder.selectedOverlay.setVisibility(View.GONE);
                    viewHolder.playIcon.setVisibility(View.VISIBLE);
                }


                // File name and size are only set when info is not hidden.
                if (!videoInfoHidden) {
                    // When info is hidden these texts are never set, so the cell keeps whatever
                    // text it already had.
                    viewHolder.titleText.setText(new File(displayItems.get(position).get("path")).getName());
                    viewHolder.sizeText.setText(formatFileSize(Long.parseLong(displayItems.get(position).get("size"))));
                }
                try {
                    Glide.with(activity).load(new File(displayItems.get
                            (position).get("path"))).into(viewHolder.thumbnail);
                } catch (Exception e) {
                }


                // Both listeners capture the position at bind time, together with this adapter.
                viewHolder.thumbnail.setOnLongClickListener(new VideoLongClickListener(this, position));

                viewHolder.thumbnail.setOnClickListener(new VideoClickListener(this, position));

            }
        }

    }


    /**
     * Does nothing unless an action mode is active. It adds or removes the item and retitles the
     * mode; for example, going from two selected to one gives "1  item". Removing the last one
     * finishes the action mode.
     */
    public void toggleSelection(int position) {
        if (actionMode != null) {
            if (selectedItems.contains(displayItems.get(position))) {
                selectedItems.remove(displayItems.get(position));

            } else {
                selectedItems.add(displayItems.get(position));
            }
            if (selectedItems.size() > 1) {
                actionMode.setTitle(selectedItems.size() + "  items");
            } else if (selectedItems.size() == 1) {
                actionMode.setTitle(selectedItems.size() + "  item");
            } else if (selectedItems.size() == 0) {
                actionMode.finish();
            }

        }

    }

    /**
     * Removes the selected maps from displayItems and allVideos, but not from videos. Removal uses
     * HashMap.equals, so a separately built allVideos map with equal entries is removed too. Null
     * ad slots stay where they are, so after removals they no longer fall after every fourth
     * video.
     */
    public void clearSelection() {
        for (int i = 0; i < selectedItems.size(); i++) {
            displayItems.remove(selectedItems.get(i));
            allVideos.remove(selectedItems.get(i));

        }
        selectionMode = false;
        selectedItems = new ArrayList<HashMap<String, String>>();
        adapter.notifyDataSetChanged();
        needsRefresh = true;
    }

    public void showDeleteItem() {
        // Looks the item up in activityMenu on each call instead of keeping it from an earlier
        // lookup.
        deleteItem = activityMenu.findItem(R.id.action_delete);
        deleteItem.setVisible(true);
    }

    public void hideDeleteItem() {
        deleteItem = activityMenu.findItem(R.id.action_delete);
        deleteItem.setVisible(false);
    }

    /**
     * Built during activity construction with this activity, so it exists before onCreate runs.
     */
    public final ActionMode.Callback actionModeCallback = new SelectionActionModeCallback(this);

    private class LoadVideosTask extends AsyncTask<String, Void, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Only videos is cleared here, while allVideos and displayItems keep any entries they
            // already hold.
            videos.clear();
        }


        @Override
        public String doInBackground(String... args) {

            // Runs off the main thread and filters on bucket_display_name. If the "name" extra is
            // missing, String.valueOf turns null into the text "null", which is then used as the
            // bucket name.
            Uri allVideosuri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

            String[] projection = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.SIZE};
            Cursor cursor = getContentResolver().query(allVideosuri, projection, "bucket_display_name = ?",
                    new String[]{String.valueOf(folderName)}, null);

            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                String date = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));
                String size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));


                // Rows missing a path, date or size are skipped.
                if (size != null && path != null && date != null) {
                    try {
                        // skip files of 20 KB or less
                        if (Long.parseLong(size) > 20 * 1024) {
                            // Only sizes above 20 * 1024 = 20480 bytes are kept, so 20480 is
                            // dropped and 20481 is kept. A size that fails to parse goes to the
                            // catch below and is added anyway. Each list gets its own map built
                            // from the same row.
                            videos.add(AppUtils.createVideoMap(null, path, date, null,
                                    size));
                            allVideos.add(AppUtils.createVideoMap(null, path, date, null,
                                    size));

                        }
                    } catch (Exception e) {
                        videos.add(AppUtils.createVideoMap(null, path, date, null,
                                size));
                        allVideos.add(AppUtils.createVideoMap(null, path, date, null,
                                size));
                    }
                }
            }

            if (cursor != null) {
                cursor.close();
            }

            // Both lists are sorted with SortByKeyComparator on the "timestamp" key with the "dsc"
            // order.
            Collections.sort(videos, new SortByKeyComparator("timestamp", "dsc"));
            Collections.sort(allVideos, new SortByKeyComparator("timestamp", "dsc"));

            return "";
        }

        @Override
        public void onPostExecute(String unused) {

            // insert an ad slot (null) before every fourth video
            for (int i = 0; i < videos.size(); i++) {
                // An ad slot goes before indices 4, 8, 12 and so on, never first. For example, 10
                // videos give v0 to v3, null, v4 to v7, null, v8, v9, which is 12 entries.
                if (i % 4 == 0 && i != 0) {
                    displayItems.add(null);
                }
                displayItems.add(videos.get(i));
            }

            // Runs on the main thread after the query, so the adapter and recycler view are only
            // set up once displayItems is complete.
            adapter = new VideoGridAdapter(VideosGridViewActivity.this, displayItems);


            recyclerView.setAdapter(adapter);
        }
    }
}
