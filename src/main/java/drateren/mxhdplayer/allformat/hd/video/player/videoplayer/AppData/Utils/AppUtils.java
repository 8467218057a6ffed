package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;

public class AppUtils {
    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /** One video as the screens read it, under the keys of the parameters' names. */
    public static HashMap<String, String> createVideoMap(String album, String path, String timestamp, String thumbnail, String size) {
        HashMap<String, String> video = new HashMap<>();
        video.put("album", album);
        video.put("path", path);
        video.put("timestamp", timestamp);
        video.put("thumbnail", thumbnail);
        video.put("size", size);
        return video;
    }

    /** The path of the newest video of the folder, or null when it has none. */
    public static String getThumbnail(Context context, String bucketName) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, "bucket_display_name = ?", new String[]{bucketName},
                MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Hands the video file to the device's video player, through the app's FileProvider. */
    public static Intent createPlayIntent(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)), "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
