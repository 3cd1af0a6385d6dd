// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** An event sink that records every event it is sent. */
public final class G6 {
    public final List<Object> events = new ArrayList<>();

    public synchronized void b(Object event) {
        events.add(event);
    }
}
