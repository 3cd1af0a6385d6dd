// Plain stand-in for the Google Mobile Ads SDK (stubs/): the ad service is not rebuilt.
package com.google.android.gms.ads.mediation;

/** The listener that a mediation adapter tells of its interstitial's events. */
public interface MediationInterstitialListener {
}
