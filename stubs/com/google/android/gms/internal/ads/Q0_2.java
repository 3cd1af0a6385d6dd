// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

/** Hands a loader stage's time to its listener. */
public final class Q0_2 implements Runnable {
    public final P0.b_2 listener;
    public final long time;

    public Q0_2(P0.b_2 listener, long time) {
        this.listener = listener;
        this.time = time;
    }

    @Override
    public void run() {
        listener.received.add(time);
    }
}
