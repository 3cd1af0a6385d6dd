// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/** An ad's touch handler: b collects the touch signals. */
public final class f5 {
    public final Signals b = new Signals();

    public static final class Signals {
        public final List<MotionEvent> events = new ArrayList<>();

        public synchronized void a(MotionEvent event) {
            events.add(MotionEvent.obtain(event));
        }
    }
}
