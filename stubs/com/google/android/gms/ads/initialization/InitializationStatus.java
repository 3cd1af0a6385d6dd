// Plain stand-in for the Google Mobile Ads SDK (stubs/): the ad service is not rebuilt here.
package com.google.android.gms.ads.initialization;

/** The outcome of MobileAds.initialize; the stand-in has no mediation adapters to report. */
public final class InitializationStatus {
}
