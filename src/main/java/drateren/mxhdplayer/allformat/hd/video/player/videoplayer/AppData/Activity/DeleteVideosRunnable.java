/*
 * For each entry in the activity's selectedItems, deletes the file at its "path" and the
 * MediaStore video row whose DATA column equals that path, and advances the progress dialog by
 * one. With three videos selected, progress ends at three. It then dismisses the dialog, clears
 * the selection and finishes the action mode.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.app.ProgressDialog;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashMap;

/** Deletes each selected video, its file and its MediaStore row, advancing the dialog. */
class DeleteVideosRunnable implements Runnable {
    private final VideosGridViewActivity activity;
    private final ProgressDialog dialog;

    DeleteVideosRunnable(VideosGridViewActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        for (HashMap<String, String> video : activity.selectedItems) {
            String path = video.get("path");
            // The result of delete is not checked, so the MediaStore row is removed and the
            // progress advanced whatever it returns.
            new File(path).delete();
            activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Video.Media.DATA + " = ?", new String[]{path});
            dialog.incrementProgressBy(1);
        }
        dialog.dismiss();
        activity.clearSelection();
        // Finishing the mode runs SelectionActionModeCallback.onDestroyActionMode, which resets
        // selectionMode, empties selectedItems and redraws the grid.
        activity.actionMode.finish();
    }
}
