package com.airbnb.lottie.e;

import android.graphics.PointF;

/** Stand-in for the animation library's cubic curve: a() and b() control points, c() vertex. */
public class b_2 {

  private final PointF controlPoint1;
  private final PointF controlPoint2;
  private final PointF vertex;

  public b_2(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    this.vertex = vertex;
  }

  public PointF a() {
    return controlPoint1;
  }

  public PointF b() {
    return controlPoint2;
  }

  public PointF c() {
    return vertex;
  }
}
