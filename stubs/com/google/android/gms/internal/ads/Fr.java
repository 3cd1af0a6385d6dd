// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

/** Hears each stage of an ad load start (j), end (e) or fail (C). */
public interface Fr {
    void j(Cr stage, String name);

    void y(String name);

    void e(Cr stage, String name);

    void C(Cr stage, String name, Throwable throwable);
}
