package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the support library's alert dialog: the platform AlertDialog. */
public class c_2 extends AlertDialog {

  public c_2(Context context) {
    super(context);
  }
}
