/*
 * Robolectric tests of app start-up: the sounds the application loads, and how long each of the
 * two splash screens waits before it opens the main menu. They also cover the rect-to-rect
 * transition and its random generator, the Roboto text view's typeface lookup, and what destroying
 * an activity does to the activity manager's context. The timing tests move Robolectric's paused
 * main looper forward with idleFor and measure against SystemClock, which that looper drives.
 * Delays are therefore checked to the millisecond without real waiting.
 */
package com.selrorel.memorygame.splash_screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selrorel.memorygame.ApplicationWrapper;
import com.selrorel.memorygame.R;
import com.selrorel.memorygame.Sounds;
import com.selrorel.memorygame.activity.MainActivity;
import com.selrorel.memorygame.activity.SplashActivity1;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void appStartLoadsTheSixSoundsWithSoundOn() throws Exception {
        // The test relies on a new application starting with sound on.
        assertTrue(ApplicationWrapper.soundEnabled);
        int[] sounds = {ApplicationWrapper.soundMagicSpell1, ApplicationWrapper.soundExMachina,
                ApplicationWrapper.soundMultimedia, ApplicationWrapper.soundSlideWhistle,
                ApplicationWrapper.soundMagicSpell2, ApplicationWrapper.soundBubblePop};
        // Each id must be positive and differ from every earlier one. The inner loop compares
        // index i with indexes 0 to i-1, so the six ids take fifteen comparisons in all.
        for (int i = 0; i < sounds.length; i++) {
            assertTrue(sounds[i] > 0);
            for (int j = 0; j < i; j++) {
                assertNotEquals(sounds[j], sounds[i]);
            }
        }
        // Playing through the shared sound manager is recorded against its raw resource, which
        // ties soundExMachina to R.raw.sound_ex_machina.
        ApplicationWrapper.soundManager.playSound(ApplicationWrapper.soundExMachina);
        assertTrue(Sounds.pool().wasResourcePlayed(R.raw.sound_ex_machina));
    }

    @Test
    public void splashIgnoresBackThenOpensMainMenuAfterThreeSeconds() throws Exception {
        // The clock is read before the activity is built because setup already moves it forward,
        // and the idle below aims at 2900 ms after this point. For example, if setup used 1200 ms,
        // the looper is idled for 1700 ms more.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Creating the splash subscribes to the news topic, which is read here from the topics the
        // messaging class keeps.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("news"));
        // Back is pressed before the delay ends. The checks at 2900 ms show it neither finishes
        // the screen nor starts anything.
        splash.onBackPressed();
        // the text animation has already run while the screen was set up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2900 - SystemClock.uptimeMillis()));
        assertFalse(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // 300 ms more puts the clock at 3200 ms after creation, past the three-second mark. By
        // then the spell sound has played, the main menu has started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(Sounds.pool().wasResourcePlayed(R.raw.magic_spell1));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondSplashOpensMainMenuAfterTwoSeconds() {
        SplashActivity1 splash = Robolectric.buildActivity(SplashActivity1.class).setup().get();
        // 2100 ms leaves a 100 ms margin past the two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void kenBurnsRules() {
        try {
            // A 400x200 rect has ratio 2 and a 300x300 one ratio 1, so the constructor must throw
            // AspectRatioException. The AssertionError is reached only if the constructor returns.
            new KenBurnsTransition(new RectF(0, 0, 400, 200), new RectF(0, 0, 300, 300), 1000,
                    new LinearInterpolator());
            throw new AssertionError("rects of different aspect ratios were taken");
        } catch (AspectRatioException expected) {
        }
        // The end rect is 200x100 centred on (200, 100), with the same 2:1 ratio. At 500 of 1000
        // ms on a linear curve the centre stays at (200, 100) and the size is halfway, 300x150,
        // which gives (50, 25, 350, 175).
        KenBurnsTransition transition = new KenBurnsTransition(new RectF(0, 0, 400, 200),
                new RectF(100, 50, 300, 150), 1000, new LinearInterpolator());
        assertNear(new RectF(50, 25, 350, 175), transition.getCurrentRect(500));
        // A time past the duration gives the end rect rather than going beyond it.
        assertNear(new RectF(100, 50, 300, 150), transition.getCurrentRect(5000));

        RandomTransitionGenerator generator = new RandomTransitionGenerator();
        RectF drawable = new RectF(0, 0, 300, 300);
        KenBurnsTransition first = generator.generateTransition(new RectF(0, 0, 1000, 500), drawable);
        // The end rect is copied now, so the expected value can't change if the generator later
        // alters or reuses that object.
        RectF firstEnd = new RectF(first.getEndRect());
        KenBurnsTransition next = generator.generateTransition(new RectF(0, 0, 1000, 500), drawable);
        // Consecutive transitions chain: the next one starts exactly where the previous one ended.
        assertNear(firstEnd, next.getCurrentRect(0));
        // a smaller viewport can't hold the last end rect (375 wide at least): a fresh one fits in it
        RectF smallStart = generator.generateTransition(new RectF(0, 0, 100, 50), drawable).getCurrentRect(0);
        // The 0.01 slack allows for float rounding, as in assertNear.
        assertTrue(smallStart.right <= 100.01f && smallStart.bottom <= 50.01f);
    }

    /** The current rect is worked out from centre and size, so it may be off in the last digit. */
    private static void assertNear(RectF expected, RectF actual) {
        // Packing the four edges into arrays lets a single assertion with a 0.01 tolerance report
        // all of them together.
        assertArrayEquals(new float[]{expected.left, expected.top, expected.right, expected.bottom},
                new float[]{actual.left, actual.top, actual.right, actual.bottom}, 0.01f);
    }

    @Test
    public void robotoTextViewTakesTheFontOfItsAttribute() {
        Context context = RuntimeEnvironment.getApplication();
        // The attribute value 2 selects typeface 2. assertSame shows the view holds the very
        // instance that the static lookup returns for the same index.
        RobotoTextView bold = new RobotoTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.typeface, "2").build());
        assertSame(RobotoTextView.getTypeface(context, 2), bold.getTypeface());
        RobotoTextView plain = new RobotoTextView(context);
        // Without the attribute, the view falls back to index 13.
        assertSame(RobotoTextView.getTypeface(context, 13), plain.getTypeface());
        // The two must differ, or the fallback check would pass whatever the attribute held.
        assertNotEquals(bold.getTypeface(), plain.getTypeface());
    }

    @Test
    public void destroyedActivityLeavesANonStaticContextAlone() throws Exception {
        ActivityController<SplashActivity1> controller = Robolectric.buildActivity(SplashActivity1.class).setup();
        Activity activity = controller.get();
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // mContext is a private field of the platform ActivityManager, read by reflection.
        // getDeclaredField throws NoSuchFieldException if the Android version in use has no such
        // field.
        Field mContext = ActivityManager.class.getDeclaredField("mContext");
        mContext.setAccessible(true);
        Object before = mContext.get(manager);
        // Taking the activity through pause, stop and destroy must leave the manager holding the
        // same context object as before.
        controller.pause().stop().destroy();
        assertSame(before, mContext.get(manager));
    }
}
