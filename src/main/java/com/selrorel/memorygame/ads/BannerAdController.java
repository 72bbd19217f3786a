/*
 * Builds an AdView with the app's unit id, adds it to the given container and starts loading an
 * ad, all inside the constructor.
 */
package com.selrorel.memorygame.ads;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;

import com.google.android.gms.ads.AdView;

/**
 * Puts a banner into the screen's ad container and asks for an ad.
 */
public class BannerAdController implements BannerListener {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    public BannerAdController(Activity activity, ConstraintLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AD_UNIT_ID);
        // The banner fills the container in both directions.
        container.addView(adView, new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        adView.loadAd();
    }
}
