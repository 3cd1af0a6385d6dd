// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

/** The stages of an ad load. */
public enum Cr {
    SERVER_TRANSACTION,
    PRELOADED_LOADER,
    RENDERER
}
