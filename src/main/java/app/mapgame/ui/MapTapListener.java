/*
 * Judges a single confirmed tap on the map. It centers the hint image on the tap, renders the map
 * view into a bitmap to read that pixel's alpha, and treats a nearly opaque pixel as a correct
 * answer. A miss shows the wrong text, sound and pulse. A hit locks the images, shows the correct
 * feedback and posts two delayed steps, one that slides the frame away and one that then shows the
 * next round.
 */
package app.mapgame.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fendalin.mapgameus.MainActivity;
import com.fendalin.mapgameus.R;

import sound.SoundEffects;

/**
 * Listens for map tap motion event. Moves the hint image to the tap, checks whether the tap hit an
 * opaque pixel of the map, shows the result and moves on to the next round on a hit.
 */
public final class MapTapListener extends GestureDetector.SimpleOnGestureListener {
    public final MainActivity activity;
    public final String tag = MapTapListener.class.getSimpleName();

    public MapTapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        Log.d(tag, "onSingleTapConfirmed: " + event.toString());
        int pointX = (int)event.getX();
        int pointY = (int)event.getY();
        Handler handler = activity.handler;
        // Subtracting half the hint image's size centers it on the tap point. For a 40-pixel-wide
        // image tapped at x = 100, the left margin becomes 80.
        activity.layoutParams.leftMargin = pointX - (activity.hintImage.getWidth() / 2);
        activity.layoutParams.topMargin = pointY - (activity.hintImage.getHeight() / 2);
        activity.hintImage.setLayoutParams(activity.layoutParams);
        activity.hintImage.setVisibility(View.VISIBLE);
        int pixel = 0;
        // The bounds check leaves pixel at 0 for taps outside the map or on its top or left edge.
        // That value has alpha 0, so such taps always count as wrong.
        if (activity.mainImage.getWidth() > pointX && activity.mainImage.getHeight() > pointY && pointX > 0 && pointY > 0) {
            View view = activity.mainImage;
            Bitmap btmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(btmp);
            view.draw(canvas);
            pixel = btmp.getPixel(pointX, pointY);
        }
        int alphaBack = Color.alpha(Color.BLACK);
        int alphaPixel = Color.alpha(pixel);
        // Black has alpha 255, so a tap matches only when the pixel's alpha is 230 or more.
        // Example: alpha 240 gives a difference of 15 and counts as correct, while a fully
        // transparent pixel gives 255 and counts as wrong.
        if (Math.abs(alphaBack - alphaPixel) > 25) {
            System.out.println("JORDAN...NO Match");
            activity.answerText.setText(R.string.wrong);
            activity.soundPlayer.play(SoundEffects.soundPool, SoundEffects.wrongSound);
            activity.pulseAnimator.cancel();
            activity.pulseAnimator.start();
            activity.answerText.setTextColor(activity.getResources().getColor(R.color.darkRed));
        } else {
            System.out.println("JORDAN...Match");
            activity.touchImage.setEnabled(false);
            activity.mainImage.bringToFront();
            activity.touchImage.bringToFront();
            activity.buttonTable.bringToFront();
            activity.pulseAnimator.cancel();
            activity.answerText.setText(R.string.correct);
            activity.answerText.setTextColor(activity.getResources().getColor(R.color.darkGreen));
            activity.mainImage.setEnabled(false);
            activity.soundPlayer.play(SoundEffects.soundPool, SoundEffects.correctSound);
            activity.slideAnimator.setFloatValues(activity.animatedFrame.getWidth());
            activity.slideAnimator.setTarget(activity.animatedFrame);
            // Both steps go through the activity's handler: the slide starts after one second, and
            // the next round follows 200 milliseconds later.
            handler.postDelayed(new GestureDelayedTask(this, 0), 1000L);
            handler.postDelayed(new GestureDelayedTask(this, 1), 1200L);
        }
        return true;
    }
}
