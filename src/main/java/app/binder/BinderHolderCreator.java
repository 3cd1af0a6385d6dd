package app.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a BinderHolder back from a parcel: the new holder writes and reaches the same binder.
 */
public final class BinderHolderCreator implements Parcelable.Creator<BinderHolder> {
    @Override
    public BinderHolder createFromParcel(Parcel parcel) {
        final IBinder binder = parcel.readStrongBinder();
        BinderHolder holder = new BinderHolder();
        holder.binder = () -> binder;
        return holder;
    }

    @Override
    public BinderHolder[] newArray(int size) {
        return new BinderHolder[size];
    }
}
