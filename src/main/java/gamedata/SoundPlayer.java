package gamedata;

import android.content.Context;
import android.media.SoundPool;

/**
 * Plays a sound loaded into a SoundPool once, at full volume on the pool's stream.
 */
public final class SoundPlayer {
    /**
     * The activity that plays the sounds; the pool itself holds all that playing needs.
     */
    public SoundPlayer(Context context) {
    }

    public final void play(SoundPool soundPool, int soundId) {
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}
