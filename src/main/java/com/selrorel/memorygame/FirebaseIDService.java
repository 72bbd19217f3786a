/*
 * Handles token refresh callbacks by reading the new instance ID token, logging that one arrived
 * and passing it to sendTokenToServer.
 */
package com.selrorel.memorygame;

import com.selrorel.memorygame.util.AppLog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {

  private void sendTokenToServer(String refreshedToken) {
  }

  @Override
  public void onTokenRefresh() {
    // Get updated InstanceID token.
    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
    // Only the arrival is logged, not the token value.
    AppLog.debug("Refreshed token received");

    sendTokenToServer(refreshedToken);
  }
}
