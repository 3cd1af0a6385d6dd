/*
 * Runs a ten-question multiple-choice quiz in which each question shows an image and four name
 * buttons, and one of the buttons holds the right entry's name. onCreate loads the entries,
 * shuffles their keys into questionList and calls showNextQuestion. showNextQuestion fills the
 * screen for the key at currentIndex and then advances currentIndex, so while the player answers
 * it points one past the question on screen. onAnswerSelected checks the pressed button: a right
 * answer disables the choices and posts two delayed tasks on uiHandler, and a wrong one shakes the
 * answer area and disables only that button. When no questions remain, showNextQuestion shows
 * either a rate prompt or an interstitial ad followed by an exit dialog.
 */
package com.fendalin.mapgameus;

import app.mapgame.ui.ActivityAnimatorListener;
import app.mapgame.ui.AdLoadCallback;
import app.mapgame.ui.ConfirmDialogFragment;
import app.mapgame.ui.GameClockTimer;
import app.mapgame.ui.QuizActivityDelayedTask;
import app.mapgame.ui.RateDialogFragment;

import data.CountryData;
import data.CountryEntry;

import gamedata.SoundPlayer;

import sound.SoundEffects;

import ui.AdInitListener;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class QuizActivity extends AppCompatActivity
{

    public ImageView imageView;
    public ImageView mascotImageView;
    public ViewGroup mainLayout;
    public FrameLayout answerLayout;
    public TextView statusTextView;
    public TextView displayTextView;
    public TextView questionCounterTextView;
    public TextView entryName;

    /**
     * Index of the first question; onCreate resets currentIndex to this value.
     */
    public static final int startIndex = 0;
    public final CountryData questionStore = new CountryData(0);
    /**
     * Entries by key, taken from questionStore after load; questionList holds the same keys in
     * shuffled order, so a list index picks a key and this map gives its entry.
     */
    public HashMap<String, CountryEntry> answerMap;
    public ArrayList<String> questionList;
    /**
     * Once showNextQuestion has run, this holds one more than the index of the question on screen,
     * which is why onAnswerSelected reads currentIndex - 1.
     */
    public int currentIndex = startIndex;
    /**
     * Caps the quiz length and sets the progress bar maximum; with fewer entries than this, the
     * list size ends the quiz first.
     */
    public final int totalQuestions = 10;
    public int elapsedSeconds = 0;

    public int elapsedMinutes = 0;
    /**
     * Created on the thread that builds the activity, so posted tasks run on that thread;
     * onDestroy drops every task still queued.
     */
    public final Handler uiHandler = new Handler();

    public Button option1;
    public Button option2;
    public Button option3;
    public Button option4;

    public ProgressBar progressBar;
    public AdView mAdView;
    /**
     * Read only after a null check in this class; while it is null, the back key and the end of
     * the quiz only log a message.
     */
    public InterstitialAd mInterstitialAd;

    public int correctAnswerColor;
    public int incorrectAnswerColor;
    public int neutralColor;

    public AnimatorSet animatorSet;
    public ObjectAnimator slideAnimator;

    /**
     * Text colours captured from option1 before any highlight; setChoicesEnabled(true) uses them
     * to undo the yellow text of a correct answer.
     */
    public ColorStateList originalBtnTextColors;

    public SoundPlayer soundPlayer;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before setContentView, which is why these window
        // calls come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        setContentView(R.layout.quiz_main_layout);

        correctAnswerColor = getResources().getColor(R.color.correctAnswerColor);
        incorrectAnswerColor = getResources().getColor(R.color.wrongAnswerColor);
        neutralColor = getResources().getColor(R.color.neutralColor);

        imageView = findViewById(R.id.large_image);
        mascotImageView = findViewById(R.id.mascot_image);
        mainLayout = findViewById(R.id.animation_parent);
        answerLayout = findViewById(R.id.result_container);

        statusTextView = findViewById(R.id.text_question_status);
        displayTextView = findViewById(R.id.display_text);
        questionCounterTextView = findViewById(R.id.question_counter);
        entryName = findViewById(R.id.title_text);

        option1 = findViewById(R.id.option_1);
        option2 = findViewById(R.id.option_2);
        option3 = findViewById(R.id.option_3);
        option4 = findViewById(R.id.option_4);
        originalBtnTextColors = option1.getTextColors();

        progressBar = findViewById(R.id.question_progressbar);
        mAdView = findViewById(R.id.adView);

        progressBar.setMax(totalQuestions);

        currentIndex = startIndex;

        Glide.with(QuizActivity.this)
                .load(R.drawable.ic_rabbit)
                .into(mascotImageView);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

         soundPlayer = new SoundPlayer(this);

        new SoundEffects(this);

        new GameClockTimer(this, 2).start();

        // This local String shadows the entryName TextView field; it holds the resource text
        // passed to load, and the field is left unchanged.
        String entryName=getString(R.string.entry_name_string);
        questionStore.load(this, entryName);
        answerMap = questionStore.entries;
        questionList = new ArrayList<String>(answerMap.keySet());

        // Shake animation for wrong answers; onAnswerSelected replaces this target with
        // answerLayout before each start, and CycleInterpolator(1) makes the motion swing out and
        // back once.
        animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.shake_animation);
        animatorSet.setInterpolator(new CycleInterpolator(1));
        animatorSet.setTarget(statusTextView);
        animatorSet.addListener(new ActivityAnimatorListener(this, 2));

        // Shared by both answer paths: showNextQuestion sets its end value to 0 and starts it,
        // while a right answer only sets its end value to the layout width and sets its target.
        slideAnimator = (ObjectAnimator)AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.slide_animation);

        MobileAds.initialize(this, new AdInitListener());
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        mAdView.loadAd(bannerAdRequest);

        AdRequest interstitialAdRequest = new AdRequest.Builder().build();

        String INTERSTITIAL_AD_ID = getString(R.string.interstitialAdId);
        InterstitialAd.load(QuizActivity.this, INTERSTITIAL_AD_ID, interstitialAdRequest, new AdLoadCallback(this, 2));

        // Shuffling before the first showNextQuestion makes the question order random, and so also
        // which questions fall within the first ten.
        Collections.shuffle(questionList);

        currentIndex = 0;

        showNextQuestion();

    }

    /**
     * Called with the pressed option button. It compares the button text, ignoring case, with the
     * name of the entry at currentIndex - 1, because showNextQuestion has already advanced the
     * index. For example, after the first question is shown currentIndex is 1, so the answer comes
     * from questionList.get(0).
     */
    public void onAnswerSelected(View view) {

        Button selectedOption = (Button) view;
        String btnTxt = selectedOption.getText().toString();
        String answer = answerMap.get(questionList.get(currentIndex - 1)).name;

        if (btnTxt.compareToIgnoreCase(answer) == 0) {
            // Disabling all four buttons blocks further taps while the delayed tasks are pending;
            // the background and yellow text set next remain, because setChoicesEnabled(false)
            // does not reset colours.
            setChoicesEnabled(false);
            selectedOption.setBackgroundResource(R.color.correctAnswerColor);
            selectedOption.setTextColor(getResources().getColor(R.color.yellow));
            statusTextView.setText(R.string.game_correct_message);
            statusTextView.setTextColor(correctAnswerColor);
            displayTextView.setText(R.string.quiz_description_text);
            displayTextView.setTextColor(correctAnswerColor);

            soundPlayer.play(SoundEffects.soundPool, SoundEffects.correctSound);

            slideAnimator.setFloatValues(mainLayout.getWidth());
            slideAnimator.setTarget(mainLayout);

            // Both tasks go through uiHandler, at 1000 ms and 1200 ms from now, so onDestroy can
            // cancel them if the activity is destroyed first.
            Runnable r1 = new QuizActivityDelayedTask(this, 0);
            uiHandler.postDelayed(r1, 1000);

            Runnable r2 = new QuizActivityDelayedTask(this, 1);
            uiHandler.postDelayed(r2, 1200);

        } else {
            soundPlayer.play(SoundEffects.soundPool, SoundEffects.wrongSound);

            // The shake target switches from statusTextView, set in onCreate, to the whole answer
            // area.
            animatorSet.setTarget(answerLayout);
            animatorSet.start();
            displayTextView.setTextColor(incorrectAnswerColor);
            statusTextView.setText(R.string.game_try_again_msg);
            statusTextView.setTextColor(incorrectAnswerColor);

            // Only the wrong button is disabled, so the player can keep guessing among the
            // remaining buttons until finding the right one.
            selectedOption.setEnabled(false);
        }

    }

    /**
     * Shows the interstitial if one has been loaded, then lets the default back handling run in
     * either case.
     */
    @Override
    public final void onBackPressed() {

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("QuizActivity", "The interstitial ad wasn't ready yet.");
        }

        super.onBackPressed();
    }


    /**
     * Either ends the quiz or shows the question at currentIndex. The quiz ends when the index
     * reaches the list size or totalQuestions, whichever is smaller: with 25 entries it ends after
     * 10 questions, and with 6 entries after 6. Showing a question needs at least four entries in
     * questionList, because three other indices supply the wrong answers.
     */
    public final void showNextQuestion()
    {
        if ((currentIndex >= questionList.size()) || currentIndex >= totalQuestions) {

            // With six entries the bar stood at 6 of 10 after the last question; this call fills
            // it to the maximum.
            progressBar.setProgress(progressBar.getMax());

            displayTextView.setText("");

            // Clears both images that Glide loaded, so the finished screen shows neither.
            RequestManager glideRequests = Glide.with(QuizActivity.this);
            ImageView imgView = mascotImageView;
            glideRequests.clear(imgView);

            RequestManager glideRequests2 = Glide.with(QuizActivity.this);
            ImageView imgView2 = imageView;
            glideRequests2.clear(imgView2);

            RateDialogFragment rDialog = new RateDialogFragment();
            Bundle args = new Bundle();
            args.putString("content", getString(R.string.RateDialogFragmentContent));
            rDialog.setArguments(args);

            // When the rate prompt is shown, the method returns here, so neither the ad nor the
            // exit dialog appears in that case.
            if (rDialog.showRatePromptIfDue(QuizActivity.this))
                return;

            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            } else {
                Log.d("QuizActivity", "The interstitial ad wasn't ready yet.");
            }

            try {
                // Pauses the calling thread, here the UI thread, for 500 ms between the ad call
                // and the exit dialog.
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }

            ConfirmDialogFragment exitDialog = new ConfirmDialogFragment(0);
            Bundle args2 = new Bundle();
            args2.putString("content", getString(R.string.exit_dialog_message));
            exitDialog.setArguments(args2);
            FragmentManager fragmentManager = getFragmentManager();

            FragmentTransaction ft = fragmentManager.beginTransaction();
            String tag = "tagNameForDialogFragment";
            ft.add(exitDialog, tag);
            // commitAllowingStateLoss lets the dialog be added even after the activity state has
            // been saved, where commit would throw.
            ft.commitAllowingStateLoss();

        } else {
            setChoicesEnabled(true);
            displayTextView.setText("");

            // For the first question currentIndex is 0, which gives "1 / 10" and progress 1; the
            // tenth question gives "10 / 10" and a full bar.
            String progressText = (currentIndex + 1) + " / " + totalQuestions;
            questionCounterTextView.setText(new StringBuilder(progressText));
            progressBar.setProgress(currentIndex + 1);

            statusTextView.setText("");
            imageView.setEnabled(true);

            Resources r = getResources();
            String packageName = getPackageName();

            String answerKey = questionList.get(currentIndex);
            // Each entry's image is a drawable named "c" followed by its key and is looked up by
            // name at run time; getIdentifier returns 0 when no drawable has that name.
            String resourceName = "c" + answerKey;
            String resourceId = "drawable";
            int res_Id = r.getIdentifier(resourceName, resourceId, packageName);
            //loading drawable resource Id with Glide
            Glide.with(QuizActivity.this).load(res_Id).into(imageView);
            imageView.bringToFront();

            // Collects every index except the current one as candidates for wrong answers.
            ArrayList<Integer> others = new ArrayList<Integer>();

            for (int i = 0; i < questionList.size(); i++) {
                if (i != currentIndex) {
                    others.add(i);
                }
            }

            // the correct answer plus three random other entries, in random order
            Collections.shuffle(others);
            ArrayList<Integer> currentQuestions = new ArrayList<Integer>();

            currentQuestions.add(currentIndex);

            // Takes the first three shuffled candidates; others.get throws
            // IndexOutOfBoundsException when questionList has fewer than four entries.
            for (int i = 0; i < 3; i++) {
                currentQuestions.add(others.get(i));
            }

            // The second shuffle puts the right answer on a random one of the four buttons.
            Collections.shuffle(currentQuestions);


            // The button texts are entry names, so onAnswerSelected recognises the right button by
            // its name alone.
            String ACorrectAnswer = answerMap.get(questionList.get(currentQuestions.get(0))).name;
            String BCorrectAnswer = answerMap.get(questionList.get(currentQuestions.get(1))).name;
            String CCorrectAnswer = answerMap.get(questionList.get(currentQuestions.get(2))).name;
            String DCorrectAnswer = answerMap.get(questionList.get(currentQuestions.get(3))).name;

            option1.setText(ACorrectAnswer);
            option2.setText(BCorrectAnswer);
            option3.setText(CCorrectAnswer);
            option4.setText(DCorrectAnswer);

            // Advancing the index here is what keeps currentIndex one past the shown question
            // while the player answers.
            currentIndex++;

            // With a single value, the animator runs its property on mainLayout from the current
            // value to 0, undoing the width that a right answer set as the end value.
            slideAnimator.setFloatValues(0.0F);
            slideAnimator.setTarget(mainLayout);
            slideAnimator.start();
        }
    }

    /**
     * Turns all four options on or off; only enabling also restores the default background and the
     * text colours saved in onCreate, which clears a previous highlight.
     */
    public final void setChoicesEnabled(boolean z) {
        option1.setEnabled(z);
        option2.setEnabled(z);
        option3.setEnabled(z);
        option4.setEnabled(z);

        if (z) {
            option1.setBackgroundResource(R.drawable.action_solid_bg);
            option2.setBackgroundResource(R.drawable.action_solid_bg);
            option3.setBackgroundResource(R.drawable.action_solid_bg);
            option4.setBackgroundResource(R.drawable.action_solid_bg);

            option1.setTextColor(originalBtnTextColors);
            option2.setTextColor(originalBtnTextColors);
            option3.setTextColor(originalBtnTextColors);
            option4.setTextColor(originalBtnTextColors);
        }

    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        // Removes every pending runnable and message, including the delayed tasks from a right
        // answer, so none of them runs after the activity is destroyed.
        uiHandler.removeCallbacksAndMessages(null);

    }
}
