// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

/** A flag: its name and default value. */
public final class J7 {
    public final String a;
    public final Object b;

    public J7(String name, Object defaultValue) {
        this.a = name;
        this.b = defaultValue;
    }
}
