// Plain stand-in for the Google Mobile Ads SDK's internals (stubs/): the ad service is not rebuilt.
package G1;

/** The mediation interstitial listener. */
public interface j_2 {
}
