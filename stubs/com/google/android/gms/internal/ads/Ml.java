// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The SDK initializer's state: done (c), finished (b), start time (d), its event log and future. */
public final class Ml {
    public boolean b;
    public boolean c;
    public final long d = SystemClock.elapsedRealtime();
    public final xl l;
    public final Status o = new Status();
    public final Future e = new Future();
    /** Adapter name to its recorded status. */
    public final Map<String, String> statuses = new HashMap<>();

    public Ml(xl l) {
        this.l = l;
    }

    /** Records an adapter's status with the latency it took. */
    public synchronized void d(String adapter, int latencyMillis, String description, boolean ready) {
        statuses.put(adapter, (ready ? "READY " : "NOT_READY ") + latencyMillis + " ms " + description);
    }

    /** The initialization status listeners: each adapter's outcome, then finished. */
    public static final class Status {
        public final List<String> outcomes = new ArrayList<>();
        public boolean finished;

        public synchronized void g(String adapter, String outcome) {
            outcomes.add(adapter + ": " + outcome);
        }

        public synchronized void b() {
            finished = true;
        }
    }

    /** The initialization future; c fails it. */
    public static final class Future {
        public Throwable failure;

        public synchronized void c(Throwable throwable) {
            failure = throwable;
        }
    }
}
