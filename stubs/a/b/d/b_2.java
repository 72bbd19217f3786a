package a.b.d;

import android.app.Application;

/** Stand-in for the support library's application base class: a plain platform Application. */
public class b_2 extends Application {
}
