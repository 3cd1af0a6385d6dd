// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package z1;

import com.google.android.gms.internal.ads.f5;

/** An ad view whose touches go to its touch handler y, when it has one. */
public class h {
    public f5 y;
}
