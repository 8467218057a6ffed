/*
 * Skip screen, shown with back presses ignored: it asks for storage read and write permissions if
 * they are missing, then offers a skip button and a two-column grid of promoted apps. The grid
 * follows the same rule as the exit screen but keeps its own open counter and app list in
 * AdUnitIds. The list is fetched over Volley when it is empty or on every tenth visit, and
 * otherwise the cached list is shuffled and shown.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.SkipGridAdapter;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdItem;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdUnitIds;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.MyApplication;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SkipActivity extends AppCompatActivity {

    ImageView skipButton;
    List<String> names;
    public RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    SkipGridAdapter adapter;

    /**
     * Tag under which the fetch request is added to the shared request queue.
     */
    public String requestTag = "string_req";
    List<String> pendingItems = new ArrayList<>();
    public ArrayList<AdItem> adItems = new ArrayList ();
    private void loadAds() {
        // The response and error callbacks are the skip-screen listener objects, each given this
        // activity.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MyApplication.serverUrl + AdUnitIds.apiPath + AdUnitIds.apiParams, new SkipDataResponseListener(this), new SkipDataErrorListener(this));
        MyApplication.getInstance().addToRequestQueue(stringRequest, requestTag);
    }

    @Override
    public void onBackPressed() {
        // back press is ignored on this screen
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        // The permission request is asynchronous, so onCreate carries on and builds the screen
        // without waiting for the user's answer.
        if (!hasStoragePermissions()) {
            requestStoragePermissions();
        }

       String[] commaSep = AdUnitIds.skipNamesCsv.split(",");
        names = new ArrayList<>();
        // Arrays.asList gives a fixed-size list, and the ArrayList made just above is dropped.
        names = Arrays.asList(commaSep);

        skipButton = (ImageView) findViewById(R.id.skipButton);
        skipButton.setOnClickListener(new SkipClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setFocusable(false);
        layoutManager = new GridLayoutManager(getApplicationContext(), 2, LinearLayoutManager.VERTICAL, false);
        // Reload the list from the server when empty or on every tenth visit
        AdUnitIds.skipOpenCount++;
        if (AdUnitIds.adsEnabled) {
            // skipOpenCount is separate from the exit screen's counter. With it at 20 after the
            // increment, the list is fetched again even though it is cached.
            if (AdUnitIds.skipApps.size() == 0 || AdUnitIds.skipOpenCount % 10 == 0) {
                loadAds();
            } else {
                // Shuffling works in place on the static list that other code shares.
                Collections.shuffle(AdUnitIds.skipApps);
                adapter = new SkipGridAdapter(this, AdUnitIds.skipApps);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    private void requestStoragePermissions() {
        // Both permissions are requested together under request code 1.
        ActivityCompat.requestPermissions(SkipActivity.this,
                new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE},
                1);
    }

    public boolean hasStoragePermissions() {
        int writePermission = ContextCompat.checkSelfPermission(getApplicationContext(), permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(getApplicationContext(),permission.READ_EXTERNAL_STORAGE);
        // True only when both permissions are granted. If either one is denied, the request is
        // made.
        return writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED;
    }
}
