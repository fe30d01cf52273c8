/*
 * All state is static, and getInstance only hands out an empty singleton. initSounds keeps the
 * application context and builds a fresh pool. loadSounds then maps indexes 1 to 9 to the sample
 * ids the pool returns, and playSound looks an index up and plays it. Calls made before
 * initSounds, with sound off, or with an index that was never loaded do nothing.
 */
package com.mimelix.memory.animals.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.mimelix.memory.animals.R;
import com.mimelix.memory.animals.constants.MyConstant;

/**
 * Short effects played through one SoundPool. Index: 1 click, 2 card flip, 3 right answer,
 * 4 star, 5 level won, 6 rate dialog, 7 result buttons appear, 8 wrong answer, 9 level lost.
 */
public class SoundManager {
    private static SoundManager instance;
    private static SoundPool soundPool;
    /**
     * The application context, so the pool's loads never keep a screen alive.
     */
    private static Context context;
    // index -> sample id returned by SoundPool.load
    private static final SparseIntArray soundIds = new SparseIntArray();

    private SoundManager() {
    }

    public static synchronized SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    public static void initSounds(Context theContext) {
        context = theContext.getApplicationContext();
        // A new screen instance calls this again: drop the previous pool.
        if (soundPool != null) {
            soundPool.release();
        }
        soundIds.clear();
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(attributes)
                .build();
    }

    public static void loadSounds() {
        if (soundPool == null) {
            return;
        }
        int[] raws = {R.raw.click, R.raw.card_flip, R.raw.right_answer, R.raw.star_sound,
                R.raw.level_won, R.raw.rate_dialog, R.raw.buttons_appear, R.raw.wrong_answer,
                R.raw.level_lost};
        for (int i = 0; i < raws.length; i++) {
            // SoundPool.load works in the background, so a play right after it may stay silent
            // until loading completes; i + 1 makes the keys start at 1.
            soundIds.put(i + 1, soundPool.load(context, raws[i], 1));
        }
    }

    public static void playSound(int index, float rate) {
        if (!MyConstant.SOUND_SETTING || soundPool == null) {
            return;
        }
        int soundId = soundIds.get(index);
        // SparseIntArray.get gives 0 for a key never put, such as index 0 or 10, and such an index
        // is skipped.
        if (soundId == 0) {
            return;
        }
        // Full volume on both channels, priority 1 and no loop; rate scales the playback speed,
        // with 1f as normal.
        soundPool.play(soundId, 1f, 1f, 1, 0, rate);
    }
}
