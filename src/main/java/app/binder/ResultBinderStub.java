package app.binder;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The local end of a BinderHolder's binder: a SEND_RESULT call, holding the result code and then
 * the bundle, reaches the holder's handleResult.
 */
public final class ResultBinderStub extends Binder implements ResultBinder {
    public static final int SEND_RESULT = IBinder.FIRST_CALL_TRANSACTION;
    public final BinderHolder holder;

    public ResultBinderStub(BinderHolder holder) {
        this.holder = holder;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != SEND_RESULT) {
            return super.onTransact(code, data, reply, flags);
        }
        int resultCode = data.readInt();
        Bundle bundle = data.readBundle(getClass().getClassLoader());
        holder.handleResult(resultCode, bundle);
        return true;
    }
}
