/*
 * Drives the picture quiz and the capitals quiz in Robolectric by clicking their four option
 * buttons, then checks the status text, its colour, the sound played, which buttons are enabled
 * and the question counter. The static helpers read the current answer from each activity's
 * question list and index, then pick a button whose text does or does not match it. This lets a
 * test answer right or wrong without knowing how the questions were shuffled. Each right answer
 * only shows the next question after a delay, so the tests call idle(1300) before they look at it.
 */
package com.fendalin.mapgameus;

import static com.fendalin.mapgameus.MapGameTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sound.SoundEffects;

/** The picture quiz and the capitals quiz: four options, one right, ten questions. */
@RunWith(RobolectricTestRunner.class)
public class QuizModesTest {
    /**
     * Returns the first button whose text equals the answer, ignoring case, when right is true, or
     * the first whose text differs when right is false. Comparing the match against right with ==
     * lets one loop serve both cases.
     */
    static Button option(List<Button> options, String answer, boolean right) {
        for (Button b : options) {
            if (b.getText().toString().equalsIgnoreCase(answer) == right) return b;
        }
        // Reached when no button fits: for example, "no option is X" when the answer is missing
        // from all four buttons.
        throw new AssertionError((right ? "no option is " : "every option is ") + answer);
    }

    /**
     * The question on screen sits at currentIndex - 1, and the name of its answerMap entry is the
     * text the right button shows.
     */
    static String pictureAnswer(QuizActivity quiz) {
        return quiz.answerMap.get(quiz.questionList.get(quiz.currentIndex - 1)).name;
    }

    /**
     * The question on screen sits at questionIndex - 1 in questionOrder, which maps it to an entry
     * in capitals; the cast gives access to capitalName.
     */
    static String capitalAnswer(CapitalsQuizActivity quiz) {
        return ((gamedata.CapitalEntry) quiz.capitals.get(quiz.questionOrder.get(quiz.questionIndex - 1))).capitalName;
    }

    @Test
    public void pictureQuizDisablesAWrongNameThenMovesOnAfterTheRightOne() {
        // setup() runs create, start and resume, so the layout and the first question exist before
        // any click.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        List<Button> options = List.of(quiz.option1, quiz.option2, quiz.option3, quiz.option4);
        assertEquals("1 / 10", quiz.questionCounterTextView.getText().toString());
        String answer = pictureAnswer(quiz);

        Button wrong = option(options, answer, false);
        wrong.performClick();
        assertFalse(wrong.isEnabled());
        assertEquals("Try again!", quiz.statusTextView.getText().toString());
        assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.wrong));
        // A wrong click disables only the button clicked, so three of the four stay enabled.
        assertEquals(3, options.stream().filter(Button::isEnabled).count());

        option(options, answer, true).performClick();
        assertEquals("Correct!", quiz.statusTextView.getText().toString());
        assertEquals(quiz.correctAnswerColor, quiz.statusTextView.getCurrentTextColor());
        assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.correct));
        // After the right answer all four buttons are disabled, so no second click can count
        // before the next question appears.
        assertFalse(options.stream().anyMatch(Button::isEnabled));
        // After 1300 ms the counter reads 2 / 10 and every button is enabled again.
        idle(1300);
        assertEquals("2 / 10", quiz.questionCounterTextView.getText().toString());
        assertTrue(options.stream().allMatch(Button::isEnabled));
    }

    @Test
    public void pictureQuizOffersTheRightNameEachTimeAndEndsAfterTen() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        List<Button> options = List.of(quiz.option1, quiz.option2, quiz.option3, quiz.option4);
        List<String> asked = new ArrayList<>();
        for (int question = 1; question <= 10; question++) {
            asked.add(pictureAnswer(quiz));
            option(options, pictureAnswer(quiz), true).performClick();
            idle(1300);
        }
        // Ten distinct answer names means no question was asked twice in one round.
        assertEquals(10, asked.stream().distinct().count());
        // After the tenth right answer, a dialog fragment is shown under this tag.
        assertNotNull(quiz.getFragmentManager().findFragmentByTag("tagNameForDialogFragment"));
    }

    @Test
    public void capitalsQuizDisablesAWrongCapitalThenMovesOnAfterTheRightOne() {
        CapitalsQuizActivity quiz = Robolectric.buildActivity(CapitalsQuizActivity.class).setup().get();
        List<Button> options = List.of(quiz.optionButton1, quiz.optionButton2, quiz.optionButton3, quiz.optionButton4);
        String state = quiz.questionText.getText().toString();
        String answer = capitalAnswer(quiz);
        // The question text is the country name of the entry that questionOrder places first.
        assertEquals(state, ((gamedata.CapitalEntry) quiz.capitals.get(quiz.questionOrder.get(0))).countryName);

        Button wrong = option(options, answer, false);
        wrong.performClick();
        assertFalse(wrong.isEnabled());
        assertEquals("Wrong, try again!", quiz.resultText.getText().toString());
        assertTrue(shadowOf(SoundEffects.soundPool).wasResourcePlayed(R.raw.wrong));

        option(options, answer, true).performClick();
        assertEquals("Correct!", quiz.resultText.getText().toString());
        assertEquals(quiz.correctColor, quiz.resultText.getCurrentTextColor());
        assertFalse(options.stream().anyMatch(Button::isEnabled));
        idle(1300);
        assertEquals("2 / 10", quiz.progressText.getText().toString());
    }

    @Test
    public void capitalsQuizOffersTheRightCapitalEachTimeAndItsClockRollsOverAMinute() {
        CapitalsQuizActivity quiz = Robolectric.buildActivity(CapitalsQuizActivity.class).setup().get();
        List<Button> options = List.of(quiz.optionButton1, quiz.optionButton2, quiz.optionButton3, quiz.optionButton4);
        for (int question = 1; question <= 10; question++) {
            option(options, capitalAnswer(quiz), true).performClick();
            idle(1300);
        }
        // Once all ten are answered, the question text is empty.
        assertEquals("", quiz.questionText.getText().toString());
        assertNotNull(quiz.getFragmentManager().findFragmentByTag("tagNameForDialogFragment"));

        // Ten waits of 1300 ms have already passed 13000 ms, so 47000 ms more brings the clock to
        // exactly 60 s.
        idle(60_000 - 13 * 1000);
        // The first argument puts the actual text in the failure message. The "01:0" prefix allows
        // any reading from 01:00 to 01:09, because the clock may not have ticked exactly on the
        // minute.
        assertTrue(quiz.scoreText.getText().toString(), quiz.scoreText.getText().toString().startsWith("01:0"));
        assertEquals(1, quiz.elapsedMinutes);
    }
}
