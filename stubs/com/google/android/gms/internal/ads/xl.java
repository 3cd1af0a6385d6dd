// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The initialization event log: events queue in b until d is set, then go straight to f. */
public final class xl {
    public boolean d;
    public final ArrayList b = new ArrayList();
    public final Sender f = new Sender();

    /** A new event with the fields every event carries. */
    public HashMap e() {
        HashMap event = new HashMap();
        event.put("type", "init");
        return event;
    }

    /** Logs an adapter's outcome. */
    public synchronized void a(String adapter, String action) {
        HashMap event = e();
        event.put("adapter", adapter);
        event.put("action", action);
        if (d) {
            f.b(event, false);
        } else {
            b.add(event);
        }
    }

    /** Where sent events go. */
    public static final class Sender {
        public final List<Map> sent = new ArrayList<>();

        public synchronized void b(Map event, boolean immediately) {
            sent.add(event);
        }
    }
}
