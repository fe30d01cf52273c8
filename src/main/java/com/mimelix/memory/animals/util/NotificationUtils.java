/*
 * Cancels every notification this app has posted, and does nothing when the notification service
 * cannot be obtained.
 */
package com.mimelix.memory.animals.util;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {

    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
