package app.mapgame.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.fendalin.mapgameus.R;

/**
 * Displays a confirmation dialog with the "content" argument as message. Recreates the activity when
 * the positive button is selected, finishes it when the negative button is selected.
 */
public class ConfirmDialogFragment extends DialogFragment {

    public String title;

    /**
     * The framework recreates fragments through the public no-argument constructor.
     */
    public ConfirmDialogFragment() {}

    /**
     * Creates an alert dialog with title, positive, negative button texts and feedback messages.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        title = getString(R.string.app_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Arguments with a "content" string must be set before showing. With no arguments set,
        // getArguments() returns null and this line throws.
        String content = getArguments().getString("content");
        builder.setMessage(content);
        builder.setTitle(title);
        builder.setIcon(R.drawable.dialog_icon);
        String yes = getString(R.string.yes);
        // Yes is wired to kind 1, which dismisses and recreates. No is wired to kind 0, which
        // cancels and finishes.
        DialogButtonListener dialogButtonListener = new DialogButtonListener(this, 1);
        builder.setPositiveButton(yes, dialogButtonListener);
        String no = getString(R.string.no);
        DialogButtonListener dialogButtonListener1 = new DialogButtonListener(this, 0);
        builder.setNegativeButton(no, dialogButtonListener1);
        Dialog dialog = builder.create();
        // The fade animation is applied only when the dialog has a window.
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.HPDialogFadeAnimation;
        }
        return dialog;
    }

    public ConfirmDialogFragment(int i) {}
}
