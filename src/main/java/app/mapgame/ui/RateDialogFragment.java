package app.mapgame.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fendalin.mapgameus.R;

public class RateDialogFragment extends DialogFragment {

    public String content;
    public String title;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        title = requireContext().getResources().getString(R.string.rate);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        content = getArguments().getString("content");
        // Inflated with no parent, because the dialog supplies the container.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.rate_dialog_img, null);
        builder.setView(view);
        builder.setMessage(content);
        builder.setTitle(title);
        String rateButtonText = requireContext().getResources().getString(R.string.rate_now);
        // Rate now is wired to kind 2, No thanks to kind 0, and Later to kind 1.
        RateDialogListener rateDialogListener = new RateDialogListener(this, 2);
        builder.setPositiveButton(rateButtonText, rateDialogListener);
        String noThanks = requireContext().getResources().getString(R.string.no_thanks);
        RateDialogListener rateDialogListener1 = new RateDialogListener(this, 0);
        builder.setNeutralButton(noThanks, rateDialogListener1);
        String later = requireContext().getResources().getString(R.string.later);
        RateDialogListener rateDialogListener2 = new RateDialogListener(this, 1);
        builder.setNegativeButton(later, rateDialogListener2);
        Dialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.HPDialogFadeAnimation;
        }
        dialog.setOnShowListener(
                new EmptyShowListener());
        return dialog;
    }

    /**
     * Returns true only when it shows the prompt. The first call stores now as LAST_PROMPT and
     * sets LAUNCHES to 1. Each later call while not opted out adds one. The sixth call shows the
     * prompt, provided the clock has moved past LAST_PROMPT.
     */
    public final boolean showRatePromptIfDue(AppCompatActivity activity) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("APP_RATER.txt", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Get the due timestamp from shared preference
        long currentTime = System.currentTimeMillis();
        long dueMillis = sharedPreferences.getLong("LAST_PROMPT", 0L);

        // Set due timestamp if none exists
        if (dueMillis == 0L) {
            // On the first call dueMillis equals currentTime, so currentTime > dueMillis fails and
            // that call is never due.
            editor.putLong("LAST_PROMPT", currentTime);
            dueMillis = currentTime;
        }

        // Check whether it's due
        boolean isDue = false;
        // Once DO_NOT_SHOW_AGAIN is set, launches stop being counted and isDue stays false.
        boolean mShowOnceOnly = sharedPreferences.getBoolean("DO_NOT_SHOW_AGAIN", false);
        // Only count launches while the prompt hasn't been turned off
        if (!mShowOnceOnly) {
            // Get the launch count and increment it
            int launchCount = sharedPreferences.getInt("LAUNCHES", 0) + 1;

            // Set whether due
            isDue = launchCount > 5 && currentTime > dueMillis;

            // Increment launch count
            editor.putInt("LAUNCHES", launchCount);
        }

        // If it's due
        if (isDue) {
            // Reset the launch count and prompt timestamp
            editor.putInt("LAUNCHES", 0).putLong("LAST_PROMPT", System.currentTimeMillis())
                    .apply();

            // Show dialog
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager.beginTransaction().add(this, "tag").commitAllowingStateLoss();
            return true;
        }

        // No prompt displayed; commit preferences and return
        editor.apply();
        return false;
    }

}
