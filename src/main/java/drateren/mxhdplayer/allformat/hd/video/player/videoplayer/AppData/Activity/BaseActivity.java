/*
 * Builds the drawer-and-toolbar shell that other screens extend, and handles its navigation menu.
 * onCreate applies the stored theme before super.onCreate, inflates activity_base, links the
 * toolbar to the drawer through a toggle, and sets the dark-mode switch from AppPreferences. A
 * menu tap does one of three things: it opens ThemeSelectActivity through launchWithInterstitial,
 * opens WebActivity and then calls AdManager.showInterstitial, or flips the night setting and
 * recreates the screen. The drawer is then closed. All five fields are assigned in onCreate and
 * read by the menu and back handlers, so those handlers rely on onCreate having run.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AdManager;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AppPreferences;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity.WebActivity;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdUnitIds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.kaopiz.kprogresshud.KProgressHUD;

import androidx.core.view.MenuItemCompat;

public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    DrawerLayout drawerLayout;
    SwitchCompat darkModeSwitch;
    NavigationView navigationView;
    /**
     * Created before super.onCreate so that applyTheme takes effect before any layout is inflated.
     * Subclasses such as VideoListActivity read it too.
     */
    AppPreferences themePrefs;
    Toolbar toolbar;
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.themes) {
            launchWithInterstitial(new Intent(getApplicationContext(), ThemeSelectActivity.class));
        } else if (itemId == R.id.nav_privacy) {
            startActivity(new Intent(getApplicationContext(), WebActivity.class));
            AdManager.showInterstitial(BaseActivity.this);
        } else if (itemId == R.id.dark_mode) {
            // The tap on the menu row flips the switch itself, and the switch's new state is what
            // gets stored. recreate then runs onCreate again, which reapplies the theme and sets
            // the switch back from isNightMode.
            darkModeSwitch.setChecked(!darkModeSwitch.isChecked());
            if (darkModeSwitch.isChecked()) {
                themePrefs.setNightMode(true);
            } else {
                themePrefs.setNightMode(false);
            }
            recreate();
        }
        // Every item closes the drawer, matched or not, and returning true tells NavigationView
        // that the selection was handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public void launchWithInterstitial(Intent intent)
    {
        // Shows a progress HUD and sends an interstitial request, then hands the intent to
        // AdLoadListener together with the activity, the ad and the HUD. This method never calls
        // startActivity itself. The bar is set to 90 of 100 right after the HUD shows, and nothing
        // here moves it further.
        KProgressHUD hud = KProgressHUD.create(this);
        hud.setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE);
        hud.setLabel("Ad Loading...");
        hud.setMaxProgress(100);
        hud.show();
        hud.setProgress(90);

        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdUnitIds.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdLoadListener(this,interstitialAd, hud,intent));

    }

    @Override
    public void onBackPressed() {
        // Close the drawer if it is open, otherwise leave the screen
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        themePrefs = new AppPreferences(this);
        themePrefs.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer);

        // The toggle is registered as the drawer listener so the toolbar icon follows the drawer,
        // and syncState matches the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 0, 0);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.navigation);
        navigationView.setNavigationItemSelectedListener(this);


        MenuItem item = navigationView.getMenu().findItem(R.id.dark_mode);
        darkModeSwitch = (SwitchCompat) MenuItemCompat.getActionView(item).findViewById(R.id.dark_mode_switch);
        // This runs on each creation, including after recreate, so the switch shows the stored
        // setting before its click listener is attached.
        if (themePrefs.isNightMode()) {
            darkModeSwitch.setChecked(true);
        } else {
            darkModeSwitch.setChecked(false);
        }
        darkModeSwitch.setOnClickListener(new DarkModeClickListener(this));
    }
}
