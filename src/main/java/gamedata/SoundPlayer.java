package gamedata;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays a loaded sound once at the current music volume.
 */
public final class SoundPlayer {
    public final AudioManager audioManager;

    public SoundPlayer(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final void play(SoundPool soundPool, int soundId) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volume = max > 0 ? (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / max : 1f;
        soundPool.play(soundId, volume, volume, 1, 0, 1f);
    }
}
