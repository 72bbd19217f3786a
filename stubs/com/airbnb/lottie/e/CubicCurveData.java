package com.airbnb.lottie.e;

import android.graphics.PointF;

/**
 * Stand-in for the animation library's cubic curve: getControlPoint1() and getControlPoint2() are
 * its control points, getVertex() its end point.
 */
public class CubicCurveData {

  private final PointF controlPoint1;
  private final PointF controlPoint2;
  private final PointF vertex;

  /**
   * Points are fixed here; the library's curve also has setters that move them.
   */
  public CubicCurveData(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    this.vertex = vertex;
  }

  public PointF getControlPoint1() {
    return controlPoint1;
  }

  public PointF getControlPoint2() {
    return controlPoint2;
  }

  public PointF getVertex() {
    return vertex;
  }
}
