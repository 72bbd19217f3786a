/*
 * Test helper that reaches the SoundPool inside ApplicationWrapper.soundManager by reflection and
 * returns its Robolectric shadow, which records what was played.
 */
package com.selrorel.memorygame;

import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import com.selrorel.memorygame.helpers.SoundPoolPlayer;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowSoundPool;

/** The SoundPool of the app's SoundPoolPlayer, as Robolectric records it. */
public final class Sounds {

    public static ShadowSoundPool pool() throws Exception {
        // Bound to the private field name soundPool; renaming that field makes this throw
        // NoSuchFieldException.
        Field field = SoundPoolPlayer.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        return shadowOf((SoundPool) field.get(ApplicationWrapper.soundManager));
    }
}
