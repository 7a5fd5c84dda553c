package com.brivanix.weather.weatherproject.service;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;

import app.notification.AdEventTracker;

/**
 * Subscribes to FCM topics and reports refreshed tokens to the event tracker.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    public MyFirebaseInstanceIDService() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Subscriptions run on every service creation. Repeating them is harmless because topic
        // subscription is idempotent.
        FirebaseMessaging.getInstance().subscribeToTopic("wake");
        FirebaseMessaging.getInstance().subscribeToTopic("weather3");
    }

    @Override
    public void onTokenRefresh() {
        // The token may be null if it is not yet available. It is forwarded as is.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseIIDService", "Refreshed token received");

        saveToken(refreshedToken);
    }

    private void saveToken(String token){
        AdEventTracker.getInstance(this).sendEvent("user_id", token);
    }
}
