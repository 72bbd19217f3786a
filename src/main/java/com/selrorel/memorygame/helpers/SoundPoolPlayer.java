/*
 * Wraps one SoundPool per application context. Sounds are loaded into it once and played later by
 * id, and the app's sound switch is checked on each play.
 */
package com.selrorel.memorygame.helpers;

import android.content.Context;
import android.media.SoundPool;

import com.selrorel.memorygame.ApplicationWrapper;

/**
 * The app's short sounds, loaded once into one SoundPool and played by the id loadSound returned.
 */
public class SoundPoolPlayer {

    private static SoundPoolPlayer instance;
    private final Context context;
    private final SoundPool soundPool;

    private SoundPoolPlayer(Context context) {
        this.context = context;
        // At most four sounds play at once.
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
    }

    /**
     * One player for the application whose context is given.
     */
    public static synchronized SoundPoolPlayer getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context replaces the player, and the ids loaded earlier belong
        // to the old pool.
        if (instance == null || instance.context != appContext) {
            instance = new SoundPoolPlayer(appContext);
        }
        return instance;
    }

    public int loadSound(int rawRes) {
        // Loading runs in the background; the returned id can be played only once the load has
        // finished.
        return soundPool.load(context, rawRes, 1);
    }

    /**
     * Plays nothing while the sound is switched off.
     */
    public void playSound(int soundId) {
        if (ApplicationWrapper.soundEnabled) {
            // Full volume on both sides, priority 1, no loop, normal speed.
            soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }
}
