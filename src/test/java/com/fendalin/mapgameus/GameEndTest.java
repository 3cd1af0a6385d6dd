/*
 * Plays MainActivity through all ten rounds and checks what the end of the game brings. That is
 * either the play-again ConfirmDialogFragment, held by the platform fragment manager, or the rate
 * dialog, held by the support fragment manager. Which one appears depends on the counters in the
 * rater preferences, which the tests seed before a game and read after it. Each game is a fresh
 * Robolectric activity, and the main looper is advanced by hand between steps.
 */
package com.fendalin.mapgameus;

import static com.fendalin.mapgameus.MapGameTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.mapgame.ui.ConfirmDialogFragment;

/** A game's end: the play-again dialog, or the rate prompt from the sixth ending on. */
@RunWith(RobolectricTestRunner.class)
public class GameEndTest {
    /**
     * In each round the progress text must read round / 10 before the reveal. The 1800 ms idle
     * covers the wait before the next round, so after round 10 the game has ended.
     */
    static MainActivity playToTheEnd(MainActivity game) {
        for (int round = 1; round <= 10; round++) {
            assertEquals(round + " / 10", game.progressText.getText().toString());
            game.revealButton.performClick();
            idle(1800);
        }
        return game;
    }

    static SharedPreferences rater(MainActivity game) {
        // Opens the same preferences file the rate logic keeps its counters in. Mode 0 is
        // MODE_PRIVATE.
        return game.getSharedPreferences("APP_RATER.txt", 0);
    }

    @Test
    public void gameEndAsksToPlayAgainYesStartsANewGameNoFinishes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity game = playToTheEnd(controller.setup().get());
        // The title is cleared once the last round is over.
        assertEquals("", game.titleText.getText().toString());
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) game.getFragmentManager().findFragmentByTag("tagNameForDialogFragment");
        AlertDialog dialog = (AlertDialog) confirm.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Game over. Play again?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // One ended game counts one launch, taking LAUNCHES from 0 to 1.
        assertEquals(1, rater(game).getInt("LAUNCHES", 0));

        // Yes has to start a new game: after the posted work runs, progress is back at round 1.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        idle(100);
        MainActivity newGame = controller.get();
        assertEquals("1 / 10", newGame.progressText.getText().toString());

        // No is checked on a separate new game, and it has to finish that activity.
        newGame = playToTheEnd(Robolectric.buildActivity(MainActivity.class).setup().get());
        confirm = (ConfirmDialogFragment) newGame.getFragmentManager().findFragmentByTag("tagNameForDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(newGame.isFinishing());
    }

    /** Ends a game on which the rate prompt is due and returns its dialog. */
    static AlertDialog ratePrompt(MainActivity[] holder) {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five earlier launches make this ending the sixth. The other two values are seeded so
        // that nothing else holds the prompt back; apply updates the in-memory values at once,
        // before the game is played.
        rater(game).edit().putInt("LAUNCHES", 5).putLong("LAST_PROMPT", 1).putBoolean("DO_NOT_SHOW_AGAIN", false).apply();
        playToTheEnd(game);
        holder[0] = game;
        // When the rate prompt appears, the play-again dialog is not shown as well.
        assertNull(game.getFragmentManager().findFragmentByTag("tagNameForDialogFragment"));
        DialogFragment rate = (DialogFragment) game.getSupportFragmentManager().findFragmentByTag("tag");
        assertNotNull(rate);
        // Showing the prompt resets the launch count to 0, so counting starts over.
        assertEquals(0, rater(game).getInt("LAUNCHES", -1));
        return (AlertDialog) rate.getDialog();
    }

    @Test
    public void sixthEndingShowsTheRatePromptAndRateNowOpensTheStore() {
        MainActivity[] game = new MainActivity[1];
        AlertDialog dialog = ratePrompt(game);
        assertTrue(dialog.isShowing());
        // The dialog's title view comes from AppCompat's alert layout, so it is looked up by that
        // library's id.
        assertEquals("Rate this game", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // Rate now must start the store page for this app, set DO_NOT_SHOW_AGAIN and finish the
        // game.
        Intent store = shadowOf(game[0]).getNextStartedActivity();
        assertEquals("market://details?id=com.fendalin.mapgameus", store.getDataString());
        assertTrue(rater(game[0]).getBoolean("DO_NOT_SHOW_AGAIN", false));
        assertTrue(game[0].isFinishing());
    }

    @Test
    public void noThanksStopsThePromptLaterOnlyDismisses() {
        MainActivity[] game = new MainActivity[1];
        // The neutral button sets DO_NOT_SHOW_AGAIN and finishes.
        ratePrompt(game).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(100);
        assertTrue(rater(game[0]).getBoolean("DO_NOT_SHOW_AGAIN", false));
        assertTrue(game[0].isFinishing());

        // A second ending with the prompt replaces the activity in holder. The negative button
        // leaves the flag false, starts nothing and still finishes.
        ratePrompt(game).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(rater(game[0]).getBoolean("DO_NOT_SHOW_AGAIN", false));
        assertNull(shadowOf(game[0]).getNextStartedActivity());
        assertTrue(game[0].isFinishing());
    }
}
