package a.b.e.a;

import android.content.Context;

/** Stand-in for the support library's context helper: a(context, id) resolves a colour resource. */
public class a_2 {

  public static int a(Context context, int colorRes) {
    return context.getColor(colorRes);
  }
}
