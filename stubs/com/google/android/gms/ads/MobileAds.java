package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the ads SDK's initialiser: keeps the app id; no ad server is reached. */
public class MobileAds {

  private static String appId;

  /**
   * The SDK starts its ad services here; this stub only logs.
   */
  public static void initialize(Context context, String applicationId) {
    appId = applicationId;
    Log.i("Ads", "initialised for " + applicationId);
  }
}
