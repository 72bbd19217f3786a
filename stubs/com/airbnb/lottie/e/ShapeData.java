package com.airbnb.lottie.e;

import android.graphics.PointF;

import java.util.List;

/**
 * Stand-in for the animation library's shape data: getCurves() its curves, getInitialPoint() its
 * first point.
 */
public class ShapeData {

  private final PointF initialPoint;
  private final List<CubicCurveData> curves;

  /**
   * The library's constructor also takes a closed flag; this stub keeps none.
   */
  public ShapeData(PointF initialPoint, List<CubicCurveData> curves) {
    this.initialPoint = initialPoint;
    this.curves = curves;
  }

  public List<CubicCurveData> getCurves() {
    return curves;
  }

  public PointF getInitialPoint() {
    return initialPoint;
  }
}
