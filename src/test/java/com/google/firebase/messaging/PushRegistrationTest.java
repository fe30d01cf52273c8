package com.google.firebase.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;

/**
 * Push registration: the token reaches MainActivity's receiver, which subscribes to "global" while the
 * screen is open.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    @Test
    public void registrationSubscribesToGlobalAndResumeClearsNotifications() {
        FirebaseMessaging.topics.clear();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(1, new Notification.Builder(app, "c").setContentTitle("news").build());

        ActivityController<MainActivity> main = StartApp.launchController();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singleton("global"), FirebaseMessaging.topics);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // Once the screen is closed, its receiver is no longer registered (screens of earlier tests
        // may still be open, so the manager's own list is read).
        main.pause().resume().pause().stop().destroy();
        Map<?, ?> receivers = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(app), "mReceivers");
        assertFalse(receivers.containsKey(ReflectionHelpers.getField(main.get(), "mRegistrationBroadcastReceiver")));
    }
}
