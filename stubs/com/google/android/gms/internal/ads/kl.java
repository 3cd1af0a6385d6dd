// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

/** The events a stage sends when it starts (a), ends (b) or fails (c). */
public final class kl {
    public final String a;
    public final String b;
    public final String c;

    public kl(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
