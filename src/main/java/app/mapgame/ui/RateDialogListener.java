package app.mapgame.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class RateDialogListener implements DialogInterface.OnClickListener {

    public final RateDialogFragment owner;
    public final int kind;

    public RateDialogListener(RateDialogFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Kind 0 sets DO_NOT_SHOW_AGAIN, which makes showRatePromptIfDue stop counting
                // launches and never prompt again.
                owner.i().getSharedPreferences("APP_RATER.txt", 0).edit().putBoolean(
                        "DO_NOT_SHOW_AGAIN", true).apply();
                owner.g().finish();
                break;
            case 1:
                // Kind 1 only dismisses. The launch count was already reset when the prompt was
                // shown.
                owner.D(false, false);
                owner.g().finish();
                break;
            default:
                Intent
                i = new Intent("android.intent.action.VIEW", Uri.parse(
                        "market://details?id=" +
                                owner.g().getPackageName()));
                androidx.fragment.app.n_2 host = owner.J;
                // Opening the store page needs an attached fragment. If it is detached, this
                // throws before the flag is stored.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + owner + " not attached to Activity");
                }
                host.s.startActivity(i, null);
                owner.i().getSharedPreferences("APP_RATER.txt", 0).edit().putBoolean(
                        "DO_NOT_SHOW_AGAIN", true).apply();
                owner.D(false, false);
                owner.g().finish();
                break;
        }
    }
}
