// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** The remote mediation listener; it counts the ads opened (a) and closed (c). */
public class Sa {
    public int opened;
    public int closed;

    public void a() throws RemoteException {
        opened++;
    }

    public void c() throws RemoteException {
        closed++;
    }
}
