package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for the push service's instance id (Firebase Cloud Messaging), which can't be had
 * here. Like the service, it issues one token for this install of the app and hands the same
 * one out each time it is asked; it sends no push messages.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
