/*
 * Runs a deferred step directly on a MainActivity: kind 0 starts its slideAnimator, and any other
 * kind shows the next round. These are the same two steps GestureDelayedTask reaches through a
 * MapTapListener.
 */
package app.mapgame.ui;

import com.fendalin.mapgameus.MainActivity;

public final class MainActivityDelayedTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainActivityDelayedTask(MainActivity activity, int i) {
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
                activity.showNextRound();
                break;
        }
    }
}
