/*
 * Launches whatever activity the manifest names as launcher, with the promo server and media
 * provider from Fixtures ready. It waits for the grid's adapter, lays the window out at 1080 by
 * 1920, and prints the requested permissions and every visible non-empty text in view-tree order.
 * The server is stopped in finally even when the launch fails.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import testsupport.Fixtures;

/**
 * The start command (README): starts the app's launcher activity as a device would, under
 * Robolectric, against the stand-ins of stubs/, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = Fixtures.promoServer();
        Fixtures.mediaStore();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The class is looked up from the launch intent, so a change of launcher in the
            // manifest needs no change here.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            RecyclerView grid = activity.findViewById(R.id.recycler_view);
            Fixtures.waitFor(() -> grid.getAdapter() != null);
            View screen = activity.getWindow().getDecorView();
            // A RecyclerView binds rows only during layout, so without measuring and laying out
            // the window the grid's texts would not be printed.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            StringBuilder texts = new StringBuilder();
            collectTexts(screen, texts);
            System.out.println("Started " + launcher.getSimpleName() + ", which asked for "
                    + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
            System.out.println("Its screen shows:\n" + texts);
        } finally {
            server.stop(0);
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not visible is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass counts, buttons included, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
