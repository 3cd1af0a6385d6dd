/*
 * Builds a LoudnessCodecController for the given audio session id, passing Jw.INSTANCE and the
 * supplied callback to the platform factory.
 */
package app.topics;

import android.media.LoudnessCodecController;

import com.google.android.gms.internal.ads.FF;
import com.google.android.gms.internal.ads.Jw;

public abstract class LoudnessCodecFactory {
    public static LoudnessCodecController create(int audioSessionId, FF callback) {
        return LoudnessCodecController.create(audioSessionId, Jw.INSTANCE, callback);
    }
}
