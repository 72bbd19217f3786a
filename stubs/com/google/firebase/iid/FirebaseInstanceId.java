package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for the instance id SDK: getToken() gives a token made on this device once, then kept.
 */
public class FirebaseInstanceId {

  private static FirebaseInstanceId instance;
  /**
   * New for each process; the SDK's getToken() can return null before a token exists.
   */
  private final String token = UUID.randomUUID().toString();

  public static synchronized FirebaseInstanceId getInstance() {
    if (instance == null) {
      instance = new FirebaseInstanceId();
    }
    return instance;
  }

  public String getToken() {
    return token;
  }
}
