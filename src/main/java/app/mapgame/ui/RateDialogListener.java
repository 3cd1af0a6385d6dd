/*
 * Handles the three buttons of the rate dialog built by RateDialogFragment, where Rate now uses
 * kind 2, No thanks uses kind 0 and Later uses kind 1. Every choice finishes the activity.
 */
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
                // Setting DO_NOT_SHOW_AGAIN in the same APP_RATER.txt preferences stops
                // showRatePromptIfDue from counting launches, so that method no longer finds the
                // prompt due.
                owner.getContext().getSharedPreferences("APP_RATER.txt", 0).edit().putBoolean(
                        "DO_NOT_SHOW_AGAIN", true).apply();
                owner.getActivity().finish();
                break;
            case 1:
                // Later leaves the flag unset. Showing the prompt reset the launch count to 0, so
                // showRatePromptIfDue can prompt again on its sixth later call.
                owner.dismiss();
                owner.getActivity().finish();
                break;
            default:
                Intent
                i = new Intent("android.intent.action.VIEW", Uri.parse(
                        "market://details?id=" +
                                owner.getActivity().getPackageName()));
                owner.startActivity(i);
                owner.getContext().getSharedPreferences("APP_RATER.txt", 0).edit().putBoolean(
                        "DO_NOT_SHOW_AGAIN", true).apply();
                owner.dismiss();
                owner.getActivity().finish();
                break;
        }
    }
}
