// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/** The mediation interstitial listener that reports to the remote listener s (an Sa). */
public final class dr implements MediationInterstitialListener {
    public final Object s;

    public dr(Sa remote) {
        this.s = remote;
    }
}
