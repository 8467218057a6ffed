/*
 * Lets the user pick one of twenty numbered themes or turn on night mode, with a native ad loaded
 * into the layout. onCreate applies the stored theme before super.onCreate and looks up twenty
 * pairs of labels and check marks. It then shows either no check (when night mode is on) or the
 * check whose number matches the stored theme id. After that it attaches NightModeListener to the
 * switch and a ThemeClickListener to each label, passing that label's check and its number from 1
 * to 20. Both back and the toolbar up button start VideoListActivity and finish this screen.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AppPreferences;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdUnitIds;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

public class ThemeSelectActivity extends AppCompatActivity {
    /**
     * Looked up in onCreate from R.id.ad_container. The native ad itself is loaded into the
     * separate ad_view_container layout.
     */
    RelativeLayout adContainer;
    /**
     * Set from isNightMode in onCreate before NightModeListener is attached.
     */
    public Switch nightModeSwitch;
    public AppPreferences themePrefs;
    /**
     * Label N pairs with check N and theme number N. This pairing is fixed only by the field
     * names, the look-ups, the order of the bindThemeOption calls in onCreate and the branches of
     * showSelectedCheck, so adding a theme means touching all of them plus hideAllChecks.
     */
    TextView themeLabel1, themeLabel2, themeLabel3, themeLabel4, themeLabel5;
    ImageView themeCheck1, themeCheck2, themeCheck3, themeCheck4, themeCheck5;
    TextView themeLabel6, themeLabel7, themeLabel8, themeLabel9, themeLabel10;
    ImageView themeCheck6, themeCheck7, themeCheck8, themeCheck9, themeCheck10;
    TextView themeLabel11, themeLabel12, themeLabel13, themeLabel14, themeLabel15;
    ImageView themeCheck11, themeCheck12, themeCheck13, themeCheck14, themeCheck15;
    TextView themeLabel16, themeLabel17, themeLabel18, themeLabel19, themeLabel20;
    ImageView themeCheck16, themeCheck17, themeCheck18, themeCheck19, themeCheck20;

    /**
     * Sends one native ad request for AdUnitIds.nativeAdUnitId. A loaded ad goes to
     * ThemeNativeAdListener along with the given container, while a failure goes to
     * ThemeAdFailedListener, which receives only the activity. Nothing here retries.
     */
    public void loadNativeAd(LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, AdUnitIds.nativeAdUnitId);
        builder.forUnifiedNativeAd(new ThemeNativeAdListener(this, adContainer));
        // Default video options are built and attached to the native ad options, so any video in
        // the ad uses the library defaults.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new ThemeAdFailedListener(this));
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Tapping the given label hands its check mark and theme number to ThemeClickListener.
     */
    public void bindThemeOption(TextView themeLabel, final ImageView themeCheck, final Integer themeId) {
        themeLabel.setOnClickListener(new ThemeClickListener(this, themeCheck, themeId));
    }

    /**
     * Makes visible the one check whose number equals the stored theme id. It hides nothing, so a
     * check already shown stays shown unless hideAllChecks ran first. Each branch reads getThemeId
     * again and the first match wins: for id 7, six comparisons fail and themeCheck7 is shown. An
     * id outside 1 to 20 shows no check, and a null id would throw NullPointerException at
     * intValue.
     */
    public void showSelectedCheck() {
        if (themePrefs.getThemeId().intValue() == 1) {
            themeCheck1.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 2) {
            themeCheck2.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 3) {
            themeCheck3.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 4) {
            themeCheck4.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 5) {
            themeCheck5.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 6) {
            themeCheck6.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 7) {
            themeCheck7.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 8) {
            themeCheck8.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 9) {
            themeCheck9.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 10) {
            themeCheck10.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 11) {
            themeCheck11.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 12) {
            themeCheck12.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 13) {
            themeCheck13.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 14) {
            themeCheck14.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 15) {
            themeCheck15.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 16) {
            themeCheck16.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 17) {
            themeCheck17.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 18) {
            themeCheck18.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 19) {
            themeCheck19.setVisibility(View.VISIBLE);
        } else if (themePrefs.getThemeId().intValue() == 20) {
            themeCheck20.setVisibility(View.VISIBLE);
        }
    }


    /**
     * GONE removes the check marks from the layout, not just from sight. onCreate calls this when
     * night mode is on so that no theme looks selected.
     */
    public void hideAllChecks() {
        themeCheck1.setVisibility(View.GONE);
        themeCheck2.setVisibility(View.GONE);
        themeCheck3.setVisibility(View.GONE);
        themeCheck4.setVisibility(View.GONE);
        themeCheck5.setVisibility(View.GONE);

        themeCheck6.setVisibility(View.GONE);
        themeCheck7.setVisibility(View.GONE);
        themeCheck8.setVisibility(View.GONE);
        themeCheck9.setVisibility(View.GONE);
        themeCheck10.setVisibility(View.GONE);

        themeCheck11.setVisibility(View.GONE);
        themeCheck12.setVisibility(View.GONE);
        themeCheck13.setVisibility(View.GONE);
        themeCheck14.setVisibility(View.GONE);
        themeCheck15.setVisibility(View.GONE);

        themeCheck16.setVisibility(View.GONE);
        themeCheck17.setVisibility(View.GONE);
        themeCheck18.setVisibility(View.GONE);
        themeCheck19.setVisibility(View.GONE);
        themeCheck20.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. VideoListActivity is then started explicitly and
        // this screen finished, so back opens a fresh video list.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),VideoListActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The stored theme is applied before super.onCreate and setContentView so that the layout
        // inflates with it.
        themePrefs = new AppPreferences(this);
        themePrefs.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_theme);
        adContainer = findViewById(R.id.ad_container);
        // The ad request is sent before the theme views are looked up. It completes asynchronously
        // through the listeners set in loadNativeAd.
        loadNativeAd((LinearLayout) findViewById(R.id.ad_view_container));
        // Each id must exist in activity_theme. A missing one leaves its field null, and the first
        // setVisibility or setOnClickListener call on that field throws.
        this.themeLabel1 = findViewById(R.id.theme_label_1);
        this.themeLabel2 = findViewById(R.id.theme_label_2);
        this.themeLabel3 = findViewById(R.id.theme_label_3);
        this.themeLabel4 = findViewById(R.id.theme_label_4);
        this.themeLabel5 = findViewById(R.id.theme_label_5);
        this.themeLabel6 = findViewById(R.id.theme_label_6);
        this.themeLabel7 = findViewById(R.id.theme_label_7);
        this.themeLabel8 = findViewById(R.id.theme_label_8);
        this.themeLabel9 = findViewById(R.id.theme_label_9);
        this.themeLabel10 = findViewById(R.id.theme_label_10);
        this.themeLabel11 = findViewById(R.id.theme_label_11);
        this.themeLabel12 = findViewById(R.id.theme_label_12);
        this.themeLabel13 = findViewById(R.id.theme_label_13);
        this.themeLabel14 = findViewById(R.id.theme_label_14);
        this.themeLabel15 = findViewById(R.id.theme_label_15);
        this.themeLabel16 = findViewById(R.id.theme_label_16);
        this.themeLabel17 = findViewById(R.id.theme_label_17);
        this.themeLabel18 = findViewById(R.id.theme_label_18);
        this.themeLabel19 = findViewById(R.id.theme_label_19);
        this.themeLabel20 = findViewById(R.id.theme_label_20);
        this.themeCheck1 = findViewById(R.id.theme_check_1);
        this.themeCheck2 = findViewById(R.id.theme_check_2);
        this.themeCheck3 = findViewById(R.id.theme_check_3);
        this.themeCheck4 = findViewById(R.id.theme_check_4);
        this.themeCheck5 = findViewById(R.id.theme_check_5);
        this.themeCheck6 = findViewById(R.id.theme_check_6);
        this.themeCheck7 = findViewById(R.id.theme_check_7);
        this.themeCheck8 = findViewById(R.id.theme_check_8);
        this.themeCheck9 = findViewById(R.id.theme_check_9);
        this.themeCheck10 = findViewById(R.id.theme_check_10);
        this.themeCheck11 = findViewById(R.id.theme_check_11);
        this.themeCheck12 = findViewById(R.id.theme_check_12);
        this.themeCheck13 = findViewById(R.id.theme_check_13);
        this.themeCheck14 = findViewById(R.id.theme_check_14);
        this.themeCheck15 = findViewById(R.id.theme_check_15);
        this.themeCheck16 = findViewById(R.id.theme_check_16);
        this.themeCheck17 = findViewById(R.id.theme_check_17);
        this.themeCheck18 = findViewById(R.id.theme_check_18);
        this.themeCheck19 = findViewById(R.id.theme_check_19);
        this.themeCheck20 = findViewById(R.id.theme_check_20);
        this.nightModeSwitch = (Switch) findViewById(R.id.night_mode_switch);
        // The initial state is set before NightModeListener is attached below, so these setChecked
        // calls trigger no listener.
        if (this.themePrefs.isNightMode()) {
            this.nightModeSwitch.setChecked(true);
            hideAllChecks();
        } else {
            this.nightModeSwitch.setChecked(false);
            showSelectedCheck();
        }
        this.nightModeSwitch.setOnCheckedChangeListener(new NightModeListener(this));
        // The numbers 1 to 20 must match the branches in showSelectedCheck. Integer.valueOf boxes
        // each one for ThemeClickListener.
        bindThemeOption(this.themeLabel1, this.themeCheck1, Integer.valueOf(1));
        bindThemeOption(this.themeLabel2, this.themeCheck2, Integer.valueOf(2));
        bindThemeOption(this.themeLabel3, this.themeCheck3, Integer.valueOf(3));
        bindThemeOption(this.themeLabel4, this.themeCheck4, Integer.valueOf(4));
        bindThemeOption(this.themeLabel5, this.themeCheck5, Integer.valueOf(5));
        bindThemeOption(this.themeLabel6, this.themeCheck6, Integer.valueOf(6));
        bindThemeOption(this.themeLabel7, this.themeCheck7, Integer.valueOf(7));
        bindThemeOption(this.themeLabel8, this.themeCheck8, Integer.valueOf(8));
        bindThemeOption(this.themeLabel9, this.themeCheck9, Integer.valueOf(9));
        bindThemeOption(this.themeLabel10, this.themeCheck10, Integer.valueOf(10));
        bindThemeOption(this.themeLabel11, this.themeCheck11, Integer.valueOf(11));
        bindThemeOption(this.themeLabel12, this.themeCheck12, Integer.valueOf(12));
        bindThemeOption(this.themeLabel13, this.themeCheck13, Integer.valueOf(13));
        bindThemeOption(this.themeLabel14, this.themeCheck14, Integer.valueOf(14));
        bindThemeOption(this.themeLabel15, this.themeCheck15, Integer.valueOf(15));
        bindThemeOption(this.themeLabel16, this.themeCheck16, Integer.valueOf(16));
        bindThemeOption(this.themeLabel17, this.themeCheck17, Integer.valueOf(17));
        bindThemeOption(this.themeLabel18, this.themeCheck18, Integer.valueOf(18));
        bindThemeOption(this.themeLabel19, this.themeCheck19, Integer.valueOf(19));
        bindThemeOption(this.themeLabel20, this.themeCheck20, Integer.valueOf(20));
        setTitle("Themes");
        // getSupportActionBar returns null when the window has no action bar. When one is present,
        // its up arrow is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow reuses onBackPressed, so both paths open VideoListActivity. super still
        // runs, and its result is returned for every item.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
