package app.mapgame.ui;

import android.animation.Animator;
import android.util.Log;

import com.fendalin.mapgameus.MainMenuActivity;

/**
 * Listens for animation events in title animation loop. Repeats title animation on the main menu
 * screen up to 10 times unless it was cancelled.
 */
public final class RepeatingAnimatorListener implements Animator.AnimatorListener {
    public final MainMenuActivity activity;
    public int repeatCount;
    public boolean cancelled;

    public RepeatingAnimatorListener(MainMenuActivity activity) {
        this.activity = activity;
        repeatCount = 0;
        cancelled = false;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Every start clears the cancel flag, so a restarted loop can repeat again.
        cancelled = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Gives at most 10 restarts, which is 11 runs in all. The count is not reset at the limit,
        // so later starts play once until a cancel resets it.
        if (!cancelled && repeatCount < 10) {
            repeatCount++;
            activity.logoAnimator.start();
            Log.d("MainMenuActivity", "Repeat count: " + repeatCount);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // An end callback follows a cancel, and this flag keeps that end callback from restarting
        // the animation.
        cancelled = true;
        repeatCount = 0;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
