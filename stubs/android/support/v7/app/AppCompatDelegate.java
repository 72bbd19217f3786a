package android.support.v7.app;

/** Stand-in for the support library's delegate: it keeps the vector drawables flag. */
public class AppCompatDelegate {

  private static boolean vectorsFromResources;

  public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    vectorsFromResources = enabled;
  }
}
