/*
 * Robolectric tests of the main folder screen VideoListActivity, its drawer, dark mode and theme
 * screen, plus SortByKeyComparator. Each test starts with Fixtures.mediaStore, an AppPreferences
 * view of the application and a cleared VideosGridViewActivity.backPressed flag. The tests then
 * drive activities through ActivityController and the main looper. Folder loading happens in the
 * background, so tests that read gridItems or rows first wait until the RecyclerView has an
 * adapter.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AppPreferences;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.SortByKeyComparator;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity.WebActivity;
import testsupport.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The storage permission that the main screen requests and that the permission tests grant or
     * refuse.
     */
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        Fixtures.mediaStore();
        prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        // The flag is static and outlives a test, so it is reset before each one.
        VideosGridViewActivity.backPressed = false;
    }

    private static ActivityController<VideoListActivity> loadedMainScreen() {
        // setup runs the activity through create, start and resume; the adapter appears only after
        // the background load delivers, hence the wait.
        ActivityController<VideoListActivity> controller = Robolectric.buildActivity(VideoListActivity.class).setup();
        Fixtures.waitFor(() -> controller.get().recyclerView.getAdapter() != null);
        return controller;
    }

    /**
     * Resolves colorPrimary from the activity's current theme, so theme and night-mode changes can
     * be compared as plain ARGB ints.
     */
    private static int colorPrimary(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /** Text in that colour has a contrast of at least 4.5 against the background colour. */
    private static void assertReadable(int text, int backgroundColor) {
        int background = RuntimeEnvironment.getApplication().getColor(backgroundColor);
        // The text colour is composited over the background first, so a translucent colour is
        // judged as it would actually appear.
        assertTrue(ColorUtils.calculateContrast(ColorUtils.compositeColors(text, background), background) >= 4.5);
    }

    private static MenuItem drawerItem(VideoListActivity activity, int id) {
        // Items come from the drawer's own menu, so onNavigationItemSelected receives real item
        // ids.
        return activity.navigationView.getMenu().findItem(id);
    }

    @Test
    public void listsFoldersNewestFirstWithAnAdSlotAfterFourAndOpensOne() throws Exception {
        Fixtures.grantStorage();
        // Five folders with one old video each; the last argument rises with i, making Folder4 the
        // newest and Folder0 the oldest.
        for (int i = 0; i < 5; i++) {
            Fixtures.addVideo("Folder" + i, "old.mp4", 50000, 100 + i);
        }
        // A second, newer video in Folder4: the folder must still appear only once, and its
        // thumbnail must be this file, not old.mp4.
        String newest = Fixtures.addVideo("Folder4", "new.mp4", 50000, 900).getPath();
        VideoListActivity main = loadedMainScreen().get();

        List<String> albums = new ArrayList<>();
        for (HashMap<String, String> item : main.gridItems) {
            albums.add(item == null ? null : item.get("album"));
        }
        // Six entries for five folders: a null at index 4, after four folders, is the ad slot.
        assertEquals(Arrays.asList("Folder4", "Folder3", "Folder2", "Folder1", null, "Folder0"), albums);
        assertEquals(newest, main.gridItems.get(0).get("thumbnail"));
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) main.recyclerView.getLayoutManager()).getSpanSizeLookup();
        // The ad slot takes a span of 2 where a folder takes 1.
        assertEquals(2, spans.getSpanSize(4));
        assertEquals(1, spans.getSpanSize(0));
        assertEquals("Folder4", Fixtures.text(Fixtures.row(main.recyclerView, 0), R.id.folder_title));
        View adSlot = Fixtures.row(main.recyclerView, 4);
        shadowOf(Looper.getMainLooper()).idle();
        // Once queued work has run, the ad slot's container is expected to be hidden.
        assertEquals(View.GONE, adSlot.findViewById(R.id.ad_slot_parent).getVisibility());

        // Row 1 is Folder3; the click must start VideosGridViewActivity with that name in the
        // "name" extra.
        Fixtures.row(main.recyclerView, 1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VideosGridViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Folder3", opened.getStringExtra("name"));
    }

    @Test
    public void aLoadStillRunningWhenTheScreenIsRecreatedEndsWithTheOldScreen() throws Exception {
        Fixtures.grantStorage();
        Fixtures.addVideo("Camera", "a.mp4", 50000, 100);
        List<Runnable> background = new ArrayList<>();
        // Background tasks are collected in a list instead of running, so the load can be held
        // until after recreate.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<VideoListActivity> controller = Robolectric.buildActivity(VideoListActivity.class).setup();
        VideoListActivity old = controller.get();
        // recreate destroys the first instance while its load is still pending; the new instance
        // queues its own load.
        controller.recreate();
        // Running both queued loads now, the result must reach only the new screen, and the old
        // screen's RecyclerView must stay without an adapter.
        background.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.get().gridItems.size());
        assertNull(old.recyclerView.getAdapter());
    }

    @Test
    public void withoutPermissionItAsksAndLoadsOnceGranted() throws Exception {
        Fixtures.addVideo("Camera", "a.mp4", 50000, 100);
        // Storage is not granted yet, so creating the screen asks for READ and loads nothing.
        VideoListActivity main = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(READ));
        assertNull(main.recyclerView.getAdapter());

        Fixtures.grantStorage();
        // Request code 1 with result 0 (PERMISSION_GRANTED) takes the same path the system would
        // call after the dialog.
        main.onRequestPermissionsResult(1, new String[]{READ}, new int[]{0});
        Fixtures.waitFor(() -> main.recyclerView.getAdapter() != null);
        assertEquals("Camera", main.gridItems.get(0).get("album"));
    }

    @Test
    public void refusalShowsTheRationaleWhoseGrantAsksAgainElseAToast() {
        VideoListActivity main = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        // With the rationale flag set, a refusal (-1, PERMISSION_DENIED) shows an explanatory
        // dialog; its positive button must close it and ask for READ again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        main.onRequestPermissionsResult(1, new String[]{READ}, new int[]{-1});
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This permission is needed to play videos", shadowOf(rationale).getMessage().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rationale.isShowing());
        assertEquals(Arrays.asList(READ), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));

        // Without the rationale flag, a further refusal only shows a toast pointing to settings.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(READ, false);
        main.onRequestPermissionsResult(1, new String[]{READ}, new int[]{-1});
        assertEquals("Permission not granted. Kindly grant permission from settings.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void comingBackFromAFolderReloadsTheList() throws Exception {
        Fixtures.grantStorage();
        Fixtures.addVideo("Camera", "a.mp4", 50000, 100);
        ActivityController<VideoListActivity> controller = loadedMainScreen();
        // The main screen is paused while a folder screen is open, and a video in a new folder is
        // added meanwhile.
        controller.pause();
        Fixtures.addVideo("Downloads", "b.mp4", 50000, 200);
        VideosGridViewActivity folder = Robolectric.buildActivity(VideosGridViewActivity.class, new Intent().putExtra("name", "Camera")).setup().get();
        // Back in the folder screen sets the static backPressed flag that the main screen acts on
        // when it resumes.
        folder.onBackPressed();
        controller.resume();
        // Downloads holds the newer video, so it must come first, and the flag must be cleared
        // once the reload is done.
        Fixtures.waitFor(() -> controller.get().gridItems.size() == 2);
        assertEquals("Downloads", controller.get().gridItems.get(0).get("album"));
        assertFalse(VideosGridViewActivity.backPressed);
    }

    @Test
    public void drawerOpensThemesThroughTheInterstitialAndPrivacyAtOnce() {
        Fixtures.grantStorage();
        VideoListActivity main = loadedMainScreen().get();
        // Themes first shows a dialog and starts nothing; after the looper runs, the dialog is
        // gone and ThemeSelectActivity starts.
        main.onNavigationItemSelected(drawerItem(main, R.id.themes));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ThemeSelectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Privacy starts WebActivity straight away, with no dialog step.
        main.onNavigationItemSelected(drawerItem(main, R.id.nav_privacy));
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void darkModeFromItsRowOrItsSwitchIsStoredAndRecreatesTheScreenDark() throws Exception {
        Fixtures.grantStorage();
        Fixtures.addVideo("Movies", "clip.mp4", 50000, 100);
        ActivityController<VideoListActivity> controller = loadedMainScreen();
        // The colour of the stored non-night theme, kept so the switch back can be checked to
        // restore it exactly.
        int themed = colorPrimary(controller.get());
        // The drawer row stores night mode and recreates the screen; controller.get() then returns
        // the new instance, whose switch is checked and whose colorPrimary is night_surface.
        controller.get().onNavigationItemSelected(drawerItem(controller.get(), R.id.dark_mode));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.isNightMode());
        assertTrue(controller.get().darkModeSwitch.isChecked());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.night_surface), colorPrimary(controller.get()));
        // The recreated screen loads again, so its grid is awaited before a row is read.
        Fixtures.waitFor(() -> controller.get().recyclerView.getAdapter() != null);
        TextView folder = Fixtures.row(controller.get().recyclerView, 0).findViewById(R.id.folder_title);
        assertReadable(folder.getCurrentTextColor(), R.color.night_background);
        // getColorForState with state_checked picks the colour of the selected drawer item,
        // falling back to 0.
        int checked = controller.get().navigationView.getItemTextColor().getColorForState(new int[]{android.R.attr.state_checked}, 0);
        assertReadable(checked, R.color.night_surface);

        // Clicking the switch turns night mode off and must bring back the earlier theme colour.
        controller.get().darkModeSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.isNightMode());
        assertEquals(themed, colorPrimary(controller.get()));
    }

    @Test
    public void backClosesAnOpenDrawerElseLeaves() {
        Fixtures.grantStorage();
        VideoListActivity main = loadedMainScreen().get();
        // Opened without animation, so the drawer is open at once.
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // 60 frames of 16 ms, about one second, give the close animation time to finish.
        for (int frame = 0; frame < 60; frame++) {
            // The drawer slides closed frame by frame, as drawing would drive it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.drawerLayout.computeScroll();
        }
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The first back only closes the drawer; the second, with the drawer shut, finishes the
        // activity.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void themeScreenMarksTheStoredThemeAndATapStoresAndAppliesAnother() {
        // Theme 5 is stored before the screen opens, so its check mark shows and its colour is
        // applied.
        prefs.setThemeId(5);
        ActivityController<ThemeSelectActivity> controller = Robolectric.buildActivity(ThemeSelectActivity.class).setup();
        ThemeSelectActivity themes = controller.get();
        assertEquals(View.VISIBLE, themes.themeCheck5.getVisibility());
        assertEquals(View.GONE, themes.themeCheck7.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.theme5), colorPrimary(themes));

        // Tapping theme 7's label moves the check mark immediately; the stored id and the new
        // colour are checked only after the looper has run.
        themes.themeLabel7.performClick();
        assertEquals(View.VISIBLE, themes.themeCheck7.getVisibility());
        assertEquals(View.GONE, themes.themeCheck5.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, prefs.getThemeId().intValue());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.theme7), colorPrimary(controller.get()));

        // Turning night mode on must hide theme 7's mark, keep the switch on and leave its text
        // readable on night_background.
        controller.get().nightModeSwitch.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.isNightMode());
        assertEquals(View.GONE, controller.get().themeCheck7.getVisibility());
        assertTrue(controller.get().nightModeSwitch.isChecked());
        assertReadable(controller.get().nightModeSwitch.getCurrentTextColor(), R.color.night_background);
    }

    @Test
    public void themeScreenBackOrHomeReturnsToTheMainScreen() {
        ThemeSelectActivity themes = Robolectric.buildActivity(ThemeSelectActivity.class).setup().get();
        // The toolbar's home item must start VideoListActivity and finish the theme screen.
        themes.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(VideoListActivity.class.getName(), shadowOf(themes).getNextStartedActivity().getComponent().getClassName());
        assertTrue(themes.isFinishing());
    }

    @Test
    public void storedThemeOrNightModeShowsOnEveryThemedScreen() {
        Fixtures.grantStorage();
        // Theme 12 must colour both the main screen and a folder screen; night mode then overrides
        // the theme on the theme screen.
        prefs.setThemeId(12);
        int theme12 = RuntimeEnvironment.getApplication().getColor(R.color.theme12);
        assertEquals(theme12, colorPrimary(loadedMainScreen().get()));
        assertEquals(theme12, colorPrimary(Robolectric.buildActivity(VideosGridViewActivity.class).setup().get()));
        prefs.setNightMode(true);
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.night_surface), colorPrimary(Robolectric.buildActivity(ThemeSelectActivity.class).setup().get()));
    }

    @Test
    public void comparatorOrdersNumbersAsNumbersTextAsTextAndDscDescending() {
        List<HashMap<String, String>> maps = new ArrayList<>();
        // Values 9, 100 and 10: compared as text, "100" would sort before "9", so ascending 9
        // first and 100 last shows a numeric order of 9, 10, 100.
        for (String value : new String[]{"9", "100", "10"}) {
            HashMap<String, String> map = new HashMap<>();
            map.put("timestamp", value);
            maps.add(map);
        }
        maps.sort(new SortByKeyComparator("timestamp", "asc"));
        assertEquals("9", maps.get(0).get("timestamp"));
        assertEquals("100", maps.get(2).get("timestamp"));
        // dsc reverses the order to 100, 10, 9.
        maps.sort(new SortByKeyComparator("timestamp", "dsc"));
        assertEquals("100", maps.get(0).get("timestamp"));
        // The list becomes 100, b, a; b must come first when descending, which fits a text order
        // in which "b" > "a" > "100".
        maps.get(1).put("timestamp", "b");
        maps.get(2).put("timestamp", "a");
        maps.sort(new SortByKeyComparator("timestamp", "dsc"));
        assertEquals("b", maps.get(0).get("timestamp"));
    }
}
