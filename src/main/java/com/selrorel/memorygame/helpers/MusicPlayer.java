/*
 * Keeps one MediaPlayer in a lazily made singleton and replaces it on every call, so only the
 * latest sound plays.
 */
package com.selrorel.memorygame.helpers;

import android.content.Context;
import android.media.MediaPlayer;

import com.selrorel.memorygame.ApplicationWrapper;

/**
 * Plays a raw resource with MediaPlayer, one at a time.
 */
public class MusicPlayer {

    private static MusicPlayer instance;
    private MediaPlayer mediaPlayer;

    /**
     * Synchronized so that two first calls cannot make two instances.
     */
    public static synchronized MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    /**
     * Plays nothing while the sound is switched off. A sound still playing is stopped first.
     */
    public void playSound(Context context, int rawRes) {
        // Turning sound off does not stop a sound that is already playing.
        if (!ApplicationWrapper.soundEnabled) {
            return;
        }
        if (mediaPlayer != null) {
            // Releases the previous player, ending its sound, before the next one is made.
            mediaPlayer.release();
        }
        // create returns null when the resource can't be played
        mediaPlayer = MediaPlayer.create(context.getApplicationContext(), rawRes);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
