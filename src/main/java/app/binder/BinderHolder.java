/*
 * Parcels itself by writing a strong binder built from a ResultBinderStub wrapped around this
 * object. The binder is created on the first write, under the object's lock, and the same one is
 * reused for every later parcel.
 */
package app.binder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderHolder implements Parcelable {

    public static final Creator<BinderHolder> CREATOR = new BinderHolderCreator();
    public ResultBinder binder;

    public void handleResult(int resultCode, Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new ResultBinderStub(this);
            }
            parcel.writeStrongBinder(this.binder.asBinder());
        }
    }
}
