/*
 * Closes the rationale dialog and asks again for READ_EXTERNAL_STORAGE on behalf of
 * VideoListActivity; the answer reaches the activity's onRequestPermissionsResult under request
 * code 1.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Activity;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/** The rationale dialog's Grant button: asks for read permission again, with code 1. */
class GrantPermissionListener implements DialogInterface.OnClickListener {
    private final VideoListActivity activity;

    GrantPermissionListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is cancelled first, so it is gone before the system permission prompt
        // appears.
        dialog.cancel();
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }
}
