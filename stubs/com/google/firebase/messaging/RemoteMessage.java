package com.google.firebase.messaging;

import java.util.Map;

/** Stand-in for a delivered push message: getData() is its data payload. */
public class RemoteMessage {

  private final Map<String, String> data;

  /**
   * The SDK builds a message from a Bundle, not a map.
   */
  public RemoteMessage(Map<String, String> data) {
    this.data = data;
  }

  public Map<String, String> getData() {
    return data;
  }
}
