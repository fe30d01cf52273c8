// Stand-in for Firebase Cloud Messaging: no push server here; the token is a random one made once per process and
// topic subscriptions succeed, kept in topics as a real client keeps them. Results are posted on the main looper.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    static final java.util.Set<String> topics = new java.util.LinkedHashSet<>();

    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return succeeded(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return succeeded(null);
    }

    private static <T> Task<T> succeeded(T result) {
        return new Task<T>() {
            @Override
            public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
                return this;
            }
        };
    }
}
