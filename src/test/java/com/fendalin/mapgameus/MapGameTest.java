package com.fendalin.mapgameus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sound.SoundEffects;

/** The map game: a tap judged on the state's shape, the rounds, the zoom. */
@RunWith(RobolectricTestRunner.class)
public class MapGameTest {
    /** Other tests' games leave Glide's pooled bitmaps reused: each map starts from a new Glide. */
    @Before
    public void newGlide() {
        Glide.tearDown();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for Glide to hand the current state's image to the map. */
    static void awaitMap(MainActivity game) throws InterruptedException {
        for (int i = 0; i < 500 && game.mainImage.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(game.mainImage.getDrawable());
        idle(100);
    }

    /** Taps the touch layer at a point of the map view, as a finger would. */
    static void tap(MainActivity game, int x, int y) {
        idle(400); // out of the last tap's double-tap window
        long now = SystemClock.uptimeMillis();
        game.touchImage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        game.touchImage.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The tap is confirmed after the double-tap timeout.
        idle(320);
    }

    /** As the map view draws it: a point inside the state's shape, and one in the same row clear of it. */
    static int[] drawnShape(MainActivity game) {
        Bitmap drawn = Bitmap.createBitmap(game.mainImage.getWidth(), game.mainImage.getHeight(), Bitmap.Config.ARGB_8888);
        game.mainImage.draw(new Canvas(drawn));
        for (int y = 1; y + 4 < drawn.getHeight(); y++) {
            for (int x = 1; x + 4 < drawn.getWidth(); x++) {
                if (Color.alpha(drawn.getPixel(x, y)) == 255 && Color.alpha(drawn.getPixel(x + 4, y + 4)) == 255) {
                    for (int off = drawn.getWidth() - 2; off > 0; off--) {
                        if (Math.abs(off - x) > 20 && Color.alpha(drawn.getPixel(off, y + 2)) == 0) return new int[] {x + 2, y + 2, off};
                    }
                }
            }
        }
        throw new AssertionError("the state's shape is not drawn");
    }

    @Test
    public void tapOnTheStateIsCorrectAndBringsTheNextRoundTapOffItIsWrong() throws Exception {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitMap(game);
        Object key = game.shuffledKeys.get(0);
        String name = ((data.CountryEntry) game.countries.get(key)).name;
        assertEquals("Find " + name.toUpperCase(), game.titleText.getText().toString());
        assertEquals("1 / 10", game.progressText.getText().toString());
        int[] shape = drawnShape(game);

        tap(game, shape[2], shape[1]);
        // The pulse that follows a wrong answer clears its text when it ends; the colour stays.
        assertEquals(game.getResources().getColor(R.color.darkRed), game.answerText.getCurrentTextColor());
        assertTrue(game.touchImage.isEnabled());
        assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.wrong));

        tap(game, shape[0], shape[1]);
        assertEquals("Correct!", game.answerText.getText().toString());
        assertFalse(game.touchImage.isEnabled());
        assertEquals(game.getResources().getColor(R.color.darkGreen), game.answerText.getCurrentTextColor());
        assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.correct));
        idle(1300);
        assertEquals("2 / 10", game.progressText.getText().toString());
        assertEquals(2, game.progressBar.getProgress());
    }

    @Test
    public void zoomOutStopsAtTheMinimumScale() throws Exception {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitMap(game);
        float start = game.mainImage.getScale();
        game.findViewById(R.id.zoomInButton).performClick();
        idle(300);
        assertEquals(start + 0.25f, game.mainImage.getScale(), 0.01f);
        for (int i = 0; i < 8; i++) {
            game.findViewById(R.id.zoomOutButton).performClick();
            idle(300);
        }
        assertEquals(game.mainImage.getMinScale(), game.mainImage.getScale(), 0.01f);
        assertEquals(game.mainImage.getScale(), game.coverImage.getScale(), 0.01f);
    }
}
