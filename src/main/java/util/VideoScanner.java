/*
 * Queries MediaStore's external video table for each video's path, bucket name and size, and wraps
 * each row as a VideoItem. getAllVideos caches its result in a field that getFolders reuses,
 * scanning first if that field is still null. getVideosInFolder queries again on every call,
 * passing the bucket name as a selection argument.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import model.VideoFolder;
import model.VideoItem;

/** Reads the device's videos from MediaStore. */
public class VideoScanner {
    private final Context context;
    private List<VideoItem> videos;

    public VideoScanner(Context context) {
        this.context = context;
    }

    public List<VideoItem> getAllVideos() {
        videos = query(null, null);
        return videos;
    }

    /** The folders of the videos that getAllVideos found (scanning first if it has not run), each once. */
    public List<VideoFolder> getFolders() {
        // LinkedHashSet drops repeated names but keeps first-seen order: folders A, B, A give A,
        // B.
        Set<String> names = new LinkedHashSet<>();
        // A cached list is used as it is, so videos added after the last getAllVideos call are not
        // seen here.
        for (VideoItem video : videos != null ? videos : getAllVideos()) {
            names.add(video.getFolder());
        }
        List<VideoFolder> folders = new ArrayList<>();
        for (String name : names) {
            folders.add(new VideoFolder(name));
        }
        return folders;
    }

    public List<VideoItem> getVideosInFolder(String folder) {
        return query("bucket_display_name = ?", new String[]{folder});
    }

    private List<VideoItem> query(String selection, String[] selectionArgs) {
        List<VideoItem> found = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, "bucket_display_name", MediaStore.Video.Media.SIZE},
                selection, selectionArgs, null);
        // ContentResolver.query can return null; that case gives an empty list instead of an
        // exception.
        if (cursor == null) {
            return found;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Column indexes follow the projection: 0 path, 1 bucket, 2 size. The name is the last
            // path segment, so /x/Movies/a.mp4 gives a.mp4.
            found.add(new VideoItem(path, new File(path).getName(), cursor.getString(1), cursor.getLong(2)));
        }
        cursor.close();
        return found;
    }
}
