package org.welrivel.sdk;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for the SIP SDK's call events receiver: only the incoming-call notification is handled. */
public class AbtoCallEventsReceiver {
    public static void cancelIncCallNotification(Context context, int callId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(callId);
        }
    }
}
