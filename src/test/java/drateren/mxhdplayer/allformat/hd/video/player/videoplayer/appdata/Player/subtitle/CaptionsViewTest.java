/*
 * Drives VideoPlayer_CaptionsView with a Robolectric MediaPlayer whose position follows the main
 * looper's clock, checking that the shown text follows the playback position and stops changing
 * once the view leaves the window.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Player.subtitle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class CaptionsViewTest {
    @Test
    public void captionsFollowThePlayersPositionUntilDetached() throws Exception {
        DataSource source = DataSource.toDataSource("file:///clip.mp4");
        // A 10000 ms clip with no preparation delay, so prepare() returns at once and start()
        // begins the clock at 0.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(10000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("file:///clip.mp4");
        player.prepare();
        player.start();

        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VideoPlayer_CaptionsView view = new VideoPlayer_CaptionsView(activity, null);
        view.captions = new TreeMap<>();
        // Keys are start times in ms: "Hello" runs from 0 to 1000 and "World" from 1500 to 3000,
        // with its bold tags absent from the shown text.
        view.captions.put(0L, caption("Hello", 1000));
        view.captions.put(1500L, caption("<b>World</b>", 3000));
        view.setPlayer(player);
        FrameLayout root = activity.findViewById(android.R.id.content);
        root.addView(view);
        // At 300 ms "Hello" is due, at 1800 ms "World", and at 3800 ms both have ended, so the
        // text is empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Hello", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("World", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("", view.getText().toString());

        root.removeView(view);
        // After detaching, a caption covering 3500 to 9000 ms is added; at 4800 ms the view would
        // show it if it still updated, so the empty text shows that updates stopped.
        view.captions.put(3500L, caption("Late", 9000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("", view.getText().toString());
    }

    private static VideoPlayer_CaptionsView.Caption caption(String text, long endTime) {
        VideoPlayer_CaptionsView.Caption caption = new VideoPlayer_CaptionsView.Caption();
        caption.text = text;
        caption.endTime = endTime;
        return caption;
    }
}
