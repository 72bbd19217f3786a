package android.support.v7.app;

/**
 * Stand-in for the support library's delegate. The platform inflates vector drawables itself, so
 * the flag changes nothing here.
 */
public class AppCompatDelegate {

  /**
   * The support library stores this flag for isCompatVectorFromResourcesEnabled(); this stub
   * stores nothing.
   */
  public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
  }
}
