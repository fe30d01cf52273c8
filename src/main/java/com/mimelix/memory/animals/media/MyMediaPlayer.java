/*
 * Plays one raw sound at a time. playSound first stops and releases any previous player, even when
 * sound is off, and only then creates and starts a new one if MyConstant.SOUND_SETTING is on.
 * MediaPlayer.create returns null when the resource cannot be prepared, and then nothing plays.
 */
package com.mimelix.memory.animals.media;

import android.content.Context;
import android.media.MediaPlayer;

import com.mimelix.memory.animals.constants.MyConstant;

/**
 * Plays one longer sound at a time (names of cards and items, reward).
 */
public class MyMediaPlayer {
    private final Context context;
    private MediaPlayer mediaPlayer;

    public MyMediaPlayer(Context context) {
        this.context = context;
    }

    public void playSound(int rawId) {
        StopMp();
        if (!MyConstant.SOUND_SETTING) {
            return;
        }
        mediaPlayer = MediaPlayer.create(context, rawId);
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void StopMp() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
