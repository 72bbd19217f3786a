package com.google.firebase.messaging;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the push messaging SDK: subscribeToTopic(topic) keeps the topic; no server is told.
 */
public class FirebaseMessaging {

  private static FirebaseMessaging instance;
  public final Set<String> topics = new LinkedHashSet<>();

  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) {
      instance = new FirebaseMessaging();
    }
    return instance;
  }

  /**
   * Any topic is kept here; the SDK rejects names outside its allowed pattern.
   */
  public void subscribeToTopic(String topic) {
    topics.add(topic);
    Log.i("FirebaseMessaging", "subscribed to " + topic);
  }
}
