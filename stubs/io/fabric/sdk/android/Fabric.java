package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK: Builder makes it from a context, its kits and a debug flag,
 * with(fabric) starts it. It only logs that it started; no report leaves this device.
 */
public class Fabric {

  private final Kit[] kits;
  private final boolean debuggable;

  Fabric(Kit[] kits, boolean debuggable) {
    this.kits = kits;
    this.debuggable = debuggable;
  }

  /**
   * Each call logs and returns its argument. The SDK starts only once and afterwards returns that
   * first instance.
   */
  public static Fabric with(Fabric fabric) {
    Log.i("CrashReporting", "started with " + fabric.kits.length + " kit(s), debuggable "
        + fabric.debuggable);
    return fabric;
  }

  public static class Builder {
    private Kit[] kits = new Kit[0];
    private boolean debuggable;

    public Builder(Context context) {
    }

    public Builder kits(Kit... kits) {
      this.kits = kits;
      return this;
    }

    public Builder debuggable(boolean debuggable) {
      this.debuggable = debuggable;
      return this;
    }

    public Fabric build() {
      return new Fabric(kits, debuggable);
    }
  }
}
