package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Replacement for Firebase messaging (Firebase is not served): the topics this app listens to.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
