package com.garretia.photobackgroundchanger;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Logs each refreshed registration token and hands it to sendTokenToServer.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Called when the InstanceID token is refreshed.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseIIDService", "Refreshed token: " + refreshedToken);

        sendTokenToServer(refreshedToken);
     
    }
    private void sendTokenToServer(String token) {
        // Add custom implementation, as needed.
    }
}
