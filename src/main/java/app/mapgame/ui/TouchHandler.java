package app.mapgame.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.fendalin.mapgameus.MainActivity;
import com.google.android.gms.internal.ads.f5;

import m.B0_2;
import m.E0_2;

/**
 * Kind 0 targets MainActivity, kind 1 targets an E0_2, and any other kind targets a z1.h.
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
                ((MainActivity) target).mapImage.onTouchEvent(event);
                ((MainActivity) target).gestureDetector.onTouchEvent(event);
                return true;
            case 1:
                B0_2 popupRunnable = ((E0_2) target).H;
                Handler handler = ((E0_2) target).L;
                int action = event.getAction();
                int x = (int)event.getX();
                int y = (int)event.getY();
                PopupWindow popup = ((E0_2) target).P;
                // A press inside the bounds of the showing popup schedules H after 250 ms. A
                // release removes it, so only a press held that long runs it.
                if (action == MotionEvent.ACTION_DOWN && popup != null && popup.isShowing() && x >= 0 &&
                        x < popup.getWidth() && y >= 0 && y < popup.getHeight()) {
                    handler.postDelayed(popupRunnable, 250L); // 250 ms
                } else {
                    if (action == MotionEvent.ACTION_UP) {
                        handler.removeCallbacks(popupRunnable);
                    }
                }
                break;
            default:
                f5 adTouchHandler = ((z1.h) target).y;
                if (adTouchHandler != null) {
                    adTouchHandler.b.a(event);
                }
        }
       // Kind 1 and the default return false, so the view still handles the event itself.
       return false;
    }
}
