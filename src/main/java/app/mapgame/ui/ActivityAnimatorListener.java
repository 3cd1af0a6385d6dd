/*
 * Restores one quiz screen's feedback views once an animation ends, so the next answer starts from
 * an unrotated, empty and neutrally colored state. The integer kind chosen at construction decides
 * which activity type the stored reference is cast to, and only onAnimationEnd does any work.
 */
package app.mapgame.ui;

import android.animation.Animator;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fendalin.mapgameus.CapitalsQuizActivity;
import com.fendalin.mapgameus.MainActivity;
import com.fendalin.mapgameus.QuizActivity;

/**
 * Listens for animation events in quiz screens. Resets text view rotation, text and color properties
 * onAnimationEnd().
 */
public final class ActivityAnimatorListener implements Animator.AnimatorListener {
    /**
     * For kinds 0 to 2 this is the activity.
     */
    public final AppCompatActivity target;
    /**
     * Selects the branch in onAnimationEnd: 0 casts target to CapitalsQuizActivity, 1 to
     * MainActivity and 2 to QuizActivity, and any other value makes the listener do nothing. The
     * activity passed in must match the kind, or the cast fails when the animation ends.
     */
    public final int kind;

    public ActivityAnimatorListener(AppCompatActivity activity, int i) {
        kind = i;
        target = activity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                ((CapitalsQuizActivity) target).resultText.setRotation(0.0F);
                ((CapitalsQuizActivity) target).feedbackFrame.setRotation(0.0F);
                ((CapitalsQuizActivity) target).resultText.setText("");
                ((CapitalsQuizActivity) target).questionText.setTextColor(((CapitalsQuizActivity) target).questionColor);
                break;
            case 1:
                ((MainActivity) target).answerText.setRotation(0.0F);
                ((MainActivity) target).answerText.setText("");
                ((MainActivity) target).hintImage.setVisibility(View.INVISIBLE);
                break;
            case 2:
                ((QuizActivity) target).statusTextView.setRotation(0.0F);
                ((QuizActivity) target).answerLayout.setRotation(0.0F);
                ((QuizActivity) target).statusTextView.setText("");
                ((QuizActivity) target).displayTextView.setTextColor(((QuizActivity) target).neutralColor);
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
