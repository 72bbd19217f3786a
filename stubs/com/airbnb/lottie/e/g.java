package com.airbnb.lottie.e;

import android.graphics.PointF;

import java.util.List;

/** Stand-in for the animation library's shape data: a() its curves, b() its first point. */
public class g {

  private final PointF initialPoint;
  private final List<b_2> curves;

  public g(PointF initialPoint, List<b_2> curves) {
    this.initialPoint = initialPoint;
    this.curves = curves;
  }

  public List<b_2> a() {
    return curves;
  }

  public PointF b() {
    return initialPoint;
  }
}
