/*
 * Runs a deferred step for the MainActivity held by a MapTapListener: kind 0 starts its
 * slideAnimator, and any other kind shows the next round.
 */
package app.mapgame.ui;

public final class GestureDelayedTask implements Runnable {
    public final MapTapListener owner;
    public final int kind;

    public GestureDelayedTask(MapTapListener owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                owner.activity.slideAnimator.start();
                break;
            default:
                owner.activity.showNextRound();
                break;
        }
    }
}
