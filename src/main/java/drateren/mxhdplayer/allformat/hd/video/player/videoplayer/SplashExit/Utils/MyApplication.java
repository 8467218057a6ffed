/*
 * Application subclass that stores itself in a static field when created and builds a single
 * Volley RequestQueue on first use; every request added through addToRequestQueue is tagged and
 * goes into that one queue.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.SplashExit.Utils;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The application: holds the one Volley request queue. */
public class MyApplication extends Application {
    /** The promo server's address: by default this machine. */
    public static String serverUrl = "http://localhost:8080";
    private static MyApplication instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null before the application's onCreate has run.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // The tag lets the caller later cancel all requests sharing it through the queue.
        request.setTag(tag);
        // The queue is built on the first request, so none exists until something is sent.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }
}
