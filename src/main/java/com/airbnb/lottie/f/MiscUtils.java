/*
 * Small helpers for animation math: linear interpolation for floats and ints, a point sum, and a
 * converter that rebuilds an android Path from ShapeData. The converter starts the path at the
 * shape's initial point and appends one cubic Bézier per curve, so each curve continues from where
 * the previous one ended.
 */
package com.airbnb.lottie.f;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.e.CubicCurveData;
import com.airbnb.lottie.e.ShapeData;

public class MiscUtils {

  /**
   * Linear interpolation. For example, 0.25 between 10 and 20 gives 12.5. Percentages outside 0..1
   * extrapolate.
   */
  public static float lerp(float a, float b, float percentage) {
    return a + percentage * (b - a);
  }

  /**
   * The cast truncates toward zero, so 0.5 between 0 and 3 gives 1.5, which becomes 1.
   */
  public static int lerp(int a, int b, float percentage) {
    return (int) (a + percentage * (b - a));
  }

  public static PointF addPoints(PointF p1, PointF p2) {
    return new PointF(p1.x + p2.x, p1.y + p2.y);
  }

  /**
   * Any earlier contents of outPath are discarded. Each curve in shapeData.getCurves() adds one
   * cubic segment, and an empty list leaves only the moveTo.
   */
  public static void getPathFromData(ShapeData shapeData, Path outPath) {
    outPath.reset();
    PointF initialPoint = shapeData.getInitialPoint();
    outPath.moveTo(initialPoint.x, initialPoint.y);

    // Each cubicTo starts at the previous segment's end, so curves ending at (10,0) then (20,0)
    // form one continuous contour from the initial point to (20,0).
    for (int i = 0; i < shapeData.getCurves().size(); i++) {
      CubicCurveData curveData = shapeData.getCurves().get(i);
      outPath.cubicTo(curveData.getControlPoint1().x, curveData.getControlPoint1().y,
          curveData.getControlPoint2().x, curveData.getControlPoint2().y, curveData.getVertex().x,
          curveData.getVertex().y);
    }
  }
}
