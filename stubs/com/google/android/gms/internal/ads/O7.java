// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

/** The flags that Il and ll read. */
public final class O7 {
    public static final J7 a2 = new J7("gads:init_finished_event:enabled", Boolean.TRUE);
    public static final J7 h6 = new J7("gads:stage_timing:enabled", Boolean.TRUE);

    private O7() {}
}
