/*
 * Receives the result of an interstitial ad load for one of three quiz screens and stores it on
 * that screen. On success the ad is written to the activity's field and given a new
 * AdEventCallback with the same kind and with this callback as its owner, which is how that
 * callback later finds the activity again. On failure the field is set to null.
 */
package app.mapgame.ui;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.fendalin.mapgameus.CapitalsQuizActivity;
import com.fendalin.mapgameus.MainActivity;
import com.fendalin.mapgameus.QuizActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** {@link InterstitialAdLoadCallback} subclass that stores loaded interstitial ads and logs load events.*/
public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AppCompatActivity owner;
    /**
     * Selects the activity type: 0 for CapitalsQuizActivity, 1 for MainActivity and any other
     * value for QuizActivity, so an unexpected kind is treated as QuizActivity rather than
     * ignored.
     */
    public final int kind;

    public AdLoadCallback(AppCompatActivity activity, int i) {
        kind = i;
        owner = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (kind) {
            case 0:
                {
                    ((CapitalsQuizActivity) owner).interstitialAd = ad;
                    Log.i("CapitalsQuizActivity", "onAdLoaded");
                    ((CapitalsQuizActivity) owner).interstitialAd.setFullScreenContentCallback(new AdEventCallback(this, 0));
                    break;
                }
            case 1:
                {
                    ((MainActivity) owner).mInterstitialAd = ad;
                    Log.i("MainActivity", "onAdLoaded");
                    ((MainActivity) owner).mInterstitialAd.setFullScreenContentCallback(new AdEventCallback(this, 1));
                    break;
                }
            default:
                {
                    ((QuizActivity) owner).mInterstitialAd = ad;
                    Log.i("QuizActivity", "onAdLoaded");
                    ((QuizActivity) owner).mInterstitialAd.setFullScreenContentCallback(new AdEventCallback(this, 2));
                    break;
                }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0:
                Log.d("CapitalsQuizActivity", "The ad failed to load...");
                Log.d("CapitalsQuizActivity", error.toString());
                ((CapitalsQuizActivity) owner).interstitialAd = null;
                break;
            case 1:
                Log.d("MainActivity", "The ad failed to load...");
                Log.d("MainActivity", error.toString());
                ((MainActivity) owner).mInterstitialAd = null;
                break;
            default:
                Log.d("QuizActivity", "The ad failed to load...");
                Log.d("QuizActivity", error.toString());
                ((QuizActivity) owner).mInterstitialAd = null;
                break;
        }
    }
}
