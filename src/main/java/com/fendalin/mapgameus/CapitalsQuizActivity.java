/*
 * Runs a multiple-choice capitals quiz of up to ten questions. onCreate loads entries into
 * capitals, shuffles their keys into questionOrder, loads the banner and interstitial ads and
 * shows the first question. showNextQuestion puts the next country on screen with four capital
 * options and then advances questionIndex, so the question on screen sits at questionIndex - 1.
 * onAnswerSelected checks the pressed button's text. A correct pick disables all options and
 * queues two delayed tasks on handler; a wrong pick disables only that button. After the last
 * question it shows either a rate prompt, or an interstitial followed by a confirm dialog.
 */
package com.fendalin.mapgameus;

import gamedata.CapitalEntry;
import gamedata.CapitalsRepository;
import gamedata.SoundPlayer;
import sound.SoundEffects;
import app.mapgame.ui.ActivityAnimatorListener;
import app.mapgame.ui.AdLoadCallback;
import app.mapgame.ui.CapitalsQuizDelayedTask;
import app.mapgame.ui.ConfirmDialogFragment;
import app.mapgame.ui.GameClockTimer;
import ui.AdInitListener;
import app.mapgame.ui.RateDialogFragment;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.FragmentTransaction;
import android.content.res.ColorStateList;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class CapitalsQuizActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public final CapitalsRepository repository = new CapitalsRepository(0);
    /**
     * Handler on the thread that creates the activity; it carries the delayed tasks queued after a
     * correct answer, and onDestroy clears it.
     */
    public final Handler handler = new Handler();

    /**
     * Upper bound on questions per quiz; fewer are asked if the repository has fewer entries.
     */
    public final int questionCount = 10;
    public int correctAnswers = 0;
    public int wrongAnswers = 0;
    public int elapsedMinutes = 0;
    public int elapsedSeconds = 0;
    public int correctColor;
    public int wrongColor;
    public int questionColor;
    public SoundPlayer soundPlayer;
    public AnimatorSet shakeAnimator;
    public ObjectAnimator progressAnimator;

    /**
     * After showNextQuestion runs, this is one past the question on screen, which is also the
     * position of the next entry to ask.
     */
    public int questionIndex = 0;
    /**
     * The same map object as repository.entries, with CapitalEntry values read through each key in
     * questionOrder.
     */
    public HashMap capitals;
    /**
     * Shuffled list of the capitals keys; positions in this list are the indices used for
     * questions and answer options.
     */
    public ArrayList questionOrder;

    public ViewGroup questionLayout;
    public FrameLayout feedbackFrame;
    public TextView resultText;
    public TextView questionText;
    public TextView progressText;
    public TextView scoreText;
    public Button optionButton1;
    public Button optionButton2;
    public Button optionButton3;
    public Button optionButton4;
    /**
     * Text colors of the first option button as laid out, used to restore all four buttons when
     * the options are re-enabled.
     */
    public ColorStateList defaultTextColors;
    public ProgressBar progressBar;
    /**
     * Checked for null at each use; while it is null, the activity logs instead of showing an ad.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;

    @Override
    public final void onBackPressed() {
        // Shows the interstitial if one is loaded, then calls super in either case, so the back
        // press still goes through.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("CapitalsQuizActivity", "The interstitial ad wasn't ready yet.");
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        // requestWindowFeature must run before setContentView, or Android throws when the content
        // is already set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        setContentView(R.layout.activity_capitals_quiz);

        correctColor = getResources().getColor(R.color.GreenLight);
        wrongColor = getResources().getColor(R.color.OrangeLight);
        questionColor = getResources().getColor(R.color.RedLight);

        questionLayout = (ViewGroup) findViewById(R.id.ll_capitals_question);
        feedbackFrame = (FrameLayout) findViewById(R.id.capitals_feedback_frame);
        resultText = (TextView) findViewById(R.id.capitals_result_text);
        questionText = (TextView) findViewById(R.id.capitals_question_text);
        progressText = (TextView) findViewById(R.id.capitals_progress_text);
        scoreText = (TextView) findViewById(R.id.capitals_score_text);
        optionButton1 = (Button) findViewById(R.id.capitals_button1);
        optionButton2 = (Button) findViewById(R.id.capitals_button2);
        optionButton3 = (Button) findViewById(R.id.capitals_button3);
        optionButton4 = (Button) findViewById(R.id.capitals_button4);
        defaultTextColors = optionButton1.getTextColors();
        progressBar = (ProgressBar) findViewById(R.id.capitals_progress_bar);
        adView = (AdView) findViewById(R.id.capitals_quiz);

        // The bar spans 0 to questionCount, and showNextQuestion sets it to questionIndex + 1, so
        // the third question fills 3 of 10.
        progressBar.setMax(questionCount);
        questionIndex = DEFAULT_INDEX;

        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        soundPlayer = new SoundPlayer(this);
        new SoundEffects(this);
        new GameClockTimer(this, 0).start();

        String settingKey = this.getString(R.string.capitals_csv_file_key);
        // capitals is read right after load returns, and questionOrder is built from its key set.
        repository.load(this, settingKey);
        this.capitals = repository.entries;

        questionOrder = new ArrayList<Object>(capitals.keySet());

        // Shake for a wrong answer: CycleInterpolator(1) runs the animation through one full cycle
        // back to its start, and onAnswerSelected retargets it before each run.
        shakeAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(this.getApplicationContext(), R.animator.quiz_fail);
        shakeAnimator.setInterpolator(new CycleInterpolator(1));
        shakeAnimator.setTarget(resultText);
        shakeAnimator.addListener(new ActivityAnimatorListener(this, 0));

        // Reused for every question: it gets the layout's width on a correct answer and end value
        // 0 when the next question appears.
        progressAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(this.getApplicationContext(), R.animator.quiz_next_progress);

        MobileAds.initialize(this, new AdInitListener());
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, this.getString(R.string.capitals_interstitial_ad_unit_id),
              interstitialAdRequest,
              new AdLoadCallback(this, 0)
        );

        // The shuffle decides which entries become the questions and in what order.
        Collections.shuffle(questionOrder);
        questionIndex = DEFAULT_INDEX;
        // Shows the first question and moves questionIndex to 1.
        showNextQuestion();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so delayed tasks from a correct
        // answer cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public void onAnswerSelected(final View v) {
        Button answerButton = (Button) v;

        final String answer = answerButton.getText().toString();
        // questionIndex was incremented when this question was shown, so the current entry is at
        // questionIndex - 1; on the first question, questionIndex is 1 and position 0 is used.
        String correctAnswer = ((CapitalEntry) capitals.get(questionOrder.get(questionIndex - 1))).capitalName;
        // Case is ignored, so the label matches capitalName in any casing.
        if (answer.compareToIgnoreCase(correctAnswer) == 0) {
            // Blocks further taps until showNextQuestion re-enables the options.
            setOptionsEnabled(false);

            answerButton.setBackgroundResource(R.color.GreenLight);
            answerButton.setTextColor(getResources().getColor(R.color.abc_primary_text_material_dark));
            resultText.setText(R.string.quiz_result_correct);
            resultText.setTextColor(correctColor);
            questionText.setTextColor(correctColor);

            soundPlayer.play(SoundEffects.soundPool, SoundEffects.correctSound);

            // Only configures the slide with the layout's current width; it is not started here.
            progressAnimator.setFloatValues(questionLayout.getWidth());
            progressAnimator.setTarget(questionLayout);

            // Queues two tasks, at 1000 ms and 1200 ms; onDestroy removes any that are still
            // pending.
            handler.postDelayed(new CapitalsQuizDelayedTask(this, 0), 1000);
            handler.postDelayed(new CapitalsQuizDelayedTask(this, 1), 1200);
        } else {
            soundPlayer.play(SoundEffects.soundPool, SoundEffects.wrongSound);

            // Moves the shake from resultText, the target set in onCreate, to the whole feedback
            // frame.
            shakeAnimator.setTarget(feedbackFrame);
            shakeAnimator.start();

            questionText.setTextColor(wrongColor);
            resultText.setText(R.string.quiz_result_wrong);
            resultText.setTextColor(wrongColor);
            // Only this button is disabled and questionIndex stays the same, so the player can
            // keep choosing among the remaining options.
            answerButton.setEnabled(false);
        }
    }

    public final void showNextQuestion() {
        // Stops at the smaller of the entry count and questionCount; with 7 entries, the quiz ends
        // after 7 questions.
        if ((questionIndex < questionOrder.size()) && (questionIndex < questionCount)) {
            setOptionsEnabled(true);

            questionText.setText(((CapitalEntry) capitals.get(questionOrder.get(questionIndex))).countryName);
            questionText.setTextColor(questionColor);
            // questionIndex is still zero-based here, so the first question shows 1 / 10.
            progressText.setText(new StringBuilder("" + (questionIndex + 1) + " / " + questionCount));
            progressBar.setProgress(questionIndex + 1);
            resultText.setText("");

            // Every other position is a candidate wrong answer; with fewer than four entries in
            // total, tmpOptions.get below throws IndexOutOfBoundsException.
            ArrayList<Integer> tmpOptions = new ArrayList<Integer>();
            for (int i = DEFAULT_INDEX; i < questionOrder.size(); i++) {
                if (i == questionIndex) continue;
                tmpOptions.add(i);
            }

            // Selects three random options displayed as answer options
            Collections.shuffle(tmpOptions);
            // Adds the correct position to the first three shuffled candidates, then shuffles
            // again so the correct answer lands on a random button.
            ArrayList<Integer> answerOptions = new ArrayList<Integer>();
            answerOptions.add(questionIndex);
            for (int i = DEFAULT_INDEX; i < 3; i++) {
                answerOptions.add(tmpOptions.get(i));
            }
            Collections.shuffle(answerOptions);

            optionButton1.setText(((CapitalEntry) capitals.get(questionOrder.get(answerOptions.get(0)))).capitalName);
            optionButton2.setText(((CapitalEntry) capitals.get(questionOrder.get(answerOptions.get(1)))).capitalName);
            optionButton3.setText(((CapitalEntry) capitals.get(questionOrder.get(answerOptions.get(2)))).capitalName);
            optionButton4.setText(((CapitalEntry) capitals.get(questionOrder.get(answerOptions.get(3)))).capitalName);

            // Incremented after the buttons are filled, which is why onAnswerSelected reads the
            // current entry at questionIndex - 1.
            questionIndex++;

            progressAnimator.setFloatValues(0);
            progressAnimator.setTarget(questionLayout);
            progressAnimator.start();
        } else {
            // Fills the bar completely, even when fewer than questionCount questions were asked.
            progressBar.setProgress(progressBar.getMax());
            questionText.setText("");

            final RateDialogFragment rateDialog = new RateDialogFragment();
            final Bundle args = new Bundle();
            args.putString("content", getString(R.string.quiz_rate_dialog_positive_button_text));
            rateDialog.setArguments(args);
            // When this returns true, the method ends here, so neither the interstitial nor the
            // confirm dialog appears on this call.
            if (rateDialog.showRatePromptIfDue(this)) {
                return;
            }

            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Log.d("CapitalsQuizActivity", "The interstitial ad wasn't ready yet.");
            }

            final ConfirmDialogFragment dialog = new ConfirmDialogFragment(0);
            final Bundle dialogArgs = new Bundle();
            dialogArgs.putString("content", getString(R.string.quiz_confirm_dialog_content));
            dialog.setArguments(dialogArgs);

            final FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(dialog, "tagNameForDialogFragment");
            // Allows the dialog to be added after the activity state was saved, accepting that the
            // transaction may be lost if the state is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Sets all four buttons alike; only enabling also resets backgrounds and text colors, which
     * undoes the green highlight set on a correct answer.
     */
    public final void setOptionsEnabled(boolean isEnabled) {
        optionButton1.setEnabled(isEnabled);
        optionButton2.setEnabled(isEnabled);
        optionButton3.setEnabled(isEnabled);
        optionButton4.setEnabled(isEnabled);

        if (isEnabled) {
            optionButton1.setBackgroundResource(R.drawable.button_card);
            optionButton2.setBackgroundResource(R.drawable.button_card);
            optionButton3.setBackgroundResource(R.drawable.button_card);
            optionButton4.setBackgroundResource(R.drawable.button_card);

            optionButton1.setTextColor(defaultTextColors);
            optionButton2.setTextColor(defaultTextColors);
            optionButton3.setTextColor(defaultTextColors);
            optionButton4.setTextColor(defaultTextColors);
        }
    }
}
