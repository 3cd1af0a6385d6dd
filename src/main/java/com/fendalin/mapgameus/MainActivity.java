/*
 * Runs the map-guessing round game. onCreate builds the full-screen layout, loads the country
 * entries, shuffles their keys and calls showNextRound. showNextRound shows the prompt for the
 * country at currentIndex, loads that country's drawable beneath the cover image, then advances
 * the index. It ends the game once roundCount rounds or all keys are used. The reveal button
 * brings the map in front of the cover and queues two delayed tasks on the shared handler, which
 * onDestroy clears. The zoom buttons scale the map and cover images together.
 */
package com.fendalin.mapgameus;

import ui.AdInitListener;
import app.mapgame.ui.AdLoadCallback;
import app.mapgame.ui.ActivityAnimatorListener;
import app.mapgame.ui.ConfirmDialogFragment;
import app.mapgame.ui.GameClockTimer;
import app.mapgame.ui.MainActivityDelayedTask;
import app.mapgame.ui.MapTapListener;
import app.mapgame.ui.RateDialogFragment;
import app.mapgame.ui.TouchHandler;

import data.CountryData;
import data.CountryEntry;

import gamedata.SoundPlayer;

import sound.SoundEffects;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity
{
    public static final int DEFAULT_MODE = 0;
    /**
     * The current country's map. showNextRound reloads it each round, and btnRevealClicked raises
     * it above coverImage.
     */
    public ImageViewTouch mainImage;

    public SoundPlayer soundPlayer;

    /**
     * Shows the c_bg_8bit_std drawable above mainImage during a round. It gets the same zoom
     * targets as mainImage so the two images stay aligned.
     */
    public ImageViewTouch coverImage;

    /**
     * Receives touches through TouchHandler and is kept in front of both images whenever their
     * order changes.
     */
    public ImageViewTouch touchImage;
    public ImageView hintImage;

    public GestureDetector gestureDetector;

    public FrameLayout animatedFrame;
    public TextView answerText;
    public TextView progressText;
    public TextView titleText;
    public TextView subtitleText;
    public TableLayout buttonTable;
    public ProgressBar progressBar;
    public Button revealButton;
    public AdView adView;
    public InterstitialAd mInterstitialAd;
    public ObjectAnimator slideAnimator;
    public AnimatorSet pulseAnimator;
    public FrameLayout.LayoutParams layoutParams;
    /**
     * Loaded once in onCreate. Its entries map becomes countries.
     */
    public final CountryData countryData = new CountryData(0);
    /**
     * Maps each key to a CountryEntry. The key is also joined to "c" to build the name of that
     * country's drawable.
     */
    public HashMap countries;

    //All the country keys shuffled in random order
    public ArrayList shuffledKeys;

    //Index for the currently active key in shuffledKeys
    public int currentIndex = 0;

    //Number of rounds in the quiz

    public final int roundCount = 10;
    public int elapsedSeconds = 0;

    public int elapsedMinutes = 0;

    //For delayed processing
    public final Handler handler = new Handler();

    /**
     * Handles both zoom buttons and picks the case by view id. Each press moves the scale by 0.25
     * over 100 ms, and the same target goes to both images.
     */
    public void btnZoomClicked(View v)
    {
        Log.d("MainActivity", "btnZoomClicked");

        // Only mainImage's scale is read; coverImage always gets the same targets here, so this
        // value stands for both.
        float currentScaleFactor = mainImage.getScale();

        Log.d("MainActivity", "Current Scale Factor: " + currentScaleFactor + " min scale: " + mainImage.getMinScale() + " max scale: " + mainImage.getMaxScale());

        // zoom in
        switch (v.getId())
        {
            case R.id.zoomInButton:
                mainImage.zoomTo(currentScaleFactor + 0.25f, 100);
                coverImage.zoomTo(currentScaleFactor + 0.25f, 100);
                Log.d("MainActivity", "Zoom In");
                break;

            case R.id.zoomOutButton:
                //if zooming out would go below the minimum scale factor
                if ((currentScaleFactor - 0.25f) < mainImage.getMinScale())
                    //set the current scale factor to the scale factor before min
                    currentScaleFactor = mainImage.getMinScale() + 0.25f;

                // Worked case: with min 1.0 and current 1.1, 0.85 is below min, so current becomes
                // 1.25 and the target is 1.0. Zooming out stops at the minimum scale.
                mainImage.zoomTo(currentScaleFactor - 0.25f, 100);
                coverImage.zoomTo(currentScaleFactor - 0.25f, 100);
                Log.d("MainActivity", "Zoom Out");
                break;
        }
    }

    //This is where the flow of the game starts

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, so the title bar and full-screen
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        setContentView(R.layout.mainactivity_layout);

        mainImage = (ImageViewTouch) findViewById(R.id.target_image);
        coverImage = (ImageViewTouch) findViewById(R.id.cover_image);
        touchImage = (ImageViewTouch) findViewById(R.id.touch_image);

        hintImage = (ImageView) findViewById(R.id.hintImage);

        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        animatedFrame = (FrameLayout) findViewById(R.id.animatedFrame);
        answerText = (TextView) findViewById(R.id.answerText);
        titleText = (TextView) findViewById(R.id.titleText);
        progressText = (TextView) findViewById(R.id.progressText);
        subtitleText = (TextView) findViewById(R.id.subtitleText);

        buttonTable = (TableLayout) findViewById(R.id.button_header_view);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        revealButton = (Button) findViewById(R.id.revealbutton);

        adView = (AdView) findViewById(R.id.adView);

        //DIZAYN
        //We need to adjust the header size (height) according to the screen size (density)
        LinearLayout header = (LinearLayout) findViewById(R.id.header_view);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float density = displayMetrics.density;
        // Converts the screen height to dp. Example: 1920 px at density 3 gives 640 dp, which
        // takes the middle branch: 55 × 3 = 165 px.
        float dpHeight = displayMetrics.heightPixels / density;

        if (dpHeight <= 400)
            header.getLayoutParams().height = (int) (37 * displayMetrics.density);
        else if (dpHeight <= 720)
            header.getLayoutParams().height = (int) (55 * displayMetrics.density);
        else
            header.getLayoutParams().height = (int) (95 * displayMetrics.density);


        coverImage.setImageResource(R.drawable.c_bg_8bit_std);
        touchImage.setOnTouchListener(new TouchHandler(0, this));

        // The bar's maximum equals the number of rounds, and showNextRound sets progress to the
        // round number.
        progressBar.setMax(roundCount);
        currentIndex = 0;

        gestureDetector = new GestureDetector(this, new MapTapListener(this));

        (new GameClockTimer(this, 1)).start();

        // Makes the volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        soundPlayer = new SoundPlayer(this);

        new SoundEffects(this);

        String countriesFile = getString(R.string.countries_file);

        //Load all countries
        countryData.load(this, countriesFile);
        // countries refers to the map just filled by load, so the keys must be read after this
        // call.
        countries = countryData.entries;

        //Make a list of the keys
        shuffledKeys = new ArrayList(countries.keySet());

        pulseAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.country_name_pulse);
        // CycleInterpolator(1) plays one full sine cycle, so the pulse goes out and comes back
        // once per run.
        pulseAnimator.setInterpolator(new CycleInterpolator(1));
        pulseAnimator.setTarget(answerText);
        pulseAnimator.addListener(new ActivityAnimatorListener(this, 1));

        // Its float values are set at each use: 0 in showNextRound and the frame's width on
        // reveal.
        slideAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.country_name_animation);


        MobileAds.initialize(this, new AdInitListener());

        AdRequest adRequest = (new AdRequest.Builder()).build();

        adView.loadAd(adRequest);

        // Create the interstitial.
        AdRequest adRequest2 = (new AdRequest.Builder()).build();

        // The load is asynchronous and its result goes to AdLoadCallback. Every reader of
        // mInterstitialAd here checks it for null first.
        InterstitialAd.load(this, getString(R.string.interstitial_display_ad_unit_id), adRequest2, new AdLoadCallback(this, 1));

        //Shuffle the country array
        Collections.shuffle(shuffledKeys);

        //Show the first puzzle and COVER IT WITH THE ABOVE MAP CUTOUT
        showNextRound();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        // Drops the reveal tasks that may still be pending, so they don't run after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Disables the reveal button so each round can be revealed only once; showNextRound enables it
     * again. Raising mainImage lifts the map above the cover, and the touch layer and buttons are
     * raised after it so they stay on top.
     */
    public void btnRevealClicked(View v)
    {
        System.out.println("DEV...Reveal button clicked!");
        revealButton.setEnabled(false);

        mainImage.bringToFront();
        touchImage.bringToFront();
        buttonTable.bringToFront();

        // Stops the pulse, then clears the answer text and resets its color.
        pulseAnimator.cancel();
        answerText.setText("");
        answerText.setTextColor(getResources().getColor(R.color.text_gray_normal));
        // Sets the slide's end value to the frame's width. showNextRound sets it back to 0 for the
        // next round.
        slideAnimator.setFloatValues(animatedFrame.getWidth());
        slideAnimator.setTarget(animatedFrame);

        // Two tasks run in order, 1500 ms and 1700 ms after the click, 200 ms apart.
        handler.postDelayed(new MainActivityDelayedTask(this, 0), 1500);

        handler.postDelayed(new MainActivityDelayedTask(this, 1), 1700);
    }

    @Override
    public final void onBackPressed()
    {
        // Shows the interstitial only if one has loaded. super then handles back as usual either
        // way.
        if (mInterstitialAd != null)
        {
            mInterstitialAd.show(this);
        } else
        {
            Log.d("MainActivity", "The interstitial ad wasn't ready yet.");
        }

        super.onBackPressed();
    }

    /**
     * Ends the game when either limit is reached. With 7 keys the game stops after 7 rounds; with
     * 50 keys it stops after roundCount, 10.
     */
    public final void showNextRound()
    {
        //This is where we end the game
        if (currentIndex >= shuffledKeys.size() || currentIndex >= roundCount)
        {
            progressBar.setProgress(progressBar.getMax());
            titleText.setText("");

            // Clears Glide's loads from both images so no map stays on screen after the game.
            Glide.with(this).clear(coverImage);
            Glide.with(this).clear(mainImage);

            RateDialogFragment fragment = new RateDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("content", getString(R.string.gameRound_rateGameMessage));
            fragment.setArguments(bundle);

            // The interstitial and game-over dialog appear only when showRatePromptIfDue returns
            // false.
            if (!fragment.showRatePromptIfDue(this))
            {
                //All the rounds have been played - the game ends

                if (mInterstitialAd != null)
                {
                    mInterstitialAd.show(this);
                } else
                {
                    Log.d("MainActivity", "The interstitial ad wasn't ready yet.");
                }

                Fragment newFragment = new ConfirmDialogFragment(0);
                bundle = new Bundle();
                bundle.putString("content", getString(R.string.dialog_content_game_over));
                newFragment.setArguments(bundle);

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.add(newFragment, "tagNameForDialogFragment");
                // commitAllowingStateLoss avoids an exception if the activity's state has already
                // been saved; in that case the dialog may be lost.
                ft.commitAllowingStateLoss();
            }

            return;
        }

        // Turns back on the controls that the reveal turned off.
        revealButton.setEnabled(true);
        touchImage.setEnabled(true);
        hintImage.setVisibility(View.INVISIBLE);

        // Reads the key before currentIndex is incremented below, so the prompt and the map come
        // from the same key.
        String countryName = ((CountryEntry) countries.get(shuffledKeys.get(currentIndex))).name;
        titleText.setText(String.format(getString(R.string.countryNamePrompt), countryName.toUpperCase()));
        // Shows a 1-based count: a currentIndex of 0 displays "1 / 10".
        progressText.setText(new StringBuilder((currentIndex + 1) + " / " + roundCount));
        progressBar.setProgress(currentIndex + 1);

        //Clear the previous country name
        answerText.setText("");

        //Make sure the main image is able to accept touch events
        mainImage.setEnabled(true);

        //Bring this to the front since the main image goes to the front when clicked
        coverImage.bringToFront();
        // Each bringToFront puts its view on top, so after this sequence the button table is
        // topmost and coverImage covers mainImage.
        touchImage.bringToFront();
        buttonTable.bringToFront();

        // Resolves the drawable named "c" plus the key. getIdentifier returns 0 when no drawable
        // has that name.
        Glide.with(this).load(getResources().getIdentifier("c" + shuffledKeys.get(currentIndex), "drawable", getPackageName())).into(mainImage);
        Glide.with(this).load(R.drawable.c_bg_8bit_std).into(coverImage);

        mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_WIDTH);
        // Both images use FIT_WIDTH, so they start at the same scale and the zoom steps match.
        coverImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_WIDTH);

        // Incremented after use, so the end check compares the count of rounds already shown.
        currentIndex++;

        // Resets the slide to 0 and plays it to open each round.
        slideAnimator.setFloatValues(0);
        slideAnimator.setTarget(animatedFrame);
        slideAnimator.start();
    }
}
