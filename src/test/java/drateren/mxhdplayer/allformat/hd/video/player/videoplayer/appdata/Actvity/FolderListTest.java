/*
 * Robolectric tests of the folder list and the per-folder video list, run against a MediaStore
 * content provider that setUp fills with five videos in four folders. The folder scan runs off the
 * main thread and reports back through the main looper, so tests wait for folderItems before
 * reading it. The chosen folder passes between the screens in the static selectedFolder. Both
 * lists hold null entries where an ad slot sits, which shifts the adapter positions of every row
 * after it.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Actvity;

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
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import model.VideoFolder;
import testsupport.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class FolderListTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Before
    public void setUp() throws Exception {
        // Each folder gets one 4096-byte file, and Clips also gets a 3 MiB file (3 << 20 = 3145728
        // bytes), so it is the only folder with two videos.
        Fixtures.mediaStore();
        for (String folder : new String[]{"apple", "Zoo", "Music", "Clips"}) {
            Fixtures.addVideo(folder, folder + "1.mp4", 4096, 100);
        }
        Fixtures.addVideo("Clips", "Clips2.mp4", 3 << 20, 200);
        // selectedFolder is static, so it is cleared here to keep one test's tap from leaking into
        // the next.
        FolderListActivity.selectedFolder = null;
    }

    private static FolderListActivity loadedFolderList() {
        FolderListActivity list = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        Fixtures.waitFor(() -> !list.folderItems.isEmpty());
        return list;
    }

    @Test
    public void listsTheScannedFoldersByNameWithAnAdSlotBeforeTheThirdAndBackLeaves() {
        Fixtures.grantStorage();
        FolderListActivity list = loadedFolderList();
        List<String> names = new ArrayList<>();
        for (VideoFolder folder : list.folderItems) {
            names.add(folder == null ? null : folder.getName());
        }
        // The folders follow case-sensitive string order, so the uppercase names come before
        // "apple"; the null at index 2 is the ad slot before the third folder.
        assertEquals(Arrays.asList("Clips", "Music", null, "Zoo", "apple"), names);
        assertEquals(5, FolderListActivity.videoList.size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Adapter position 3 is "Zoo" because the ad slot takes position 2.
        assertEquals("Zoo", Fixtures.text(Fixtures.row(list.findViewById(R.id.videoplayer_rvFolderList), 3), R.id.row_title));

        list.findViewById(R.id.imgBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void aScanStillRunningWhenTheScreenIsRecreatedEndsWithTheOldScreen() {
        Fixtures.grantStorage();
        List<Runnable> background = new ArrayList<>();
        // AsyncTask background work is queued in this list instead of run, so the first instance's
        // scan is still pending when the screen is recreated.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<FolderListActivity> controller = Robolectric.buildActivity(FolderListActivity.class).setup();
        FolderListActivity old = controller.get();
        controller.recreate();
        // Both queued scans run only now, and idling the looper then delivers their results after
        // the recreation: the new instance ends with the five folders and the old one with none.
        background.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, controller.get().folderItems.size());
        assertTrue(old.folderItems.isEmpty());
    }

    @Test
    public void withoutPermissionItAsksLoadsOnceGrantedAndARefusalExplainsOrToasts() {
        FolderListActivity list = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        assertTrue(Arrays.asList(shadowOf(list).getLastRequestedPermission().requestedPermissions).contains(READ));

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        // Request code 1 with result -1, the denied value of PackageManager; with the rationale
        // flag set, the activity shows an explaining dialog whose positive button asks again.
        list.onRequestPermissionsResult(1, new String[]{READ}, new int[]{-1});
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rationale.isShowing());
        assertEquals(Arrays.asList(READ), Arrays.asList(shadowOf(list).getLastRequestedPermission().requestedPermissions));

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(READ, false);
        list.onRequestPermissionsResult(1, new String[]{READ}, new int[]{-1});
        // Once the system would no longer show a rationale, a denial gives this toast instead of a
        // dialog.
        assertEquals("Permission not granted. Kindly grant permission from settings.", ShadowToast.getTextOfLatestToast());

        Fixtures.grantStorage();
        // Result 0 is the granted value, after which the activity scans and the five folders
        // appear.
        list.onRequestPermissionsResult(1, new String[]{READ}, new int[]{0});
        Fixtures.waitFor(() -> list.folderItems.size() == 5);
    }

    @Test
    public void tappingAFolderOpensItsVideosWithNameAndSize() {
        Fixtures.grantStorage();
        FolderListActivity list = loadedFolderList();
        Fixtures.row(list.findViewById(R.id.videoplayer_rvFolderList), 0).performClick();
        // Row 0 is Clips, and the tap stores its name in the static field before starting the
        // video screen.
        assertEquals("Clips", FolderListActivity.selectedFolder);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), opened.getComponent().getClassName());

        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, opened).setup().get();
        assertEquals("Clips", Fixtures.text(videos.getWindow().getDecorView(), R.id.folder_name));
        assertEquals(3, VideoListActivity.folderVideos.size());
        // Two Clips videos plus one ad slot: the null at index 1 pushes Clips2.mp4 to adapter
        // position 2.
        assertNull(VideoListActivity.folderVideos.get(1));
        View second = Fixtures.row(videos.recyclerView, 2);
        assertEquals("Clips2.mp4", Fixtures.text(second, R.id.row_title));
        // Compared through formatSize rather than a literal, so the check holds under any default
        // locale.
        assertEquals(VideoListActivity.formatSize(3 << 20), Fixtures.text(second, R.id.row_detail));

        videos.findViewById(R.id.imgBack).performClick();
        assertTrue(videos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(videos).getResultCode());
    }

    @Test
    public void tappingAVideoPlaysItThroughTheInterstitial() {
        Fixtures.grantStorage();
        FolderListActivity.selectedFolder = "Music";
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, new Intent().putExtra("name", "Music")).setup().get();
        Fixtures.row(videos.recyclerView, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Right after the tap only the interstitial dialog shows and nothing has started; the
        // player intent follows once the looper runs the posted work.
        assertNull(shadowOf(videos).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
    }

    @Test
    public void sizesUseTheLargestUnitStrictlyAboveOne() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        // The largest unit in which the value is strictly above 1 is chosen: 1024 bytes is exactly
        // 1 KB, so it stays "1024.0 Bytes", while 1536 is 1.5 KB. The US locale fixes '.' as the
        // decimal separator, and the finally block restores the default.
        try {
            assertEquals("0.0 Bytes", VideoListActivity.formatSize(0));
            assertEquals("1024.0 Bytes", VideoListActivity.formatSize(1024));
            assertEquals("1.5 KB", VideoListActivity.formatSize(1536));
            assertEquals("1024.0 KB", VideoListActivity.formatSize(1048576));
            assertEquals("3.0 MB", VideoListActivity.formatSize(3 << 20));
            assertEquals("1.5 GB", VideoListActivity.formatSize(3L << 29));
            assertEquals("2.0 TB", VideoListActivity.formatSize(2L << 40));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
