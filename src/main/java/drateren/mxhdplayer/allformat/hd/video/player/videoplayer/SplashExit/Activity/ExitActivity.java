/*
 * Exit screen: a two-column grid of promoted apps plus back, more-apps and rate buttons, each
 * wired to its own listener object. The app list lives in static shared state in AdUnitIds. It is
 * fetched over Volley when that list is empty or on every tenth visit, and otherwise the cached
 * list is shuffled and shown at once. Pressing back only reveals a hidden exit layout. Helpers
 * open a store URL, or show a progress HUD while an interstitial loads and pass the loader, HUD
 * and intent to AdLoadListener.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import adapter.ExitGridAdapter;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity.AdLoadListener;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdItem;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdUnitIds;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.MyApplication;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ExitActivity extends AppCompatActivity {
    private ImageView backButton;
    private ImageView moreAppsButton;
    private ImageView rateButton;
    List<String> names;
    public RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    ExitGridAdapter adapter;

    /**
     * Tag under which the fetch request is added to the shared request queue.
     */
    public String requestTag = "string_req";
    List<String> pendingItems = new ArrayList<>();
    public ArrayList<AdItem> adItems = new ArrayList ();

    private void loadAds() {
        // The URL is the server base, API path and parameters joined with no separator. The
        // response and error callbacks are separate listener objects that receive this activity.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, MyApplication.serverUrl + AdUnitIds.apiPath + AdUnitIds.apiParams, new ExitDataResponseListener(this), new ExitDataErrorListener(this));
        MyApplication.getInstance().addToRequestQueue(stringRequest, requestTag);
    }

    private LinearLayout exitLayout;

    public void openStoreLink(String url) {
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app can handle the VIEW intent, a long toast is shown instead of letting
        // the exception end the activity.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Nothing here starts the intent or dismisses the HUD; the loader, HUD and intent are all
     * handed to AdLoadListener.
     */
    public void showAdThenOpen(final Intent intent) {
        KProgressHUD hud = KProgressHUD.create(this);
        hud.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
        hud.setLabel("Ad Loading...");
        hud.setMaxProgress(100);
        hud.show();
        // Progress is set once to 90 of 100 and nothing here changes it later.
        hud.setProgress(90);
        final InterstitialAd adLoader = new InterstitialAd(this);
        adLoader.setAdUnitId(AdUnitIds.interstitialAdUnitId);
        adLoader.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd is called, and it receives the HUD so that it can
        // act on it.
        adLoader.setAdListener(new AdLoadListener(this, adLoader, hud, intent));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity. It only makes the exit layout
        // visible.
        exitLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        String[] commaSep = AdUnitIds.exitNamesCsv.split(",");
        names = new ArrayList<>();
        // Arrays.asList gives a fixed-size list backed by the split array, and the empty ArrayList
        // from the line above is dropped.
        names = Arrays.asList(commaSep);

        exitLayout = (LinearLayout) findViewById(R.id.exitLayout);

        backButton = (ImageView) findViewById(R.id.backButton);
        moreAppsButton = (ImageView) findViewById(R.id.moreAppButton);
        rateButton = (ImageView) findViewById(R.id.rateButton);


        backButton.setOnClickListener(new ExitBackClickListener(this));
        moreAppsButton.setOnClickListener(new ExitMoreAppsClickListener(this));
        rateButton.setOnClickListener(new ExitRateClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setFocusable(false);
        // Two columns, scrolling vertically. The manager is only attached to the RecyclerView in
        // the cached-list branch below.
        layoutManager = new GridLayoutManager(getApplicationContext(), 2, LinearLayoutManager.VERTICAL, false);

        // Reload the list from the server when empty or on every tenth visit
        AdUnitIds.exitOpenCount++;
        if (AdUnitIds.adsEnabled) {
            // The counter is static and is incremented before this test, so a count of 10, 20, 30
            // and so on triggers a fetch even when apps are cached. When ads are disabled, no list
            // is set up.
            if (AdUnitIds.exitApps.size() == 0 || AdUnitIds.exitOpenCount % 10 == 0) {
                loadAds();
            } else {
                // The shared static list is shuffled in place, so its order changes for every
                // later user of it as well.
                Collections.shuffle(AdUnitIds.exitApps);
                adapter = new ExitGridAdapter(this, AdUnitIds.exitApps);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }
    }

}
