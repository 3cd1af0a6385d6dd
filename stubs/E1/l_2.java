// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package E1;

import android.util.Log;

/** The SDK's logger. */
public final class l_2 {
    private l_2() {}

    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void k(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
