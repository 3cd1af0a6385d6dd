/*
 * Drives an elapsed-time display for one of three quiz screens. The countdown only supplies a tick
 * roughly every second. The minutes and seconds shown come from counters stored on the activity,
 * which each tick prints and then advances. When the ten-minute countdown ends it restarts, and
 * because the counters are never reset here, the display keeps counting past 10:00.
 */
package app.mapgame.ui;

import android.os.CountDownTimer;
import android.text.format.DateUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.fendalin.mapgameus.CapitalsQuizActivity;
import com.fendalin.mapgameus.MainActivity;
import com.fendalin.mapgameus.QuizActivity;

/**
 * A 10-min countdown that displays the minutes and seconds passed and restarts itself when it
 * expires.
 */
public final class GameClockTimer extends CountDownTimer {
    public final AppCompatActivity activity;
    public final int kind;

    public GameClockTimer(AppCompatActivity activity, int i) {
        // Ten minutes of countdown with one-second ticks. The remaining time passed to onTick is
        // never read.
        super(10 * DateUtils.MINUTE_IN_MILLIS, DateUtils.SECOND_IN_MILLIS);
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (kind) {
            case 0:
                ((CapitalsQuizActivity) activity).scoreText.setText(String.format("%02d:%02d", ((CapitalsQuizActivity) activity).elapsedMinutes, ((CapitalsQuizActivity) activity).elapsedSeconds));
                // The value is shown before it is incremented, so the display lags the counter by
                // one tick. Example: with 3 minutes and 59 seconds stored, the tick shows 03:59,
                // the pre-increment makes seconds 60, and the reset turns the stored state into 4
                // minutes and 0 seconds for the next tick.
                if (++((CapitalsQuizActivity) activity).elapsedSeconds == 60) {
                    ((CapitalsQuizActivity) activity).elapsedSeconds = 0;
                    ((CapitalsQuizActivity) activity).elapsedMinutes += 1;
                }
                break;
            case 1:
                ((MainActivity) activity).subtitleText.setText(String.format("%02d:%02d", ((MainActivity) activity).elapsedMinutes, ((MainActivity) activity).elapsedSeconds));
                if (++((MainActivity) activity).elapsedSeconds == 60) {
                    ((MainActivity) activity).elapsedSeconds = 0;
                    ((MainActivity) activity).elapsedMinutes += 1;
                }
                break;
            default:
                ((QuizActivity) activity).entryName.setText(String.format("%02d:%02d", ((QuizActivity) activity).elapsedMinutes, ((QuizActivity) activity).elapsedSeconds));
                if (++((QuizActivity) activity).elapsedSeconds == 60) {
                    ((QuizActivity) activity).elapsedSeconds = 0;
                    ((QuizActivity) activity).elapsedMinutes += 1;
                }
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                start();
                break;
            case 1:
                start();
                break;
            default:
                start();
                break;
        }
    }
}
