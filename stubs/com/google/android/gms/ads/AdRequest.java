// Plain stand-in for the Google Mobile Ads SDK (stubs/): the ad service is not rebuilt here.
package com.google.android.gms.ads;

/** An ad request with no targeting. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
