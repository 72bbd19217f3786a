/*
 * Walks the app's first two screens under Robolectric. start() asks the package manager for the
 * launch intent and opens that activity. It then advances the main looper clock so the splash's
 * delayed start fires, and opens the started intent the same way. open() builds each activity
 * through its full lifecycle, lets a second of posted work run, logs the class and saves a
 * screenshot.
 */
package com.selrorel.memorygame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in its host as Android does. It opens the launcher activity that the
 * manifest names, lets the splash run out, opens the screen the splash started, and prints each
 * screen's class with a picture of it in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartTest {

    /**
     * The fixed width, height and density in the qualifiers make the screenshots the same size on
     * every run.
     */
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        // Three seconds of main-looper time run every task posted within that span, including the
        // splash's hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // If the splash started nothing, the intent is null and open fails at getComponent().
        Activity next = open(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // This screenshot of the same activity overwrites the one open() saved, now with two more
        // seconds of animation run.
        screenshot(next);
    }

    private static Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume and makes the window visible, so the decor view is
        // laid out.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        System.out.println("screen: " + screen.getName());
        screenshot(activity);
        return activity;
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // PNG ignores the quality value; the path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
