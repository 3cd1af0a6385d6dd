/*
 * Runnable that acts on the Ml passed in, in one of two ways chosen by r. With r equal to 0 it
 * locks ml and, only if ml.c is false, passes a timeout report for the MobileAds class name to
 * ml.d, ml.l, ml.o and ml.e. With any other r it sends the events queued on ml.l once, then calls
 * ml.o.b() and sets ml.b to true.
 */
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Il implements Runnable {
    public final int r;
    public final Ml s;

    public Il(Ml ml, int i) {
        this.r = i;
        this.s = ml;
    }

    @Override
    public final void run() {
        switch (this.r) {
            case 0:
                {
                    Ml ml = this.s;
                    synchronized (ml) {
                        if (!ml.c) {
                            // The elapsed time is the milliseconds since the timestamp held in
                            // ml.d, narrowed to int; a start at 1000 and a run at 6000 give 5000.
                            ml.d("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - ml.d), "Timeout.", false);
                            ml.l.a("com.google.android.gms.ads.MobileAds", "timeout");
                            ml.o.g("com.google.android.gms.ads.MobileAds", "timeout");
                            ml.e.c(new Exception());
                        }
                    }
                    return;
                }
            default:
                {
                    Ml ml = this.s;
                    xl logger = ml.l;
                    synchronized (logger) {
                        J7 flag = O7.a2;
                        // once only: queue an "init_finished" event and send every queued event
                        if (((Boolean) A1.s_2.d.c.a(flag)).booleanValue() && !logger.d) {
                            HashMap map = logger.e();
                            map.put("action", "init_finished");
                            // The new event is appended to logger.b, so the loop sends it together
                            // with every entry queued earlier; the list is not emptied here.
                            ArrayList pending = logger.b;
                            pending.add(map);
                            int size = pending.size();
                            int i = 0;
                            while (i < size) {
                                Object entry = pending.get(i);
                                i++;
                                Map event = (Map) entry;
                                logger.f.b(event, false);
                            }
                            logger.d = true;
                        }
                    }
                    // These two steps run after the logger lock is released, and they run whether
                    // or not the flag allowed the events to be sent.
                    ml.o.b();
                    ml.b = true;
                    return;
                }
        }
    }
}
