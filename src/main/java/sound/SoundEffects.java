/*
 * Builds one SoundPool for game sounds, playing at most two streams at once, and loads the correct
 * and wrong sounds into it. The pool and both sound ids live in static fields, so every new
 * instance replaces what an earlier one loaded, and callers read them from there.
 */
package sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.fendalin.mapgameus.R;

/**
 * Loads the correct and wrong answer sounds into a shared SoundPool.
 */
public final class SoundEffects {
    public static SoundPool soundPool;
    public static int correctSound;
    public static int wrongSound;

    public SoundEffects(Context context) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attributes).build();
        correctSound = soundPool.load(context, R.raw.correct, 1);
        wrongSound = soundPool.load(context, R.raw.wrong, 1);
    }
}
