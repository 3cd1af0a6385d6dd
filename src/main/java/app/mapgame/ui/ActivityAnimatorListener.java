package app.mapgame.ui;

import android.animation.Animator;
import android.graphics.RectF;
import android.view.KeyEvent;

import com.fendalin.mapgameus.CapitalsQuizActivity;
import com.fendalin.mapgameus.MainActivity;
import com.fendalin.mapgameus.QuizActivity;

/**
 * Listens for animation events in quiz screens. Resets text view rotation, text and color properties
 * onAnimationEnd(), or moves the target view back when it is offset.
 */
public final class ActivityAnimatorListener implements Animator.AnimatorListener {
    /**
     * For kinds 0 to 2 this is the activity. For any other kind it is a t3.j_2. KeyEvent.Callback
     * is the shared type that lets one field hold both.
     */
    public final KeyEvent.Callback target;
    public final int kind;

    public ActivityAnimatorListener(KeyEvent.Callback activity, int i) {
        kind = i;
        target = activity;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            // Undoes the rotation and clears the feedback text so the next answer starts from a
            // neutral state.
            case 0:
                ((CapitalsQuizActivity) target).resultText.setRotation(0.0F);
                ((CapitalsQuizActivity) target).feedbackFrame.setRotation(0.0F);
                ((CapitalsQuizActivity) target).resultText.setText("");
                ((CapitalsQuizActivity) target).questionText.setTextColor(((CapitalsQuizActivity) target).questionColor);
                break;
            case 1:
                ((MainActivity) target).answerText.setRotation(0.0F);
                ((MainActivity) target).answerText.setText("");
                ((MainActivity) target).hintImage.setVisibility(4);
                break;
            case 2:
                ((QuizActivity) target).statusText.setRotation(0.0F);
                ((QuizActivity) target).feedbackFrame.setRotation(0.0F);
                ((QuizActivity) target).statusText.setText("");
                ((QuizActivity) target).resultText.setTextColor(((QuizActivity) target).neutralColor);
                break;
            default:
                {
                    t3.j_2 zoomTarget = (t3.j_2) target;
                    RectF bounds = zoomTarget.b(zoomTarget.s);
                    float left = bounds.left;
                    // f is called only when the bounds are offset from the origin. A view already
                    // at (0, 0) is left as it is.
                    if (left != 0.0F || bounds.top != 0.0F)
                        zoomTarget.f(left, bounds.top);
                    break;
                }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
