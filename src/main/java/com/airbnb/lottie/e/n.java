/*
 * Declares six no-argument accessors: one returns an Android Rect, and two share the same return
 * type.
 */
package com.airbnb.lottie.e;

import android.graphics.Rect;

public interface n {

  com.airbnb.lottie.b.f a0();

  com.airbnb.lottie.b.d_2 b0();

  Rect c0();

  com.airbnb.lottie.b.c_2 d0();

  com.airbnb.lottie.b.b_2 e0();

  com.airbnb.lottie.b.d_2 f0();
}
