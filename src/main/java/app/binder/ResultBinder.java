package app.binder;

import android.os.IBinder;

/**
 * A binder that results are sent to.
 */
public interface ResultBinder {
    IBinder asBinder();
}
