package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Stand-in for the support library's DialogFragment, on the platform DialogFragment. The short
 * names are the ones the app calls: c is onCreate, N onStart, c0 the dialog, d the activity, m sets
 * the arguments, i reads them, a a string, b0 dismisses, d0 the theme.
 */
public class DialogFragment extends android.app.DialogFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    c(savedInstanceState);
  }

  public void c(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onStart() {
    N();
  }

  public void N() {
    super.onStart();
  }

  public Dialog c0() {
    return getDialog();
  }

  public Activity d() {
    return getActivity();
  }

  public void m(Bundle args) {
    setArguments(args);
  }

  public Bundle i() {
    return getArguments();
  }

  public String a(int resId) {
    return getString(resId);
  }

  public void b0() {
    dismiss();
  }

  public int d0() {
    return getTheme();
  }
}
