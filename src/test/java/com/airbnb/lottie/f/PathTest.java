/*
 * Robolectric tests of MiscUtils, run with native graphics so that Path and PathMeasure compute
 * real geometry.
 */
package com.airbnb.lottie.f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.airbnb.lottie.e.CubicCurveData;
import com.airbnb.lottie.e.ShapeData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathTest {

    @Test
    public void pathRunsFromTheFirstPointToTheLastVertex() {
        ShapeData shape = new ShapeData(new PointF(0, 0), Arrays.asList(
                new CubicCurveData(new PointF(0, 10), new PointF(10, 10), new PointF(10, 0)),
                new CubicCurveData(new PointF(10, -10), new PointF(20, -10), new PointF(20, 0))));
        Path path = new Path();
        // A line already in the path checks that getPathFromData resets it; without the reset, the
        // first contour would end at (100,100).
        path.lineTo(100, 100);
        MiscUtils.getPathFromData(shape, path);

        PathMeasure measure = new PathMeasure(path, false);
        float[] start = new float[2];
        float[] end = new float[2];
        measure.getPosTan(0, start, null);
        // PathMeasure reads the first contour, which here runs through both curves to the second
        // vertex.
        measure.getPosTan(measure.getLength(), end, null);
        assertArrayEquals(new float[]{0, 0}, start, 0.01f);
        assertArrayEquals(new float[]{20, 0}, end, 0.01f);
    }

    @Test
    public void interpolationsGiveTheCommentsExamples() {
        assertEquals(12.5f, MiscUtils.lerp(10f, 20f, 0.25f), 0f);
        // 0 + 0.5 x 3 = 1.5, truncated to 1.
        assertEquals(1, MiscUtils.lerp(0, 3, 0.5f));
    }
}
