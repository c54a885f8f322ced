package com.bellarix.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.bellarix.Utilites.Enums.localNotificationItems;
import com.bellarix.ukvoip.R;

/**
 * A screen that keeps one notification up while it runs, such as the ongoing call: its item's
 * title is the notification's id, and each message replaces the text shown.
 */
public class localNotificationService extends AppCompatActivity {

    private static final String CHANNEL_ID = "localNotification";

    /** The id of the notification this screen shows, or -1 before the first. */
    private int notificationId = -1;

    private void buildNotification(String fullName, String createdDateTime) {
    }

    public void manageNofication(localNotificationItems itemName, String Message) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW));
        }
        notificationId = Integer.parseInt(itemName.getTitle());
        manager.notify(notificationId, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.call_stand)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(Message)
                .setOngoing(true)
                .build());
    }

    public void removeNotification()
    {
        if (notificationId != -1) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(notificationId);
        }
    }
}
