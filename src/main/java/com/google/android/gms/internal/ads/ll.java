/*
 * Fr listener with two modes, fixed by the constructor used and stored in r. In mode 0 it holds a
 * map keyed by Cr and a G6: j, e and C each look up the event's Cr and pass field a, b or c of the
 * mapped kl to G6.b, and do nothing for an absent key. In mode 1 it holds a Qm and an Rm and
 * records timing on the Qm only while flag O7.h6 is on. In that mode j stamps the time for
 * RENDERER and reports qm.d() for PRELOADED_LOADER or SERVER_TRANSACTION, while e and C store
 * RENDERER durations.
 */
package com.google.android.gms.internal.ads;

import android.os.SystemClock;

import java.util.Map;

public final class ll implements Fr {
    public final int r;
    /**
     * Holds the map in mode 0 or the Qm in mode 1, and t holds the G6 or the Rm, so every cast
     * below depends on r.
     */
    public final Object s;
    public final Object t;

    public ll(G6 g6, Map map) {
        this.r = 0;
        this.s = map;
        this.t = g6;
    }

    public ll(Qm qm, Rm rm) {
        this.r = 1;
        this.s = qm;
        this.t = rm;
    }

    private final void a(String str) {
    }

    private final void b(String str) {
    }

    @Override
    public final void j(Cr cr, String str) {
        switch (this.r) {
            case 0:
                Map map = (Map) this.s;
                if (map.containsKey(cr)) {
                    ((G6) this.t).b(((kl) map.get(cr)).a);
                }
                return;
            default:
                J7 flag = O7.h6;
                if (((Boolean) A1.s_2.d.c.a(flag)).booleanValue()) {
                    if (Cr.RENDERER == cr) {
                        Qm qm = (Qm) this.s;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        synchronized (qm) {
                            // Writes the current time to qm.d while holding the locks on both qm
                            // and qm.i.
                            synchronized (qm.i) {
                                qm.d = elapsedRealtime;
                            }
                        }
                        return;
                    } else if (Cr.PRELOADED_LOADER == cr || Cr.SERVER_TRANSACTION == cr) {
                        Qm qm = (Qm) this.s;
                        qm.e(SystemClock.elapsedRealtime());
                        Rm rm = (Rm) this.t;
                        long d = qm.d();
                        P0.b_2 listener = (P0.b_2) rm;
                        ((pj) listener.s).h(new Q0_2(listener, d));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    /**
     * Does nothing in either mode, because the switch has no cases.
     */
    @Override
    public final void y(String str) {
        switch (this.r) {
        }
    }

    @Override
    public final void e(Cr cr, String str) {
        switch (this.r) {
            case 0:
                Map map = (Map) this.s;
                if (map.containsKey(cr)) {
                    ((G6) this.t).b(((kl) map.get(cr)).b);
                }
                return;
            default:
                J7 flag = O7.h6;
                if (!((Boolean) A1.s_2.d.c.a(flag)).booleanValue()) {
                    return;
                }
                if (Cr.RENDERER == cr) {
                    Qm qm = (Qm) this.s;
                    // When qm.c() returns zero, nothing is stored; otherwise, with qm.c() at 4000
                    // and the clock at 4300, qm.e becomes 300.
                    if (qm.c() != 0) {
                        long elapsedRealtime = SystemClock.elapsedRealtime() - qm.c();
                        synchronized (qm) {
                            synchronized (qm.j) {
                                qm.e = elapsedRealtime;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void C(Cr cr, String str, Throwable th) {
        switch (this.r) {
            case 0:
                Map map = (Map) this.s;
                if (map.containsKey(cr)) {
                    ((G6) this.t).b(((kl) map.get(cr)).c);
                }
                return;
            default:
                J7 flag = O7.h6;
                if (!((Boolean) A1.s_2.d.c.a(flag)).booleanValue()) {
                    return;
                }
                if (Cr.RENDERER == cr) {
                    Qm qm = (Qm) this.s;
                    if (qm.c() != 0) {
                        long elapsedRealtime = SystemClock.elapsedRealtime() - qm.c();
                        synchronized (qm) {
                            synchronized (qm.j) {
                                qm.e = elapsedRealtime;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
