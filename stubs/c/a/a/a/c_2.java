package c.a.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK: c_3 builds it from a context, its kits and a debug flag,
 * d(c_2) starts it. It only logs that it started; no report leaves this device.
 */
public class c_2 {

  private final i[] kits;
  private final boolean debuggable;

  c_2(i[] kits, boolean debuggable) {
    this.kits = kits;
    this.debuggable = debuggable;
  }

  public static c_2 d(c_2 crashReporting) {
    Log.i("CrashReporting", "started with " + crashReporting.kits.length + " kit(s), debuggable "
        + crashReporting.debuggable);
    return crashReporting;
  }

  public static class c_3 {
    private i[] kits = new i[0];
    private boolean debuggable;

    public c_3(Context context) {
    }

    public c_3 a(i[] kits) {
      this.kits = kits;
      return this;
    }

    public c_3 a(boolean debuggable) {
      this.debuggable = debuggable;
      return this;
    }

    public c_2 a() {
      return new c_2(kits, debuggable);
    }
  }
}
