/*
 * Checks the interstitial ad in two quiz activities and the push messages that the messaging
 * service turns into notifications. The tests read activity fields directly and advance the main
 * looper with MapGameTest's idle. They read posted notifications, and the intents inside them,
 * through Robolectric shadows.
 */
package com.fendalin.mapgameus;

import static com.fendalin.mapgameus.MapGameTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.mapgame.ui.AdLoadCallback;

/** The interstitial's path through a game, and push messages turned into notifications. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndMessagingTest {
    @Test
    public void interstitialLoadsShowsOnBackPressAndIsClearedWhenDismissed() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class).setup().get();
        // Lets the ad load callback posted to the main looper run before the activity's ad is
        // checked.
        idle(10);
        InterstitialAd ad = quiz.mInterstitialAd;
        assertNotNull(ad);
        assertEquals("interstitial-picture-quiz", ad.adUnitId);
        assertNotNull(quiz.mAdView.request);

        // A back press must use up the interstitial, clearing the field, and still finish the
        // activity.
        quiz.onBackPressed();
        assertNull(quiz.mInterstitialAd);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void failedLoadClearsTheActivitysAd() {
        CapitalsQuizActivity quiz = Robolectric.buildActivity(CapitalsQuizActivity.class).setup().get();
        idle(10);
        assertNotNull(quiz.interstitialAd);
        // This load fails, and the failure path of an AdLoadCallback bound to this quiz must clear
        // the activity's ad field, which was set before.
        InterstitialAd.load(quiz, "", new AdRequest.Builder().build(), new AdLoadCallback(quiz, 0));
        idle(10);
        assertNull(quiz.interstitialAd);
    }

    /**
     * Runs a new service on one message and returns the notification posted with id 0, or null if
     * none was posted.
     */
    static Notification receive(Bundle message) {
        MyFireBaseMessagingService service = Robolectric.setupService(MyFireBaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(message));
        return shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    /**
     * Builds a message with a notification title and body and with data entries. The URL entry is
     * added only when one is given, so null means the message has no URL at all.
     */
    static Bundle message(String title, String url) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", "A new game is out");
        message.putString("campaign", "news");
        if (url != null) message.putString("URL", url);
        return message;
    }

    /**
     * The intent saved inside the content PendingIntent, that is, what a tap on the notification
     * would start.
     */
    static Intent opened(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void messageWithAValidUrlPostsANotificationThatOpensIt() {
        Notification notification = receive(message("News", "https://example.com/game"));
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new game is out", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("game_news", notification.getChannelId());
        assertEquals(Intent.ACTION_VIEW, opened(notification).getAction());
        assertEquals("https://example.com/game", opened(notification).getDataString());
        // A second service instance still finds the channel with its display name, since channels
        // are kept by the notification manager and not by the service.
        NotificationManager manager = (NotificationManager) Robolectric.setupService(MyFireBaseMessagingService.class).getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Game news", manager.getNotificationChannel("game_news").getName().toString());
    }

    @Test
    public void invalidOrMissingUrlOpensTheMenuBlankTitleIsLeftOutNoDataPostsNothing() {
        // A message with notification keys but no data entries must post nothing.
        Bundle noData = new Bundle();
        noData.putString("gcm.n.e", "1");
        noData.putString("gcm.n.body", "Only a notification payload");
        assertNull(receive(noData));

        // A blank title is left out of the notification, and an unusable URL falls back to opening
        // the main menu. A message with no URL falls back in the same way.
        Notification notification = receive(message("  ", "not a url"));
        assertEquals(MainMenuActivity.class.getName(), opened(notification).getComponent().getClassName());
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals(MainMenuActivity.class.getName(), opened(receive(message("News", null))).getComponent().getClassName());
    }
}
