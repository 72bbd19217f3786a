package com.google.firebase.messaging;

import java.util.Map;

/** Stand-in for a delivered push message: b() is its data payload. */
public class c_2 {

  private final Map<String, String> data;

  public c_2(Map<String, String> data) {
    this.data = data;
  }

  public Map<String, String> b() {
    return data;
  }
}
