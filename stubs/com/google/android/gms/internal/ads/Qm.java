// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

/** Stage timings: renderer start (d, under lock i), renderer duration (e, under lock j), loader time. */
public final class Qm {
    public final Object i = new Object();
    public final Object j = new Object();
    public long d;
    public long e;
    private long loaderTime;

    /** The renderer's start time. */
    public long c() {
        synchronized (i) {
            return d;
        }
    }

    public synchronized long d() {
        return loaderTime;
    }

    public synchronized void e(long time) {
        loaderTime = time;
    }
}
