/*
 * Reacts to an interstitial ad being shown or dismissed. For kinds 0 to 2 the owner is the
 * AdLoadCallback that attached this callback after a load, and the activity is reached through
 * that callback's owner. On dismissal the activity's ad field is cleared, and both events are
 * logged under the activity's tag. The second constructor fixes kind 3, which falls to the default
 * branches and forwards each event through the stored owner instead of logging it under an
 * activity tag.
 */
package app.mapgame.ui;

import com.google.android.gms.common.internal.Preconditions;

import android.os.RemoteException;
import android.util.Log;

import com.fendalin.mapgameus.CapitalsQuizActivity;
import com.fendalin.mapgameus.MainActivity;
import com.fendalin.mapgameus.QuizActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.internal.ads.Sa;
import com.google.android.gms.internal.ads.dr;

/** {@link FullScreenContentCallback} subclass that logs interstitial ad events or forwards them to a mediation listener. */
public final class AdEventCallback extends FullScreenContentCallback {
    /**
     * Holds an AdLoadCallback for kinds 0 to 2 and the mediation listener for kind 3, and each
     * branch casts it to the type its kind expects.
     */
    public final Object owner;
    public final int kind;

    public AdEventCallback(InterstitialAdLoadCallback activity, int i) {
        kind = i;
        owner = activity;
    }

    public AdEventCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        kind = 3;
        owner = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                ((CapitalsQuizActivity) ((AdLoadCallback) owner).owner).interstitialAd = null;
                Log.d("CapitalsQuizActivity", "The ad was dismissed.");
                break;
            case 1:
                ((MainActivity) ((AdLoadCallback) owner).owner).mInterstitialAd = null;
                Log.d("MainActivity", "The ad was dismissed.");
                break;
            case 2:
                ((QuizActivity) ((AdLoadCallback) owner).owner).mInterstitialAd = null;
                Log.d("QuizActivity", "The ad was dismissed.");
                break;
            default:
                {
                    dr dr = (dr) owner;
                    // Throws unless this runs on the main thread, before anything is forwarded. A
                    // RemoteException from the forwarded call is logged and swallowed, so the
                    // dismissal is not reported any further.
                    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                    E1.l_2.d("Adapter called onAdClosed.");
                    try {
                        ((Sa) dr.s).c();
                    } catch (RemoteException e) {
                        E1.l_2.k("#007 Could not call remote method.", e);
                    }
                    break;
                }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                Log.d("CapitalsQuizActivity", "The ad was shown.");
                break;
            case 1:
                Log.d("MainActivity", "The ad was shown.");
                break;
            case 2:
                Log.d("QuizActivity", "The ad was shown.");
                break;
            default:
                {
                    dr dr = (dr) owner;
                    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                    E1.l_2.d("Adapter called onAdOpened.");
                    // As in onAdDismissedFullScreenContent(), a remote failure is logged and swallowed.
                    try {
                        ((Sa) dr.s).a();
                    } catch (RemoteException e) {
                        E1.l_2.k("#007 Could not call remote method.", e);
                    }
                    break;
                }
        }
    }
}
