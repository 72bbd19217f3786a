package android.support.v7.app;

/** Stand-in for the support library's delegate: a(boolean) keeps the vector drawables flag. */
public class f {

  private static boolean vectorsFromResources;

  public static void a(boolean enabled) {
    vectorsFromResources = enabled;
  }
}
