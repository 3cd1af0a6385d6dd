/*
 * Runs one deferred step for CapitalsQuizActivity when posted: mode 0 starts the activity's
 * progressAnimator, and any other mode shows the next question.
 */
package app.mapgame.ui;

import com.fendalin.mapgameus.CapitalsQuizActivity;

public final class CapitalsQuizDelayedTask implements Runnable {
    public final CapitalsQuizActivity activity;
    public final int mode;

    public CapitalsQuizDelayedTask(CapitalsQuizActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.progressAnimator.start();
                break;
            default:
                activity.showNextQuestion();
                break;
        }
    }
}
