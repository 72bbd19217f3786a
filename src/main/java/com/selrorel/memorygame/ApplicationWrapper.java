/*
 * Sets up process-wide state when the app starts. onCreate starts crash reporting, reads the
 * stored sound switch, loads six sounds into one shared player and keeps their ids in static
 * fields, then registers activity callbacks and initializes ads and analytics. initDisplayMetrics
 * is separate and must be called with an activity before the screen size and margin fields hold
 * anything but zero. The registered callbacks use reflection on each destroyed activity to clear a
 * static context field of the ActivityManager class when it points at that activity.
 */
package com.selrorel.memorygame;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.util.DisplayMetrics;

import com.selrorel.memorygame.helpers.SoundPoolPlayer;
import com.selrorel.memorygame.util.AppLog;
import com.selrorel.memorygame.util.PrefsHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class ApplicationWrapper extends Application {

  /**
   * Shared player obtained in onCreate; it is null before onCreate runs.
   */
  public static SoundPoolPlayer soundManager;
  /**
   * Each sound field holds the value loadSound returned in onCreate and is 0 until then.
   */
  public static int soundExMachina;
  public static int soundMagicSpell1;
  public static int soundMultimedia;
  public static int soundSlideWhistle;
  public static int soundMagicSpell2;
  public static int soundBubblePop;
  public static FirebaseAnalytics analytics;
  /**
   * Starts as true and is replaced in onCreate by the stored preference, which also defaults to
   * true.
   */
  public static boolean soundEnabled = true;
  public static final String KEY_SOUND_ENABLED = "sound_enabled";

  protected DisplayMetrics displayMetrics;
  public int screenHeight;
  public int screenWidth;
  public int horizontalMargin;
  public int verticalMarginBoard;

  /**
   * Reads the size of the activity's default display in pixels. The margins come from dimension
   * resources and the int cast truncates them, so 16.5 px becomes 16.
   */
  public void initDisplayMetrics(Activity activity) {
    displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    screenWidth = displayMetrics.widthPixels;
    screenHeight = displayMetrics.heightPixels;
    horizontalMargin = (int) getResources()
        .getDimension(R.dimen.activity_horizontal_margin);
    verticalMarginBoard = (int) getResources()
        .getDimension(R.dimen.activity_vertical_margin_board);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Fabric.Builder fabricBuilder = new Fabric.Builder(this);
    fabricBuilder.kits(new Kit[]{new com.crashlytics.android.Crashlytics()});
    fabricBuilder.debuggable(true);
    Fabric.with(fabricBuilder.build());
    // The sound switch of the main menu, as last stored.
    soundEnabled = PrefsHelper.getBoolean(this, KEY_SOUND_ENABLED, true);
    // The ids are kept in static fields so any class can pass them to soundManager without loading
    // again.
    soundManager = SoundPoolPlayer.getInstance(getApplicationContext());
    soundMagicSpell1 = soundManager.loadSound(R.raw.magic_spell1);
    soundExMachina = soundManager.loadSound(R.raw.sound_ex_machina);
    soundMultimedia = soundManager.loadSound(R.raw.multimedia);
    soundSlideWhistle = soundManager.loadSound(R.raw.cartoon_slide_whistle_descend);
    soundMagicSpell2 = soundManager.loadSound(R.raw.magic_spell2);
    soundBubblePop = soundManager.loadSound(R.raw.dustyroom_cartoon_bubble_pop);
    // The callbacks apply to every activity of this application, so each destruction triggers the
    // detach check.
    registerActivityLifecycleCallbacks(new ManagerDetachCallbacks());
    com.google.android.gms.ads.MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
    analytics = FirebaseAnalytics.getInstance(this);
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  /**
   * Clears a static ActivityManager reference to an activity once it is destroyed.
   */
  class ManagerDetachCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // no op
    }

    @Override
    public void onActivityStarted(Activity activity) {
      // no-op
    }

    @Override
    public void onActivityResumed(Activity activity) {
      // no-op
    }

    @Override
    public void onActivityPaused(Activity activity) {
      // no-op
    }

    @Override
    public void onActivityStopped(Activity activity) {
      // no-op
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      // no-op
    }

    /**
     * Reflection failures are only printed, so a platform whose ActivityManager lacks the field
     * still finishes destroying the activity; the log lines run only on success.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
      try {
        detachContext(activity);
        AppLog.setTag("ActivityManagerDetacher");
        AppLog.debug("detachActivityFromActivityManager");
      } catch (NoSuchFieldException ex) {
        ex.printStackTrace();
      } catch (IllegalAccessException ex) {
        ex.printStackTrace();
      }
    }

    /**
     * getDeclaredField looks only at the runtime class of the manager, not its superclasses, and
     * throws NoSuchFieldException when the field is absent there.
     */
    private void detachContext(Activity activity)
        throws IllegalAccessException, NoSuchFieldException {
      ActivityManager manager = (ActivityManager) activity.getSystemService(ACTIVITY_SERVICE);
      Class<? extends ActivityManager> managerClazz = manager.getClass();
      Field mContext = managerClazz.getDeclaredField("mContext");
      int modifiers = mContext.getModifiers();

      // OR-ing in the STATIC bit leaves the value unchanged only if the bit was already set, e.g.
      // private static 0xA stays 0xA (true), while private 0x2 becomes 0xA (false).
      boolean isStatic = (modifiers | Modifier.STATIC) == modifiers;

      // An instance field is left untouched because no static reference to clear exists.
      if (isStatic) {
        mContext.setAccessible(true);
        Object context = mContext.get(null);
        // The identity check clears the field only when it holds this destroyed activity, so a
        // reference held by another activity stays.
        if (context == activity) {
          mContext.set(null, null);
        }
      }
    }
  }
}
