package app.mapgame.ui;

import android.content.DialogInterface;

/**
 * Listens for button clicks in the confirmation dialog. Dismisses the dialog and recreates the
 * activity on the positive button, cancels the dialog and finishes the activity on the negative one.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ConfirmDialogFragment dialog;

    public DialogButtonListener(ConfirmDialogFragment dialog, int i) {
        kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                // Kind 0 is the negative button: it cancels the dialog and finishes the host
                // activity.
                dialogInterface.cancel();
                dialog.getActivity().finish();
                break;
            default:
                // Any other kind is the positive button: it dismisses the dialog, then recreates
                // the activity.
                dialog.dismiss();
                dialog.getActivity().recreate();
                break;
        }
    }
}
