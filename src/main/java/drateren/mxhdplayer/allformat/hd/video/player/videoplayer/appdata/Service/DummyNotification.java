/*
 * A service that promotes itself to the foreground when it is started with the action
 * "action.floatstartforeground". It records the float state and posts a silent, minimum-priority,
 * ongoing notification with id 102. The three other listed actions, and any unlisted action,
 * return at once. Every path returns START_NOT_STICKY, so the system does not recreate the service
 * after killing it. Binding is not supported.
 */
package drateren.mxhdplayer.allformat.hd.video.player.videoplayer.appdata.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import drateren.mxhdplayer.allformat.hd.video.player.videoplayer.R;

public class DummyNotification extends Service
{
    private Notification notification;
    private boolean floatStarted = false;
    private boolean foregroundStarted = false;

    @Override
    public IBinder onBind(Intent intent)
    {
        // not used
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Switching on a String needs a non-null action, so an intent without one throws
        // NullPointerException.
        switch (intent.getAction())
        {
            case "action.mainstartforeground":
                return START_NOT_STICKY;
            case "action.mainstopforeground":
                return START_NOT_STICKY;
            case "action.floatstopforeground":
                return START_NOT_STICKY;
            case "action.floatstartforeground":
                floatStarted = true;
                if (!foregroundStarted)
                {
                    startForegroundNotification();
                }
                return START_NOT_STICKY;
        }

        return START_NOT_STICKY;
    }

    private void startForegroundNotification()
    {
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.audio_notification_bar);

        Notification.Builder builder;
        // Notification channels exist only on API 26 and up. Older versions use the minimum
        // priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // IMPORTANCE_MIN together with a null sound and null vibration keeps the channel
            // silent. The builder below must use this same channel id "102" to post on it.
            NotificationChannel channel = new NotificationChannel("102", "Osm Player State", NotificationManager.IMPORTANCE_MIN);
            channel.setDescription("Needed to keep video player alive");
            channel.setSound(null, null);
            channel.setVibrationPattern(null);

            if (notificationManager != null)
            {
                notificationManager.createNotificationChannel(channel);
            }
            builder = new Notification.Builder(this, "102");
        }
        else
        {
            builder = new Notification.Builder(this).setPriority(Notification.PRIORITY_MIN);
        }
        notification = builder.build();
        // The builder gets no content of its own; the custom layout and the icon are assigned
        // directly to the fields of the built Notification.
        notification.contentView = contentView;
        // Marks the notification as ongoing, so the user cannot swipe it away.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.icon = R.drawable.audio_icon;
        // Using the fixed id 102 means a repeated call replaces this notification instead of
        // adding a second one.
        startForeground(102, notification);
    }
}
