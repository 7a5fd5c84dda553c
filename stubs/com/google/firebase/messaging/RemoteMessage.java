package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for Firebase's message (Firebase is not served), read from the extras of the intent
 * that delivers it: "from", "gcm.notification.body" for a notification, and every other string
 * extra as data.
 */
public class RemoteMessage {
    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        from = extras.getString("from");
        String body = extras.getString("gcm.notification.body");
        notification = body == null ? null : new Notification(body);
        for (String key : extras.keySet()) {
            if (!key.equals("from") && !key.startsWith("gcm.") && extras.get(key) instanceof String) {
                data.put(key, extras.getString(key));
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
