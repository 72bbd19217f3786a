package com.airbnb.lottie.b;

/** Stand-in for a type of the animation library that com.airbnb.lottie.e.n returns. */
public class d_2 {
}
