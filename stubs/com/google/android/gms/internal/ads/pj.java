// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

/** An executor that runs what it is handed at once. */
public final class pj {
    public void h(Runnable runnable) {
        runnable.run();
    }
}
