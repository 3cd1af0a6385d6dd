package app.mapgame.ui;

import android.content.DialogInterface;

/**
 * Show listener for the rate dialog that does nothing.
 */
public final class EmptyShowListener implements DialogInterface.OnShowListener {

    /**
     * Does nothing. Setting it replaces any show listener the dialog had before.
     */
    @Override
    public final void onShow(DialogInterface dialog) {

    }
}
