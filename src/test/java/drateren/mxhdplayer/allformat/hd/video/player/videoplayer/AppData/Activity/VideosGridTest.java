/*
 * Robolectric tests of the folder screen VideosGridViewActivity, opened on the "Movies" folder.
 * They cover listing order and size cut, the ad slot, playback hand-off, multi-select delete,
 * search, options menu, back and the file size text. setUp fills the MediaStore fixture with six
 * Movies videos and one in Other. open waits for the adapter, then runs the looper for 500 ms so
 * queued view work is done before the rows are read.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.AppPreferences;
import testsupport.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class VideosGridTest {
    /**
     * The five larger clips, where index i holds clip i, so tests can check which files were
     * deleted.
     */
    private final List<File> files = new ArrayList<>();

    /** Five videos over 20 KB in Movies, the newest last, and one small one. */
    @Before
    public void setUp() throws Exception {
        Fixtures.mediaStore();
        for (int i = 0; i < 5; i++) {
            // Sizes run from 30000 to 34096 bytes and the last argument from 100 to 104, making
            // clip4 the newest.
            files.add(Fixtures.addVideo("Movies", "clip" + i + ".mp4", 30000 + i * 1024, 100 + i));
        }
        // Exactly 20 KB (20480 bytes) and the newest in Movies, yet it must not be listed, so a
        // file of this size is filtered out.
        Fixtures.addVideo("Movies", "tiny.mp4", 20 * 1024, 900);
        // Newest of all, but in another folder, so it must not appear under Movies.
        Fixtures.addVideo("Other", "elsewhere.mp4", 50000, 1000);
        VideosGridViewActivity.backPressed = false;
    }

    private static ActivityController<VideosGridViewActivity> open() {
        ActivityController<VideosGridViewActivity> controller =
                Robolectric.buildActivity(VideosGridViewActivity.class, new Intent().putExtra("name", "Movies")).setup();
        Fixtures.waitFor(() -> controller.get().adapter != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return controller;
    }

    private static Menu menu(Activity activity) {
        // The options menu lives on the toolbar that serves as the action bar.
        return ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    private static int columns(VideosGridViewActivity activity) {
        return ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount();
    }

    private static View thumbnail(VideosGridViewActivity activity, int position) {
        // The thumbnail is found by an id equal to its adapter position.
        return Fixtures.row(activity.recyclerView, position).findViewById(position);
    }

    @Test
    public void listsTheFoldersLargeVideosNewestFirstWithAnAdSlotAfterFour() {
        VideosGridViewActivity videos = open().get();
        List<String> names = new ArrayList<>();
        for (java.util.HashMap<String, String> item : videos.displayItems) {
            names.add(item == null ? null : new File(item.get("path")).getName());
        }
        // Five clips newest first, with null at index 4 as the ad slot; tiny.mp4 and the Other
        // video are absent.
        assertEquals(java.util.Arrays.asList("clip4.mp4", "clip3.mp4", "clip2.mp4", "clip1.mp4", null, "clip0.mp4"), names);
        View cell = Fixtures.row(videos.recyclerView, 0);
        assertEquals("clip4.mp4", Fixtures.text(cell, R.id.video_title));
        // The title is laid out below the thumbnail, not over it.
        assertTrue(cell.findViewById(R.id.video_title).getTop() >= thumbnail(videos, 0).getBottom());
        // 34096 bytes is 33.296875 KB, so the cell shows about 33.3 KB, formatted by the same
        // helper.
        assertEquals(VideosGridViewActivity.formatFileSize(30000 + 4 * 1024), Fixtures.text(cell, R.id.video_size));

        // The hidden-info setting is stored, and a newly opened screen reads it and shows an empty
        // title.
        new AppPreferences(videos).setVideoInfoHidden(true);
        assertEquals("", Fixtures.text(Fixtures.row(open().get().recyclerView, 0), R.id.video_title));
    }

    @Test
    public void tappingAVideoHandsItToTheDevicePlayerAfterTheAd() {
        VideosGridViewActivity videos = open().get();
        thumbnail(videos, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals("content", play.getData().getScheme());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void longPressSelectsTapsToggleAndDeleteRemovesFilesAndRows() {
        VideosGridViewActivity videos = open().get();
        // A long press enters selection mode with one item; later taps toggle selection and start
        // no playback.
        thumbnail(videos, 0).performLongClick();
        assertTrue(videos.selectionMode);
        assertEquals("1  item", videos.actionMode.getTitle().toString());
        thumbnail(videos, 1).performClick();
        assertEquals("2  items", videos.actionMode.getTitle().toString());
        assertNull(shadowOf(videos).getNextStartedActivity());
        // Row 1 is deselected again and row 2 added, leaving rows 0 and 2, clip4 and clip2.
        thumbnail(videos, 1).performClick();
        thumbnail(videos, 2).performClick();

        // Delete removes those files from disk and from MediaStore, takes displayItems from 6 to 4
        // and ends the action mode.
        videos.activityMenu.performIdentifierAction(R.id.action_delete, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(files.get(4).exists());
        assertFalse(files.get(2).exists());
        assertTrue(files.get(3).exists());
        assertEquals(4, videos.displayItems.size());
        assertFalse(videos.selectionMode);
        assertNull(videos.actionMode);
        // Movies had six MediaStore rows, counting tiny.mp4, so two deletions leave four.
        Cursor rows = videos.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "bucket_display_name = 'Movies'", null, null);
        assertEquals(4, rows.getCount());
        rows.close();
    }

    @Test
    public void searchFiltersByPathAndAnEmptyQueryShowsAllAgain() {
        VideosGridViewActivity videos = open().get();
        Menu menu = menu(videos);
        menu.findItem(R.id.action_search).expandActionView();
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Matching ignores case: CLIP3 finds only clip3.mp4, and the adapter count follows
        // displayItems with no ad slot.
        search.setQuery("CLIP3", false);
        assertEquals(1, videos.displayItems.size());
        assertEquals(1, videos.adapter.getItemCount());
        search.setQuery("", false);
        // An empty query brings back all five clips.
        assertEquals(5, videos.displayItems.size());
    }

    @Test
    public void optionsMenuStoresColumnsAndVideoInfoAndRecreates() {
        ActivityController<VideosGridViewActivity> controller = open();
        Menu menu = menu(controller.get());
        // The default is two columns, so only the three-column item is offered.
        assertEquals(2, columns(controller.get()));
        assertFalse(menu.findItem(R.id.grid_two).isVisible());
        assertTrue(menu.findItem(R.id.grid_three).isVisible());
        // Three columns are stored and the screen is recreated, so the menu is looked up again
        // from the new instance.
        menu.performIdentifierAction(R.id.grid_three, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppPreferences prefs = new AppPreferences(controller.get());
        assertEquals(3, prefs.getGridColumns().intValue());
        assertEquals(3, columns(controller.get()));
        assertFalse(menu(controller.get()).findItem(R.id.grid_three).isVisible());
        assertTrue(menu(controller.get()).findItem(R.id.grid_two).isVisible());

        // The hidden flag is stored; the overflow is opened before reading the item, whose title
        // now offers to show the info.
        menu(controller.get()).performIdentifierAction(R.id.toggle_info, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(prefs.isVideoInfoHidden());
        Toolbar bar = controller.get().findViewById(androidx.appcompat.R.id.action_bar);
        bar.showOverflowMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Show video info", bar.getMenu().findItem(R.id.toggle_info).getTitle().toString());
    }

    @Test
    public void backOrHomeLeavesWithResultOkForTheMainScreenToReload() {
        VideosGridViewActivity videos = open().get();
        // Home finishes the screen with RESULT_OK and sets the static backPressed flag that the
        // main screen reads when it returns.
        videos.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(videos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(videos).getResultCode());
        assertTrue(VideosGridViewActivity.backPressed);
    }

    @Test
    public void fileSizesUseTheLargestUnitStrictlyAboveOne() {
        // The decimal separator follows the default locale, so US is set here and restored in
        // finally.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            // A unit is used only when the value is strictly above one of it: 1024 stays 1024.0
            // Bytes, 1536/1024 gives 1.5 KB, 1048576 gives 1024.0 KB and 1572864 gives 1.5 MB.
            assertEquals("500.0 Bytes", VideosGridViewActivity.formatFileSize(500));
            assertEquals("1024.0 Bytes", VideosGridViewActivity.formatFileSize(1024));
            assertEquals("1.5 KB", VideosGridViewActivity.formatFileSize(1536));
            assertEquals("1024.0 KB", VideosGridViewActivity.formatFileSize(1024 * 1024));
            assertEquals("1.5 MB", VideosGridViewActivity.formatFileSize(1572864));
            // Long shifts give 2 GiB and 3 TiB without int overflow.
            assertEquals("2.0 GB", VideosGridViewActivity.formatFileSize(2L << 30));
            assertEquals("3.0 TB", VideosGridViewActivity.formatFileSize(3L << 40));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
