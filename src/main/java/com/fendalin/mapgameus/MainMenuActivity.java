/*
 * Runs the main menu. On creation it opens a web URL passed in the "URL" extra if that URL passes
 * two checks. It binds the music toggle to a stored preference, loads a banner ad and starts the
 * logo animation. The animation starts again in onResume and is cancelled in onStop. The buttons
 * start one of three game activities or open a store page.
 */
package com.fendalin.mapgameus;

import ui.AdInitListener;
import app.mapgame.ui.RepeatingAnimatorListener;
import app.mapgame.ui.SettingsCheckedListener;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import settings.SettingsStore;

public class MainMenuActivity extends AppCompatActivity
{
    public static final int DEFAULT_MODE = 0;
    public ToggleButton musicToggle;
    public AdView adView;
    public SettingsStore settingsStore;
    public AnimatorSet logoAnimator;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        setContentView(R.layout.activity_main_menu);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        Log.d("MainMenuActivity", "Checking intent...");

        // Extras are null when the activity is started without any, and then no URL is handled.
        if (extras != null)
        {
            Log.d("MainMenuActivity", "Intent extras are not null...");
            String url;

            if (extras.containsKey("URL"))
            {
                Log.d("MainMenuActivity", "Intent extras contain the key: URL...");
                url = extras.getString("URL");
                Log.d("MainMenuActivity", "Intent extras URL is: " + url);

                if (url != null)
                {
                    // Both URLUtil and the WEB_URL pattern must accept the string. If either
                    // rejects it, nothing opens and the menu loads as usual.
                    if (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches())
                    {
                        // startActivity throws if no app can view the URL. The exception is caught
                        // here so the menu still finishes loading.
                        try
                        {
                            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent2);
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
            }

        }

        adView = (AdView) findViewById(R.id.adView);
        ImageView logoImage = (ImageView) findViewById(R.id.logoImage);

        musicToggle = (ToggleButton) findViewById(R.id.musicToggle);

        settingsStore = new SettingsStore(this);
        // Defaults to true when no value is stored under the background-music key.
        musicToggle.setChecked(settingsStore.preferences.getBoolean(settingsStore.activity.getString(R.string.pref_background_music), true));
        // The listener is attached after setChecked, so setting the initial state does not trigger
        // it.
        musicToggle.setOnCheckedChangeListener(new SettingsCheckedListener(this));

        MobileAds.initialize(this, new AdInitListener());

        AdRequest adRequest = (new AdRequest.Builder()).build();

        adView.loadAd(adRequest);

        logoAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.rotating_logo);

        logoAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        logoAnimator.setTarget(logoImage);
        logoAnimator.addListener(new RepeatingAnimatorListener(this));

        logoAnimator.start();
    }

    /**
     * Starts the activity that matches the clicked button. Any other id returns without starting
     * anything.
     */
    public void btnStartClicked(View v)
    {
        Intent intent;

        if (v.getId() == R.id.quiz_button)
            intent = new Intent(this, QuizActivity.class);
        else if (v.getId() == R.id.game_button)
            intent = new Intent(this, MainActivity.class);
        else if (v.getId() == R.id.capitals_quiz_button)
            intent = new Intent(this, CapitalsQuizActivity.class);
        else
            return;

        startActivity(intent);
    }


    /**
     * Opens the store developer page with a view intent. Failures such as no app to handle it are
     * caught and printed.
     */
    public void btnDownloadGameClicked(View v)
    {
        Intent browserIntent = null;
        String url = null;

        try
        {
            url = "https://play.google.com/store/apps/developer?id=Example+Studio";
            browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Starts the animation again after onStop has cancelled it.
        logoAnimator.start();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        logoAnimator.cancel();
    }
}
