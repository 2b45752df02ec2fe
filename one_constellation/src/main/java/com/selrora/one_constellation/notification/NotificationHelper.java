/*
 * Posts or replaces the app's single status-bar notification. showNotification first creates the
 * channel on Android 8.0 and later. It then builds a notification with the given title, whose text
 * and badge number both show count and whose tap opens MainActivity. Because the id is fixed, each
 * call replaces the notification left by the previous one.
 */
package com.selrora.one_constellation.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.selrora.one_constellation.MainActivity;
import com.selrora.one_constellation.R;

/** The app's one status-bar notification: what is new and how many; a tap opens the main screen. */
public class NotificationHelper {
    private static final String CHANNEL = "message";
    private static final int ID = 1;
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    public void showNotification(Context context, NotificationManager manager, String title, int count) {
        // Channels exist only from API 26, and creating a channel with an id that already exists
        // does not add a second one, so repeating this on every call is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_ACTIVITY_SINGLE_TOP reuses MainActivity when it is already on top instead of
        // stacking a second copy. FLAG_IMMUTABLE is required when targeting Android 12 or later.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_IMMUTABLE);
        // With count 3 the text reads "3条未读" and the badge number is 3; setAutoCancel removes the
        // notification once it is tapped.
        manager.notify(ID, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.icon_home)
                .setContentTitle(title)
                .setContentText(count + "条未读")
                .setNumber(count)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
