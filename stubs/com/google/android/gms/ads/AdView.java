package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/** Stand-in for the ads SDK's banner view: an empty view that never fills. */
public class AdView extends FrameLayout {

  private String adUnitId;

  public AdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /**
   * The SDK's loadAd takes an AdRequest and fetches an ad; this only logs.
   */
  public void loadAd() {
    Log.i("Ads", "banner " + adUnitId + ": no ad to show");
  }
}
