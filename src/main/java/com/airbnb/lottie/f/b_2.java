package com.airbnb.lottie.f;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.e.g;

public class b_2 {

  /**
   * Linear interpolation. For example, 0.25 between 10 and 20 gives 12.5. Percentages outside 0..1
   * extrapolate.
   */
  public static float a(float a, float b, float percentage) {
    return a + percentage * (b - a);
  }

  /**
   * The cast truncates toward zero, so 0.5 between 0 and 3 gives 1.5, which becomes 1.
   */
  public static int a(int a, int b, float percentage) {
    return (int) (a + percentage * (b - a));
  }

  public static PointF a(PointF p1, PointF p2) {
    return new PointF(p1.x + p2.x, p1.y + p2.y);
  }

  /**
   * Any earlier contents of outPath are discarded. Each vertex in shapeData.a() adds one cubic
   * segment, and an empty list leaves only the moveTo.
   */
  public static void a(g shapeData, Path outPath) {
    outPath.reset();
    PointF initialPoint = shapeData.b();
    outPath.moveTo(initialPoint.x, initialPoint.y);

    for (int i = 0; i < shapeData.a().size(); i++) {
      com.airbnb.lottie.e.b_2 vertex = (com.airbnb.lottie.e.b_2) shapeData.a().get(i);
      outPath.cubicTo(vertex.a().x, vertex.a().y, vertex.b().x, vertex.b().y, vertex.c()
          .x, vertex.c().y);
    }
  }
}
