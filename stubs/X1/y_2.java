// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package X1;

import android.os.Looper;

/** Thread checks. */
public final class y_2 {
    private y_2() {}

    /** Throws with the message unless called on the main thread. */
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
