package com.google.firebase.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Push registration: the token reaches MainActivity's receiver, which subscribes to "global". */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    @Test
    public void registrationSubscribesToGlobalAndResumeClearsNotifications() {
        FirebaseMessaging.topics.clear();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(1, new Notification.Builder(app, "c").setContentTitle("news").build());

        StartApp.launch();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singleton("global"), FirebaseMessaging.topics);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
