package app.mapgame.ui;

import com.fendalin.mapgameus.QuizActivity;

/**
 * Deferred step for QuizActivity. Kind 0 starts slideAnimator, and any other kind shows the
 * next question.
 */
public final class QuizActivityDelayedTask implements Runnable {
    public final QuizActivity activity;
    public final int kind;

    public QuizActivityDelayedTask(QuizActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                activity.slideAnimator.start();
                break;
            default:
                activity.showNextQuestion();
                break;
        }
    }
}
