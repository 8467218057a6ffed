/*
 * Robolectric checks of three player helpers: which start actions put DummyNotification in the
 * foreground and with what notification, the window and content of LoadingDialog, and how
 * PlayerUtils.getDrawable resolves a theme attribute.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.AppData.Utils.LoadingDialog;
import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Service.DummyNotification;
import media.util.PlayerUtils;

@RunWith(RobolectricTestRunner.class)
public class PlayerPartsTest {
    private static DummyNotification start(String action) {
        // The service is created and then given one start command (flags 0, start id 1) with an
        // intent carrying only the action; the instance is returned so its shadow can report the
        // foreground notification.
        ServiceController<DummyNotification> controller = Robolectric.buildService(DummyNotification.class, new Intent(action)).create();
        controller.startCommand(0, 1);
        return controller.get();
    }

    @Test
    public void floatStartGoesToTheForegroundSilentlyAndOtherActionsDoNothing() {
        Notification notification = shadowOf(start("action.floatstartforeground")).getLastForegroundNotification();
        assertEquals("102", notification.getChannelId());
        assertEquals(R.layout.audio_notification_bar, notification.contentView.getLayoutId());
        assertEquals(R.drawable.audio_icon, notification.icon);
        // Channel "102", the custom layout, the icon and the ongoing flag are what the float-start
        // action sets.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The main-start action leaves the service without a foreground notification.
        assertNull(shadowOf(start("action.mainstartforeground")).getLastForegroundNotification());
    }

    @Test
    public void loadingDialogIsAFullWidthDialogWithTheLoadingView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog loading = new LoadingDialog();
        loading.show(activity.getFragmentManager(), "loading");
        // show() only queues a fragment transaction; executing it now creates the dialog, so
        // getDialog() is not null.
        activity.getFragmentManager().executePendingTransactions();
        Dialog dialog = loading.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        assertNotNull(findProgressBar(dialog.getWindow().getDecorView()));
    }

    /**
     * Depth-first search of the view tree for the first ProgressBar, or null if there is none.
     */
    private static ProgressBar findProgressBar(android.view.View view) {
        if (view instanceof ProgressBar) {
            return (ProgressBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ProgressBar found = findProgressBar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void drawableFromAThemeAttributeOrNullWhereTheThemeHasNone() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertNotNull(PlayerUtils.getDrawable(activity, androidx.appcompat.R.attr.homeAsUpIndicator));
        // In the theme this activity gets, homeAsUpIndicator resolves to a drawable and
        // checkedIcon does not, and for the latter getDrawable returns null rather than throwing.
        assertNull(PlayerUtils.getDrawable(activity, com.google.android.material.R.attr.checkedIcon));
    }
}
