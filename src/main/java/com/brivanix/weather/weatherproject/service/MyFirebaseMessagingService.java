package com.brivanix.weather.weatherproject.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.brivanix.weather.weatherproject.R;
import com.brivanix.weather.weatherproject.activity.MainAppActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.notification.EventReporter;
import app.notification.AdEventTracker;

/**
 * Handles FCM messages. Both data and notification payloads can start BackService if it is not
 * running.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseMessaging.getInstance().subscribeToTopic("weather");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // A data payload alone is enough to start BackService. No notification is shown for it.
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getData().get("body"));

            AdEventTracker.getInstance(this).sendEvent("FCM\u901a\u77e5", "\u63a5\u6536\u5230data");

            if (!BootReceiver.isServiceRunning(MyFirebaseMessagingService.this, BackService.class.getName())) {
                EventReporter.getInstance(MyFirebaseMessagingService.this).sendEvent("FCM\u5524\u9192", "FCMdata\u5524\u9192");
                AdEventTracker.getInstance(this).sendEvent("FCM\u5524\u9192", "FCMdata\u5524\u9192");
                // Starts BackService only when it is not already running, which avoids repeated
                // start commands.
                startService(new Intent(MyFirebaseMessagingService.this, BackService.class));
            }
        }

        // A message carrying both payloads passes the running check twice. The second check
        // normally finds BackService already started.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());

            AdEventTracker.getInstance(this).sendEvent("FCM\u901a\u77e5", "\u63a5\u6536\u5230\u6d88\u606f");

            if (!BootReceiver.isServiceRunning(MyFirebaseMessagingService.this, BackService.class.getName())) {
                EventReporter.getInstance(MyFirebaseMessagingService.this).sendEvent("FCM\u5524\u9192", "FCM\u5524\u9192");
                AdEventTracker.getInstance(this).sendEvent("FCM\u5524\u9192", "FCM\u5524\u9192");
                startService(new Intent(MyFirebaseMessagingService.this, BackService.class));
            }

            String message = remoteMessage.getNotification().getBody();
            showNotification(message);
        }

        // Logs the current token on every received message, even when it is null.
        String token = FirebaseInstanceId.getInstance().getToken();
        AdEventTracker.getInstance(this).sendEvent("user_id", token);
    }

    private void showNotification(String message) {
        Intent intent = new Intent(this, MainAppActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means the intent can fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.weather_icon_01d)
                .setContentTitle("Weather")
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed id of 0 makes each new message replace the previous notification instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
