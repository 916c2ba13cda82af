// Stand-in for Firebase Instance ID, a Google service that is not rebuilt here: the token is made
// locally instead of being issued by Google's servers.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Gives this process one random token.
 */
public final class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null, unlike Firebase before registration ends.
     */
    public String getToken() {
        return token;
    }
}
