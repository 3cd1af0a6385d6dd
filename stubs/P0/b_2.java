// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package P0;

import com.google.android.gms.internal.ads.Rm;
import com.google.android.gms.internal.ads.pj;

import java.util.ArrayList;
import java.util.List;

/** Hears loader stage times on its executor s (a pj). */
public final class b_2 implements Rm {
    public final Object s;
    public final List<Long> received = new ArrayList<>();

    public b_2(pj executor) {
        this.s = executor;
    }
}
