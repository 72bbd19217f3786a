package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the push messaging service: no push server is reached. Started with an intent, it
 * makes the intent's extras the data of a message and hands that to onMessageReceived(message).
 */
public class FirebaseMessagingService extends Service {

  public void onMessageReceived(RemoteMessage message) {
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Map<String, String> data = new HashMap<>();
    Bundle extras = intent == null ? null : intent.getExtras();
    if (extras != null) {
      for (String key : extras.keySet()) {
        // Every extra becomes data, with null values turned into the text "null". The SDK's
        // getData() holds only the data payload the sender set.
        data.put(key, String.valueOf(extras.get(key)));
      }
    }
    onMessageReceived(new RemoteMessage(data));
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
