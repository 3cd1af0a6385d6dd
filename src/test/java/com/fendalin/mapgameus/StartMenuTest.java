/*
 * Launches the start menu the way the device launcher would: launch takes the package's launch
 * intent from the manifest, loads the class it names and sets it up, with optional extras. The
 * tests click menu buttons and read the intents that were started from the activity's shadow. They
 * also check how a URL extra is handled and that the music toggle keeps its setting across a
 * relaunch. The last test checks the logo animator's repeat limit through pause, stop, restart and
 * resume. launch returns the controller so that a test can drive the lifecycle itself.
 */
package com.fendalin.mapgameus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The start menu, launched as the manifest's launcher. Run alone, it is the app's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {
    /**
     * The class comes from whatever component the manifest names as launcher, so the cast to
     * MainMenuActivity is unchecked.
     */
    static ActivityController<MainMenuActivity> launch(Intent extras) throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fendalin.mapgameus");
        // With null extras the launch intent is used as it is.
        if (extras != null) intent.putExtras(extras);
        @SuppressWarnings("unchecked")
        Class<MainMenuActivity> launcher = (Class<MainMenuActivity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    @Test
    public void launcherOpensTheStartMenuWithItsLayout() throws Exception {
        MainMenuActivity menu = launch(null).get();
        // Prints the started class and the button and toggle texts to standard output.
        System.out.println("Started " + menu.getClass().getSimpleName() + ": "
                + text(menu, R.id.game_button) + " | " + text(menu, R.id.quiz_button) + " | "
                + text(menu, R.id.capitals_quiz_button) + " | " + menu.musicToggle.getText());
        assertEquals("Map game", text(menu, R.id.game_button));
        assertTrue(menu.musicToggle.isChecked());
        // A non-null request means loadAd was called during setup.
        assertNotNull(menu.adView.request);
    }

    @Test
    public void menuButtonsOpenTheThreeModesAndTheDeveloperPage() throws Exception {
        MainMenuActivity menu = launch(null).get();
        int[] buttons = {R.id.quiz_button, R.id.game_button, R.id.capitals_quiz_button};
        Class<?>[] modes = {QuizActivity.class, MainActivity.class, CapitalsQuizActivity.class};
        // Each click starts one activity, and getNextStartedActivity takes it off the shadow's
        // queue, so each pass checks only that button's intent.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(modes[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // The download button opens an ACTION_VIEW intent, and only the host of its data is
        // checked.
        menu.findViewById(R.id.download_game_button).performClick();
        Intent page = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("play.google.com", page.getData().getHost());
    }

    @Test
    public void urlExtraOpensOnlyAValidWebUrl() throws Exception {
        // A well-formed https URL in the "URL" extra makes the menu open it at once with
        // ACTION_VIEW.
        Intent extras = new Intent().putExtra("URL", "https://example.com/news");
        MainMenuActivity menu = launch(extras).get();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/news", opened.getDataString());

        // Text that is not a URL starts nothing, and the menu keeps running instead of finishing.
        menu = launch(new Intent().putExtra("URL", "not a url")).get();
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void musicSettingIsKeptForTheNextLaunch() throws Exception {
        ActivityController<MainMenuActivity> first = launch(null);
        first.get().musicToggle.performClick();
        assertFalse(first.get().musicToggle.isChecked());
        // Destroying the first menu before relaunching shows that the unchecked state outlives
        // that activity instance.
        first.pause().stop().destroy();
        assertFalse(launch(null).get().musicToggle.isChecked());
    }

    @Test
    public void logoAnimationRepeatsAtMostTenTimesAndRestartsOnResume() throws Exception {
        ActivityController<MainMenuActivity> controller = launch(null);
        MainMenuActivity menu = controller.get();
        // The logo animator's first listener counts restarts in repeatCount.
        app.mapgame.ui.RepeatingAnimatorListener loop = (app.mapgame.ui.RepeatingAnimatorListener) menu.logoAnimator.getListeners().get(0);
        // The loop has run out while the menu settled: ten restarts, then it stays ended.
        assertEquals(10, loop.repeatCount);
        assertFalse(menu.logoAnimator.isStarted());

        // A stop while it runs cancels it and resets the count; resuming starts it again.
        controller.pause();
        // The animator is started by hand while the menu is paused, so that the stop happens while
        // it runs.
        menu.logoAnimator.start();
        controller.stop();
        assertEquals(0, loop.repeatCount);
        assertFalse(menu.logoAnimator.isStarted());
        // Resuming starts the loop again from zero. After 30 s of idle time it has run out again
        // at ten restarts.
        controller.restart().resume();
        assertTrue(menu.logoAnimator.isStarted());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        assertEquals(10, loop.repeatCount);
    }

    static String text(MainMenuActivity menu, int id) {
        return ((Button) menu.findViewById(id)).getText().toString();
    }
}
