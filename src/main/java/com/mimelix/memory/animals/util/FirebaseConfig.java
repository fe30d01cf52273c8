package com.mimelix.memory.animals.util;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Asks the messaging service for this install's token and, once it arrives, tells MainActivity
 * through the local broadcast "registrationComplete" so that it subscribes to its topic.
 */
public class FirebaseConfig {

    public FirebaseConfig(Context context) {
        final Context appContext = context.getApplicationContext();
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                Intent registrationComplete = new Intent("registrationComplete");
                registrationComplete.putExtra("token", token);
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(registrationComplete);
            }
        });
    }
}
