package com.crashlytics.android;

import c.a.a.a.i;

/** Stand-in for the crash-reporting kit: reports nothing. */
public class a_2 extends i {
}
