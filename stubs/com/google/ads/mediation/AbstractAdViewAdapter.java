// Plain stand-in for the Google Mobile Ads SDK (stubs/): the ad service is not rebuilt here.
package com.google.ads.mediation;

/** The mediation adapter that an interstitial's events are reported for. */
public class AbstractAdViewAdapter {
}
