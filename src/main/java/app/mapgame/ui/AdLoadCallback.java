package app.mapgame.ui;

import android.util.Log;

import com.fendalin.mapgameus.CapitalsQuizActivity;
import com.fendalin.mapgameus.MainActivity;
import com.fendalin.mapgameus.QuizActivity;
import com.google.android.gms.internal.ads.ha;

/** {@link F1.b_2} subclass that stores loaded interstitial ads and logs load events.*/
public final class AdLoadCallback extends F1.b_2 {
    /**
     * The activity type must match kind: 0 is CapitalsQuizActivity, 1 is MainActivity, anything
     * else is QuizActivity. A mismatch fails the cast with ClassCastException.
     */
    public final g.h owner;
    public final int kind;

    public AdLoadCallback(g.h activity, int i) {
        kind = i;
        owner = activity;
    }

    @Override
    public final void c(Object obj) {
        switch (kind) {
            case 0:
                {
                    // The ad must be stored before the next lines, because the callback is
                    // registered through the field itself.
                    ha ad = (ha) ((F1.a_2) obj);
                    ((CapitalsQuizActivity) owner).interstitialAd = ad;
                    Log.i("CapitalsQuizActivity", "onAdLoaded");
                    ((CapitalsQuizActivity) owner).interstitialAd.b(new AdEventCallback(this, 0));
                    break;
                }
            case 1:
                {
                    ha ad = (ha) ((F1.a_2) obj);
                    ((MainActivity) owner).interstitialAd = ad;
                    Log.i("MainActivity", "onAdLoaded");
                    ((MainActivity) owner).interstitialAd.b(new AdEventCallback(this, 1));
                    break;
                }
            // Every kind other than 0 and 1 lands here and is passed on as kind 2.
            default:
                {
                    ha ad = (ha) ((F1.a_2) obj);
                    ((QuizActivity) owner).interstitialAd = ad;
                    Log.i("QuizActivity", "onAdLoaded");
                    ((QuizActivity) owner).interstitialAd.b(new AdEventCallback(this, 2));
                    break;
                }
        }
    }

    @Override
    public final void b(t1.i_2 error) {
        switch (kind) {
            case 0:
                Log.d("CapitalsQuizActivity", "The ad failed to load...");
                Log.d("CapitalsQuizActivity", error.toString());
                ((CapitalsQuizActivity) owner).interstitialAd = null;
                break;
            case 1:
                Log.d("MainActivity", "The ad failed to load...");
                Log.d("MainActivity", error.toString());
                ((MainActivity) owner).interstitialAd = null;
                break;
            default:
                Log.d("QuizActivity", "The ad failed to load...");
                Log.d("QuizActivity", error.toString());
                ((QuizActivity) owner).interstitialAd = null;
                break;
        }
    }
}
