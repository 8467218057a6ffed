/*
 * Robolectric tests of the promo screens: SkipActivity is started through the manifest's launch
 * intent, the exit, thank and web screens are built directly, and each test clicks views and
 * checks the intents, dialogs and toasts that follow. The promo list comes from a local HTTP
 * server started for each test, and the grids fill only after the main looper runs, so tests call
 * Fixtures.waitFor before reading rows.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity.VideoListActivity;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdItem;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils.AdUnitIds;
import testsupport.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class SplashExitTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = Fixtures.promoServer();
        // The counters and lists are static, so without this reset a previous test's visits and
        // cached apps would decide whether this test's screen fetches.
        AdUnitIds.skipOpenCount = 0;
        AdUnitIds.exitOpenCount = 0;
        AdUnitIds.skipApps = new ArrayList<>();
        AdUnitIds.exitApps = new ArrayList<>();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Starts the launcher activity that the manifest names, as the device does. */
    private static SkipActivity launchApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Pins the manifest's launcher to SkipActivity, so a manifest change fails here rather
        // than in a confusing later assertion.
        assertEquals(SkipActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // permission request is already recorded when this returns.
        return Robolectric.buildActivity(SkipActivity.class, launch).setup().get();
    }

    @Test
    public void launcherAsksForStorageShowsThePromoGridOpensItsAppsAndSkipsToTheMainScreen() {
        SkipActivity skip = launchApp();
        assertTrue(Arrays.asList(shadowOf(skip).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        // The list arrives from the server off the main thread, so the adapter exists only after
        // the looper has run the posted result.
        Fixtures.waitFor(() -> skip.recyclerView.getAdapter() != null);
        assertEquals(6, skip.recyclerView.getAdapter().getItemCount());
        assertEquals("Notes", Fixtures.text(Fixtures.row(skip.recyclerView, 0), R.id.promo_name));
        // The six fetched apps are also kept in the shared static list, which later launches
        // reuse.
        assertEquals(6, AdUnitIds.skipApps.size());
        Fixtures.row(skip.recyclerView, 2).performClick();
        // Row 2 is the third app of the server's list, and its store page is opened as a market
        // URL.
        assertEquals("market://details?id=com.example.photo", shadowOf(skip).getNextStartedActivity().getDataString());

        skip.onBackPressed();
        // Back is swallowed here, and the skip button is the way on.
        assertFalse(skip.isFinishing());
        skip.findViewById(R.id.skipButton).performClick();
        assertEquals(VideoListActivity.class.getName(), shadowOf(skip).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skip.isFinishing());
    }

    @Test
    public void serverDownLeavesTheGridEmpty() {
        server.stop(0);
        SkipActivity skip = launchApp();
        // With the server stopped the fetch fails and is logged under the activity's tag; waiting
        // for that log tells the test the attempt is over before it checks that no adapter was
        // set.
        Fixtures.waitFor(() -> !ShadowLog.getLogsForTag("SkipActivity").isEmpty());
        assertNull(skip.recyclerView.getAdapter());
        assertFalse(skip.isFinishing());
    }

    @Test
    public void theSharedListShowsUntilEveryTenthVisitReloads() {
        AdUnitIds.skipApps.add(new AdItem("Kept", "icon", "market://details?id=kept"));
        // With the count at 8, the next launch is the ninth visit and shows the one cached item
        // without fetching; the launch after it is the tenth and replaces the list with the
        // server's six apps.
        AdUnitIds.skipOpenCount = 8;
        SkipActivity ninth = launchApp();
        assertEquals("Kept", Fixtures.text(Fixtures.row(ninth.recyclerView, 0), R.id.promo_name));

        SkipActivity tenth = launchApp();
        Fixtures.waitFor(() -> AdUnitIds.skipApps.size() == 6);
        assertEquals(6, tenth.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void exitScreenRevealsOnBackLeavesToThanksAndOpensStorePages() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        Fixtures.waitFor(() -> exit.recyclerView.getAdapter() != null);
        View exitLayout = exit.findViewById(R.id.exitLayout);
        // The exit panel starts hidden, and the first back press shows it instead of leaving.
        assertEquals(View.GONE, exitLayout.getVisibility());
        exit.onBackPressed();
        assertEquals(View.VISIBLE, exitLayout.getVisibility());
        assertFalse(exit.isFinishing());

        Fixtures.row(exit.recyclerView, 1).performClick();
        assertEquals("market://details?id=com.example.music", shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.moreAppButton).performClick();
        assertEquals(exit.getString(R.string.more_apps_link), shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.rateButton).performClick();
        assertEquals("market://details?id=" + exit.getPackageName(), shadowOf(exit).getNextStartedActivity().getDataString());

        exit.findViewById(R.id.backButton).performClick();
        // The dialog is showing right after the click; idling the main looper runs the posted work
        // that dismisses it and starts ThankActivity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ThankActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeLinkWithNothingToOpenItShowsAToast() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        Fixtures.waitFor(() -> exit.recyclerView.getAdapter() != null);
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that nothing resolves, as on a device without a store app, and the activity answers with
        // this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        exit.findViewById(R.id.rateButton).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thankCloseButtonClosesTheApp() {
        ThankActivity thank = Robolectric.buildActivity(ThankActivity.class).setup().get();
        thank.onBackPressed();
        // Back does nothing on the thank screen; the button with this id is what finishes it.
        assertFalse(thank.isFinishing());
        thank.findViewById(R.id.moreAppButton).performClick();
        assertTrue(thank.isFinishing());
    }

    @Test
    public void privacyPageLoadsThePolicyAddress() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        // The WebView is expected as child 0 of the content frame, and its shadow records the last
        // URL passed to it.
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(web.getString(R.string.privacy_policy_url), shadowOf(view).getLastLoadedUrl());
    }
}
