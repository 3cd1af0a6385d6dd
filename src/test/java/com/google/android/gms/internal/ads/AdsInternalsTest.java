/*
 * Runs Il and ll, and a few app classes, against small collaborators that only record what they
 * are given: Ml with its xl event log, G6, Qm and the loader listener's received list. Flags live
 * in the shared store A1.s_2.d.c, where flag() puts a value that overrides a J7's default. The
 * @After method clears the store, so every test starts with O7.a2 and O7.h6 at their default TRUE.
 * The last two tests cover the app's ad callback, its touch handler and its loudness controller
 * factory.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Il and ll, the ads SDK's initializer and stage listeners, run against the stand-in's collaborators. */
@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    /**
     * The store belongs to a static instance, so a flag left set would carry over into later
     * tests.
     */
    @After
    public void flagsAtTheirDefaults() {
        A1.s_2.d.c.clear();
    }

    static void flag(J7 flag, boolean on) {
        A1.s_2.d.c.put(flag, on);
    }

    @Test
    public void timeoutFailsAnUnfinishedInitializerOnly() {
        Ml ml = new Ml(new xl());
        // Ml takes its start time at construction, so this sleep makes time pass before Il
        // measures the latency; the pattern below accepts any whole number of ms.
        SystemClock.sleep(30);
        new Il(ml, 0).run();
        // An unfinished Ml run with 0 gets a NOT_READY status, a timeout event in the queue l.b
        // (l.d is still false), a timeout outcome and a failed future.
        assertTrue(ml.statuses.get("com.google.android.gms.ads.MobileAds").matches("NOT_READY [0-9]+ ms Timeout."));
        assertEquals("timeout", ((Map) ml.l.b.get(0)).get("action"));
        assertEquals(List.of("com.google.android.gms.ads.MobileAds: timeout"), ml.o.outcomes);
        assertNotNull(ml.e.failure);

        Ml done = new Ml(new xl());
        // With c already true the same run changes nothing.
        done.c = true;
        new Il(done, 0).run();
        assertTrue(done.statuses.isEmpty() && done.l.b.isEmpty() && done.o.outcomes.isEmpty());
        assertNull(done.e.failure);
    }

    @Test
    public void finishSendsQueuedEventsOnceWithInitFinishedWhileTheFlagIsOn() {
        Ml ml = new Ml(new xl());
        ml.l.a("adapter", "timeout");
        // Two runs send the queued timeout event and then init_finished, two events in all, so the
        // second run adds nothing. Both also set l.d, after which xl.a sends new events straight
        // away.
        new Il(ml, 1).run();
        new Il(ml, 1).run();
        assertEquals(2, ml.l.f.sent.size());
        assertEquals("init_finished", ml.l.f.sent.get(1).get("action"));
        assertTrue(ml.l.d && ml.b && ml.o.finished);

        // With the flag off nothing is sent and l.d stays false, yet b and finished are still set.
        flag(O7.a2, false);
        Ml off = new Ml(new xl());
        new Il(off, 1).run();
        assertTrue(off.l.f.sent.isEmpty());
        assertFalse(off.l.d);
        assertTrue(off.b && off.o.finished);
    }

    @Test
    public void stageEventsGoToTheSinkOnlyForStagesWithAnEntry() {
        G6 sink = new G6();
        // The map gives only RENDERER names: j, e and C send kl's a, b and c, while
        // SERVER_TRANSACTION has no entry and sends nothing.
        ll listener = new ll(sink, Map.of(Cr.RENDERER, new kl("render_start", "render_end", "render_failed")));
        listener.j(Cr.RENDERER, "r");
        listener.e(Cr.RENDERER, "r");
        listener.C(Cr.RENDERER, "r", new Exception());
        listener.j(Cr.SERVER_TRANSACTION, "s");
        assertEquals(List.of("render_start", "render_end", "render_failed"), sink.events);
    }

    @Test
    public void stageTimesAreKeptAndHandedOnWhileTheFlagIsOn() {
        Qm timings = new Qm();
        P0.b_2 loaderListener = new P0.b_2(new pj());
        ll listener = new ll(timings, loaderListener);
        listener.j(Cr.RENDERER, "r");
        // The RENDERER start stores a positive start time in d, which c() reads under lock i.
        long start = timings.c();
        assertTrue(start > 0);
        SystemClock.sleep(20);
        listener.e(Cr.RENDERER, "r");
        // After a 20 ms sleep the RENDERER end leaves a duration of at least 20 in e.
        assertTrue(timings.e >= 20);
        listener.j(Cr.PRELOADED_LOADER, "p");
        // The PRELOADED_LOADER stage hands Qm's loader time to the listener through its pj, which
        // runs the task at once, so the time is there when this line checks.
        assertEquals(List.of(timings.d()), loaderListener.received);

        // With the flag off neither stage records a time or reaches the listener.
        flag(O7.h6, false);
        Qm untouched = new Qm();
        P0.b_2 unheard = new P0.b_2(new pj());
        new ll(untouched, unheard).j(Cr.RENDERER, "r");
        new ll(untouched, unheard).j(Cr.SERVER_TRANSACTION, "s");
        assertEquals(0, untouched.c());
        assertTrue(unheard.received.isEmpty());
    }

    @Test
    public void mediationEventsReachTheRemoteListenerAndAdTouchesItsHandler() {
        Sa remote = new Sa();
        // The callback passes a shown event on as Sa.a and a dismissed event as Sa.c, one count
        // each.
        app.mapgame.ui.AdEventCallback callback = new app.mapgame.ui.AdEventCallback(new com.google.ads.mediation.AbstractAdViewAdapter(), new dr(remote));
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
        assertEquals(1, remote.opened);
        assertEquals(1, remote.closed);

        z1.h adView = new z1.h();
        adView.y = new f5();
        // Arguments: down time 0, event time 0, ACTION_DOWN, x 5, y 6, meta state 0.
        android.view.MotionEvent touch = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 6, 0);
        // The handler returns false, so it does not consume the touch, and f5's signals get a copy
        // with x 5.
        assertFalse(new app.mapgame.ui.TouchHandler(2, adView).onTouch(null, touch));
        assertEquals(5f, adView.y.b.events.get(0).getX(), 0f);
    }

    @Test
    public void loudnessControllerIsMadeForTheSessionWithTheStandInListener() {
        // The factory builds a controller for audio session 1 with FF as listener; close releases
        // it.
        android.media.LoudnessCodecController controller = app.topics.LoudnessCodecFactory.create(1, new FF());
        assertNotNull(controller);
        controller.close();
    }
}
