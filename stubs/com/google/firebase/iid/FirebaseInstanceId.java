package com.google.firebase.iid;

import java.util.UUID;

/**
 * Replacement for Firebase's instance id (Firebase is not served): one random token per process.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    /**
     * Never null here; Firebase returns null until a token exists.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
