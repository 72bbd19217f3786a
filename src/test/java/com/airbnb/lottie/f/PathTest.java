package com.airbnb.lottie.f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.airbnb.lottie.e.g;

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
        g shape = new g(new PointF(0, 0), Arrays.asList(
                new com.airbnb.lottie.e.b_2(new PointF(0, 10), new PointF(10, 10), new PointF(10, 0)),
                new com.airbnb.lottie.e.b_2(new PointF(10, -10), new PointF(20, -10), new PointF(20, 0))));
        Path path = new Path();
        path.lineTo(100, 100);
        b_2.a(shape, path);

        PathMeasure measure = new PathMeasure(path, false);
        float[] start = new float[2];
        float[] end = new float[2];
        measure.getPosTan(0, start, null);
        measure.getPosTan(measure.getLength(), end, null);
        assertArrayEquals(new float[]{0, 0}, start, 0.01f);
        assertArrayEquals(new float[]{20, 0}, end, 0.01f);
    }

    @Test
    public void interpolationsGiveTheCommentsExamples() {
        assertEquals(12.5f, b_2.a(10f, 20f, 0.25f), 0f);
        assertEquals(1, b_2.a(0, 3, 0.5f));
    }
}
