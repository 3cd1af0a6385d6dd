package app.mapgame.ui;

import android.view.MotionEvent;
import android.view.View;

import com.fendalin.mapgameus.MainActivity;
import com.google.android.gms.internal.ads.f5;

/**
 * Kind 0 targets MainActivity, and any other kind targets a z1.h.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public TouchHandler(int i, Object o) {
        kind = i;
        target = o;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                ((MainActivity) target).coverImage.onTouchEvent(event);
                ((MainActivity) target).mainImage.onTouchEvent(event);
                ((MainActivity) target).gestureDetector.onTouchEvent(event);
                return true;
            default:
                f5 adTouchHandler = ((z1.h) target).y;
                if (adTouchHandler != null) {
                    adTouchHandler.b.a(event);
                }
        }
       // The default returns false, so the view still handles the event itself.
       return false;
    }
}
