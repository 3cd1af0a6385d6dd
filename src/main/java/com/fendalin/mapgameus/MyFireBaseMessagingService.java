/*
 * Receives Firebase Cloud Messaging messages and turns data messages into a system notification.
 * onMessageReceived takes the title and body from the notification payload if there is one. It
 * calls showNotification only when the data payload is non-empty, passing the optional "URL"
 * value. showNotification opens the URL on tap if it is a valid web URL, and otherwise opens the
 * main menu. It posts on the configured channel, creating the channel on Android O and later.
 */
package com.fendalin.mapgameus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFireBaseMessagingService extends FirebaseMessagingService
{
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage)
    {

        Log.d("MyFireBaseMessagingService", "From: " + remoteMessage.getFrom());

        // Both stay null without a notification payload. showNotification then posts without a
        // title and with a null body.
        String title = null, messageBody = null;

        // Check if message contains a notification payload.

        if (remoteMessage.getNotification() != null)
        {
            Log.d("MyFireBaseMessagingService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            title = remoteMessage.getNotification().getTitle();
            messageBody = remoteMessage.getNotification().getBody();
        }

        // A message with only a notification payload never reaches showNotification.
        if (remoteMessage.getData().size() > 0)
        {
            String url;

            Log.d("MyFireBaseMessagingService", "Message data payload: " + remoteMessage.getData());

            if (remoteMessage.getData().containsKey("URL"))
            {
                // The value is passed unchecked; showNotification validates it.
                url = remoteMessage.getData().getOrDefault("URL", null);
                showNotification(title, messageBody, url);
            } else
                showNotification(title, messageBody, null);
        }
    }

    public final void showNotification(String title, String messageBody, String url)
    {
        Intent intent;

        if (url != null)
        {
            // An invalid or non-web URL falls back to the main menu, the same as a missing URL.
            if (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches())
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            else
                intent = new Intent(this, MainMenuActivity.class);
        } else
            intent = new Intent(this, MainMenuActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_IMMUTABLE. Apps targeting Android 12 or later must declare
        // mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);

        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));

        // Blank or whitespace-only titles are skipped, so the notification shows only its text.
        if (title != null && !title.trim().isEmpty())
            notificationBuilder.setContentTitle(title);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Creating a channel whose id already exists does not duplicate it. It only updates
            // the channel's name and description.
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.default_notification_channel_description));

            notificationManager.createNotificationChannel(channel);
        }

        // Every notification uses id 0, so a new one replaces the previous one.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
